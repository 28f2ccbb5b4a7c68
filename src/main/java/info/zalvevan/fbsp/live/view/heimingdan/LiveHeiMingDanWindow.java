/*
 * Shows pages of HeiMingDan entries in a pull-to-refresh list, inside a popup, backed by a
 * HeiMingDanListAdapter. init builds the adapter, layout and size, and wires refresh to reset
 * pageNo to 0 and load-more to raise it. It then calls autoRefresh so the first page loads as soon
 * as the window is built. getData requests page pageNo, passes the page's list to the adapter and
 * calls complete on each path so the refresh or load-more indicator stops.
 */
package info.zalvevan.fbsp.live.view.heimingdan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IHeiMingDanListener;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.HeiMingDan;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.ResultListener;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

public class LiveHeiMingDanWindow extends PopupWindow {
    PtrRecyclerView recyclerView;
    private HeiMingDanListAdapter mAdapter;
    /**
     * Zero-based page index sent to heiMingDanList; refresh sets it to 0 and load-more raises it
     * by one.
     */
    private int pageNo = 0;
    private List<HeiMingDan> heiMingDanList;
    private Context context;
    private View parentView;
    public LiveHeiMingDanWindow(Context context, List<HeiMingDan> heiMingDanList){
        super(context);
        this.heiMingDanList = heiMingDanList;
        this.context = context;
        init();
    }

    public LiveHeiMingDanWindow(Context context,View parentView){
        super(context);
        this.context = context;
        this.parentView = parentView;
        init();
    }

    public void setOnCanCelJinYanListener(IHeiMingDanListener listener){
        // mAdapter is created in init(), which both constructors call, so the listener can be set
        // right after construction.
        mAdapter.setOnListener(listener);
    }



    private void init(){
        // With the list-taking constructor, parentView is still null when it is passed here.
        mAdapter = new HeiMingDanListAdapter(context,this,parentView);
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_room_heimingdan_list_view,null);
        recyclerView = (PtrRecyclerView)contentView.findViewById(R.id.ptr_live_room_heimingdan_list);
        setContentView(contentView);
        recyclerView.getView().setAdapter(mAdapter);
        recyclerView.setOnRefreshListener(ptrView -> {
            pageNo = 0;
            getData();
        });
        recyclerView.setOnLoadMoreListener(ptrView -> {
            // The page is advanced before the request and is rolled back in fault().
            pageNo ++;
            getData();
        });
        setOutsideTouchable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the screen width less 10 converted through Util.toPixel, leaving a narrow
        // margin; the height follows the content.
        setWidth(Util.getScreenWidth(context)-Util.toPixel(context,10));
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.live_room_jieshao));
        setAnimationStyle(R.style.popwin_anim_style);
        recyclerView.autoRefresh();
    }

    private void getData(){
        LiveHttpManager.getInstance().heiMingDanList(pageNo, new ResultListener() {
            @Override
            public void result(Object o, List list) {
                // A null result still calls complete() so the pull indicator stops, and the
                // adapter keeps the rows it already had.
                if(o == null) {
                    recyclerView.complete();
                    return;
                }
                Page<HeiMingDan> page = (Page<HeiMingDan>) o;
                mAdapter.setData(page.getList());
                recyclerView.complete();
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                Toast.makeText(context,"数据加载失败",Toast.LENGTH_SHORT).show();
                // The guard keeps pageNo from dropping below 0 when the first page fails; a failed
                // load-more that raised it from 2 to 3 puts it back at 2.
                if(pageNo > 0)
                    pageNo --;
                recyclerView.complete();
            }
        });
    }


}
