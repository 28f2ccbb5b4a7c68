/*
 * Shows a room's goods in a paged, pull-to-refresh popup and reports each page's total to the
 * caller. init inflates the list, hooks refresh and load-more to getDataList, and starts the first
 * load. getDataList fetches page pageNo for roomId and fills the adapter. pageNo is the shared
 * state: refresh resets it to 0, load-more raises it, and a failed fetch lowers it again.
 */
package info.zalvevan.fbsp.live.view.LiveGoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IClientGoodsListListener;
import info.zalvevan.fbsp.live.listener.IUpdateGoodsListener;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.Error;
import io.cess.comm.http.ResultListener;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.List;

public class LiveGoodsListWindow extends PopupWindow {
    PtrRecyclerView recyclerView;
    private Context context;
    private GoodsListAdapter mAdapter;
    private int pageNo = 0;
    private String roomId;
    private List<LiveRoomGoods> liveRoomGoods;
    private IUpdateGoodsListener updateGoodsListener;

    public LiveGoodsListWindow(Context context, String roomId,IUpdateGoodsListener
            updateGoodsListener) {
        super(context);
        this.roomId = roomId;
        this.context = context;
        this.updateGoodsListener = updateGoodsListener;
        init();
    }

    private void init() {
        mAdapter = new GoodsListAdapter(context);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.live_room_goods_list_view, null);
        recyclerView = (PtrRecyclerView) contentView.findViewById(R.id.ptr_live_room_goods_list);
        setContentView(contentView);
        recyclerView.getView().setAdapter(mAdapter);
        setOutsideTouchable(true);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The width is the screen width less Util.toPixel(context, 10), so the popup is a little
        // narrower than the screen.
        setWidth(Util.getScreenWidth(context) - Util.toPixel(context, 10));
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(null);
        // Refresh clears the adapter before loading page 0, so rows from earlier pages are not
        // kept alongside the new first page.
        recyclerView.setOnRefreshListener((PtrView v) -> {
            mAdapter.clearData();
            pageNo = 0;
            getDataList();
        });
        recyclerView.setOnLoadMoreListener((PtrView v) -> {
            pageNo++;
            getDataList();
        });
        // Starts the first load through the refresh path as soon as the window is built.
        recyclerView.autoRefresh();
    }

    public void setClientListener(IClientGoodsListListener listener){
        // A click on a goods item closes this popup first and only then passes the goods to the
        // caller's listener.
        mAdapter.setListener((LiveRoomGoods goods)->{
            dismiss();
            listener.onItemClick(goods);
        });
    }

    public void getDataList() {
        LiveHttpManager.getInstance().goodsList(roomId, pageNo, new ResultListener<Page>() {
            @Override
            public void result(Page page, List<Error> tip) {
                if (page != null) {
                    List<LiveRoomGoods> goodsList = page.getList();
                    if(goodsList != null){
                        mAdapter.setData(goodsList);
                    }
                    // The total is reported whenever a page arrives, even when its list is null,
                    // so updateGoodsListener must be given to the constructor.
                    updateGoodsListener.onUpdate(page.getTotal());
                }
                // complete runs in both callbacks so the pull or load-more indicator stops whether
                // the request succeeds or fails.
                recyclerView.complete();
            }

            @Override
            public void fault(Error error) {
                ToastUtil.showToast(context, error.getMessage(), null);
                // Undo the load-more step so the next load-more asks for the same page again; for
                // example, a failure on page 2 leaves pageNo at 1, and a failure on page 0 leaves
                // it at 0.
                if (pageNo > 0) {
                    pageNo--;
                }
                recyclerView.complete();
            }
        });
    }
}
