/*
 * A filter popup holding a non-scrolling list of spec options driven by FilterPopWinAdapter, plus
 * reset and confirm buttons. Confirm and a tap on the outer area both hand the adapter's collected
 * values to onClickListener and dismiss; reset clears the adapter and notifies the listener but
 * stays open. The constructor needs BasePopupWindow to have set mPopupView and mContext. If either
 * is null it returns early with the views and adapter unset, and the null checks in onClick and
 * setGoodsSpec allow for this.
 */
package info.zalvevan.fbsp.goods.commodity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.commodity.adapter.FilterPopWinAdapter;
import info.zalvevan.fbsp.model.GoodsSpecOptionsBean;
import info.zalvevan.fbsp.pack.RequestParam;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ToolUtils;
import info.zalvevan.fbsp.view.BasePopupWindow;

import java.util.List;

public class FilterPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView mFilter_dialog_RecyclerView;
    private EditText mFilter_dialog_low;//低价
    private EditText mFilter_dialog_tall;//高价
    private Button mFilter_dialog_reset;//重置
    private Button mFilter_dialog_confirm;//确定
    private RelativeLayout mFilter_dialog_rel;
    /**
     * The area outside the panel; tapping it counts as confirm.
     */
    private View popup_goods_noview;//点击确定和点击外部，隐藏弹出框

    private FilterPopWinAdapter mAdapter;
    /**
     * Receives reset and confirm; without it, neither button has any effect.
     */
    private onClickListener mClickListener;

    public FilterPopupWindow(Activity context) {
        super(context);

        if (mPopupView == null || mContext == null) return;
        mFilter_dialog_RecyclerView = mPopupView.findViewById(R.id.mFilter_dialog_RecyclerView);
        mFilter_dialog_low = mPopupView.findViewById(R.id.mFilter_dialog_low);
        mFilter_dialog_tall = mPopupView.findViewById(R.id.mFilter_dialog_tall);

        mFilter_dialog_reset = mPopupView.findViewById(R.id.mFilter_dialog_reset);
        mFilter_dialog_confirm = mPopupView.findViewById(R.id.mFilter_dialog_confirm);
        popup_goods_noview = mPopupView.findViewById(R.id.popup_goods_noview);
        mFilter_dialog_rel = mPopupView.findViewById(R.id.mFilter_dialog_rel);

        // The panel width is measured once here and handed to the adapter.
        int filterDialogWidth = ToolUtils.getViewWith(mFilter_dialog_rel);

        mFilter_dialog_reset.setOnClickListener(this);
        mFilter_dialog_confirm.setOnClickListener(this);
        popup_goods_noview.setOnClickListener(this);
        mAdapter = new FilterPopWinAdapter(mContext, filterDialogWidth);
        // The list itself never scrolls vertically.
        mFilter_dialog_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mFilter_dialog_RecyclerView.setAdapter(mAdapter);
    }

    //PopupWindow最外层
    @Override
    public View getPopupView() {
        // Inflated with no parent, so the root view's layout_ attributes from the XML are not
        // applied.
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_filter_goods_details, null);
    }

    @Override
    protected View getClickToDismissView() {
        // These three hooks return null; outside taps are handled by popup_goods_noview in onClick
        // instead.
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mFilter_dialog_reset://重置事件

                // Both the listener and the adapter must exist; otherwise even the adapter's
                // values are left as they are.
                if (mClickListener != null && mAdapter != null) {
                    mAdapter.clearValueReset();
                    mClickListener.onResetClick();
                }
                break;

            case R.id.mFilter_dialog_confirm://确认事件
            // The case falls through on purpose, so an outside tap applies the current selections
            // just like confirm.
            case R.id.popup_goods_noview://视图外点击事件
                if (mClickListener != null && mAdapter != null) {
                    mClickListener.onConfirmClick(mAdapter.getValueConfirm());
                    dismiss();
                }
                break;
        }
    }

    //设置筛选
    public void setGoodsSpec(List<GoodsSpecOptionsBean> list){
        // A null or empty list keeps whatever options the adapter already holds.
        if (!DataTypeUtils.isEmpty(list)&& mAdapter!=null){
            mAdapter.setData(list);
        }
    }


    public void setonClickListener(onClickListener l) {
        this.mClickListener = l;
    }

    /**
     * Implemented by CommodityListFragment, which copies or clears its filter list in response.
     */
    public interface onClickListener {
        void onConfirmClick(List<RequestParam> json);

        void onResetClick();
    }
}
