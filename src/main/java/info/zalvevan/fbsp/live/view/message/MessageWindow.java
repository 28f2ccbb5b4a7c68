/*
 * Lists host messages for one playId in a pull-to-refresh list inside a popup, with an
 * ActionBarView of three tabs that filter by message type. Choosing a new tab clears the adapter,
 * sets type and calls autoRefresh. Refresh resets pageNo to 0, empties the adapter's list and
 * fetches, while load-more raises pageNo and fetches. getData sends pageNo, playId and type to
 * getMessage and merges the returned page through setData, so type is state shared by every
 * request after a tab change.
 */
package info.zalvevan.fbsp.live.view.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveHostMessageRecord;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.ActionBarView;

import io.cess.comm.http.ResultListener;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.Arrays;
import java.util.List;

public class MessageWindow extends PopupWindow {
    private List<String> titles = Arrays.asList(new String[]{"全部", "分享","交易"});
    PtrRecyclerView recyclerView;
    private MessageAdapter mAdapter;
    private Context context;
    private int playId;
    /**
     * Last tab handled by onItemClick; starting at -1 means the first click on any tab, tab 0
     * included, triggers a reload.
     */
    private int beforePosition = -1;
    private ActionBarView actionBarView;
    private int pageNo = 0;
    /**
     * Type filter sent with each request; it starts null, which matches tab 0.
     */
    private Integer type;
    public MessageWindow(Context context, int playId){
        super(context);
        this.context = context;
        this.playId = playId;
        init();
    }

    private void init(){
        mAdapter = new MessageAdapter(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_host_message_list_view,null);
        setContentView(contentView);
        recyclerView = (PtrRecyclerView)contentView.findViewById(R.id.live_host_room_message_list);
        actionBarView = (ActionBarView)contentView.findViewById(R.id.message_bar);
        actionBarView.setTitles(titles,0);
        actionBarView.setOnItemClickListener(new ActionBarView.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the tab that is already selected is ignored, so it causes no second
                // reload.
                if(position == beforePosition){
                    return;
                }
                beforePosition = position;
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                // tab index -> message type filter (null means all)
                switch (position){
                    case 0 :type = null;break;
                    case 1 :type = 2;break;
                    case 2 :type = 5;break;
                }
                recyclerView.autoRefresh();
            }

            @Override
            public void onTranslate(int translate, int nextPosition, int now) {

            }
        });
        recyclerView.getView().setAdapter(mAdapter);
        recyclerView.setOnRefreshListener(ptrView -> {
            mAdapter.notifyDataSetChanged();
            pageNo = 0;
            mAdapter.getData().clear();
            getData();
        });
        recyclerView.setOnLoadMoreListener(ptrView -> {
            // pageNo is raised before the request and stepped back in fault() if the request
            // fails, so it stays at the last page that loaded.
            pageNo ++;
            getData();
        });

        setOutsideTouchable(true);
        // Height is two thirds of the screen height, with the integer division done first: a 1920
        // pixel screen gives 1920/3*2 = 1280.
        setHeight(Util.getScreenHeight(context)/3*2);
        setWidth(Util.getScreenWidth(context)-Util.toPixel(context,10));
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.live_room_jieshao));
        setAnimationStyle(R.style.popwin_anim_style);
        recyclerView.autoRefresh();
    }


    private void getData(){
        LiveHttpManager.getInstance().getMessage(pageNo,playId,type, new ResultListener<Page<LiveHostMessageRecord>>() {
            @Override
            public void result(Page<LiveHostMessageRecord> liveHostMessageRecordPage, List<io.cess.comm.http.Error> list) {
                mAdapter.setData(liveHostMessageRecordPage.getList());
                recyclerView.complete();
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                ToastUtil.showToast(context,"信息加载失败",error.getStackTrace());
                // A failed first page leaves pageNo at 0; complete() runs on both the success and
                // the failure path, so the indicator stops either way.
                if(pageNo > 0)
                    pageNo --;
                recyclerView.complete();
            }
        });
    }

}
