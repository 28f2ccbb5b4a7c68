/*
 * Store pick-up popup that lists address strings in a RecyclerView through StoreDialogAdapter;
 * tapping a row passes that row's string to the registered onClickListener and dismisses, and the
 * cancel icon only dismisses. Callers fill it with setAdapterData and mark the current area with
 * setCurrentArea, and both ignore empty input.
 */
package info.zalvevan.fbsp.order.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.order.adapter.StoreDialogAdapter;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BasePopupWindow;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import java.util.List;

public class StoreItselfPopWin extends BasePopupWindow {

    private RecyclerView mDialog_itself_RecyclerView;
    private StoreDialogAdapter mAdapter;
    private ImageView mDialog_itself_Cancel;

    public StoreItselfPopWin(Activity context) {
        super(context);
        // Views, adapter and listeners are set up only when the base class has produced a popup
        // view.
        if (mPopupView != null) {
            mDialog_itself_Cancel = (ImageView) mPopupView.findViewById(R.id.mDialog_itself_Cancel);

            mDialog_itself_RecyclerView = (RecyclerView) mPopupView.findViewById(R.id.mDialog_itself_RecyclerView);

            mAdapter = new StoreDialogAdapter(context);
            mDialog_itself_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mDialog_itself_RecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The row's string is read from the adapter at click time, so it reflects the
                    // data last set; dismissal follows even when no listener is set.
                    if (listener != null){
                        listener.onClick(mAdapter.getItemAt(position));
                    }
                    dismiss();
                }
            });

            mPopupView.findViewById(R.id.mDialog_itself_Cancel).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    }
            );
        }
    }

    public void setAdapterData(List<String> data){
        // A list that DataTypeUtils.isEmpty reports as empty is ignored, so the previous rows
        // remain.
        if (!DataTypeUtils.isEmpty(data)){
            mAdapter.setData(data);
        }
    }
    public void setCurrentArea(String area){
        if (!TextUtils.isEmpty(area)){
            // notifyDataSetChanged redraws every row after the area changes.
            mAdapter.setCurrentArea(area);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView.findViewById(R.id.id_download_dismiss);
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_store_itself,null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    public interface onClickListener{
        public void onClick(String addr);
    }
    /**
     * Holds a single listener; setting a new one replaces the previous one.
     */
    private onClickListener listener;
    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }
}
