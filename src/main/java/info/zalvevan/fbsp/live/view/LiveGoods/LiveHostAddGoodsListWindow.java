/*
 * Lets the host search goods and pick ones to add to a room, inside a popup. init builds the popup
 * and the list, ties refresh to getDataList and the search button to a new refresh, then starts a
 * first load. getDataList sends roomId and the current search text and passes the reply straight
 * to the adapter, with no paging. Selections are handled by the adapter, which receives this
 * window, parentView, count and, through setListener, the caller's listener.
 */
package info.zalvevan.fbsp.live.view.LiveGoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IHandleGoodsListener;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.comm.http.Error;
import io.cess.comm.http.ResultListener;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.List;

/**
 * 类描述：直播主播方添加商品到直播间弹框
 */

public class LiveHostAddGoodsListWindow extends PopupWindow {
    private Context context;
    PtrRecyclerView recyclerView;
    private HostAddGoodsListAdapter mAdapter;
    private String roomId;
    private int pageNo = 0;
    private List<LiveRoomGoods> liveRoomGoods;
    private int count;
    private IHandleGoodsListener listener;
    private View parentView;

    /**
     * Callers pass the current item count, and it is stored as the number of slots left out of 20;
     * for example, 5 existing goods leave 15.
     */
    public LiveHostAddGoodsListWindow(Context context,String roomId, int count) {
        super(context);
        this.roomId = roomId;
        this.context = context;
        this.count = 20 - count;
        init();
    }


    /**
     * This form never sets count, so count stays 0.
     */
    public LiveHostAddGoodsListWindow(Context context,String roomId, View  parentView) {
        super(context);
        this.roomId = roomId;
        this.liveRoomGoods = liveRoomGoods;
        this.context = context;
        this.parentView = parentView;
        init();
    }


    private EditText mEtSearch;
    private CommonButton mBtnSearch;

    private void init() {
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.live_room_jieshao));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(Util.getScreenWidth(context) - Util.toPixel(context, 10));
        setFocusable(true);
        // The adapter takes count and parentView as they are at this point, so both must be set
        // before init runs, and the constructors do this.
        mAdapter = new HostAddGoodsListAdapter(context, this, parentView, count);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.live_room_host_add_goods_list_view, null);
        recyclerView = (PtrRecyclerView) contentView.findViewById(R.id.ptr_live_room_goods_list);
        // mEtSearch must be found before any refresh, because getDataList reads its text.
        mEtSearch = (EditText) contentView.findViewById(R.id.et_live_host_search);
        mBtnSearch = (CommonButton) contentView.findViewById(R.id.live_host_search);
        setContentView(contentView);
        recyclerView.getView().setAdapter(mAdapter);
        recyclerView.setOnRefreshListener((PtrView v) -> {
            getDataList();
        });
        recyclerView.autoRefresh();
        // Search reruns the refresh path, so each search sends the current text as a fresh
        // request.
        mBtnSearch.setOnClickListener((View v) -> {
            recyclerView.autoRefresh();
        });
    }

    public void getDataList() {
        LiveHttpManager.getInstance().hostSearchGoodsList(roomId,mEtSearch.getText().toString(), new ResultListener<List<LiveRoomGoods>>() {
            @Override
            public void result(List<LiveRoomGoods> data, List<Error> tip) {
                mAdapter.setData(data);
                recyclerView.complete();
            }

            @Override
            public void fault(Error error) {
                // A failed search only stops the indicator: the list keeps what it already showed
                // and no message appears.
                recyclerView.complete();
            }
        });
    }

    /**
     * The listener is stored here and also handed to the adapter built in init, so this can be
     * called any time after construction.
     */
    public void setListener(IHandleGoodsListener listener) {
        this.listener = listener;
        mAdapter.setListener(listener);
    }
}
