/*
 * Renders one row per spec option, showing its name and its comma-separated values as tags in a
 * flow layout. A tag click records at most one chosen value per option name in a shared map, and
 * clicking the chosen value again removes it. Binding reads that map back, so recycled rows show
 * the stored choice. clearValueReset empties the map and redraws every row, and getValueConfirm
 * turns the map into request parameters. setPriceListener stores a price callback for the host.
 */
package info.zalvevan.fbsp.goods.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSpecOptionsBean;
import info.zalvevan.fbsp.pack.RequestParam;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 筛选适配器
 */
public class FilterPopWinAdapter extends MixBaseAdapter<GoodsSpecOptionsBean> {
    /**
     * Width given by the caller less the filter margin. Each tag gets a third of it.
     */
    private int mWidth;
    /**
     * Keyed by option name, so two options with the same name share one entry.
     */
    private Map<String, String> mSelectedValues = new HashMap<>(); //筛选选中条件
    protected OnPriceListener listener;

    public FilterPopWinAdapter(Context context, int width) {
        super(context);
        // For example, a width of 900 with a 60 px margin leaves 840, so each tag is 280 px wide.
        mWidth = width - context.getResources().getDimensionPixelOffset(R.dimen.dimens_filter_item_table_margin);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_filter_dialog, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GoodsSpecOptionsBean model = getItemAt(position);
        // With an empty name the title text is left as it was, which on a recycled holder is the
        // previous row's title.
        if (!TextUtils.isEmpty(model.getOptionName())) {
            viewHolder.mFilter_item_title.setText(model.getOptionName());
        }
        String[] splits = null;
        // hcValue wins whenever it has text. With hcValue empty and value "S,M,L", the tags are S,
        // M and L.
        if (!TextUtils.isEmpty(model.getHcValue())) {
            splits = model.getHcValue().split(",");
        } else if (!TextUtils.isEmpty(model.getValue())) {
            splits = model.getValue().split(",");
        }
        if (DataTypeUtils.isEmpty(splits)) {
            viewHolder.mFilter_item_gv.setVisibility(View.GONE);
        } else {
            viewHolder.mFilter_item_gv.setVisibility(View.VISIBLE);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(splits) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTv = (TextView) mInflater.inflate(R.layout.item_filter_latel, viewHolder.mFilter_item_gv, false);
                    ViewGroup.LayoutParams layoutParams = mTv.getLayoutParams();
                    layoutParams.width = mWidth / 3;
                    mTv.setLayoutParams(layoutParams);
                    mTv.setText(s);
                    return mTv;
                }
            };
            // The stored value is matched by equals against this row's values. Stored "M" in [S,
            // M, L] preselects index 1. A stored value no longer in the list preselects nothing.
            String selected = mSelectedValues.get(model.getOptionName());
            if (selected != null) {
                int index = Arrays.asList(splits).indexOf(selected);
                if (index >= 0) {
                    tagAdapter.setSelectedList(index);
                }
            }
            viewHolder.mFilter_item_gv.setAdapter(tagAdapter);
        }
        viewHolder.mFilter_item_gv.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // Anonymous classes can capture only effectively final locals, and splits is reassigned
        // above, so the listener uses this copy.
        final String[] finalSplits = splits;
        viewHolder.mFilter_item_gv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A row with no values consumes the click without touching the map.
                if (finalSplits == null) {
                    return true;
                }
                // For example, with Color stored as Red, clicking Red removes the entry and
                // clicking Blue overwrites it with Blue.
                if (mSelectedValues.get(model.getOptionName()) != null) {
                    //有 -- 点击是否相等 (移除/覆盖)
                    if (mSelectedValues.get(model.getOptionName()).equals(finalSplits[position])) {
                        mSelectedValues.remove(model.getOptionName());
                    } else {
                        mSelectedValues.put(model.getOptionName(), finalSplits[position]);
                    }
                } else {
                    //没有 -- 添加
                    mSelectedValues.put(model.getOptionName(), finalSplits[position]);
                }
                return true;
            }
        });
    }

    /**
     * 重置
     */
    public void clearValueReset() {
        // Clearing first and then notifying makes every row rebind with nothing preselected.
        mSelectedValues.clear();
        notifyDataSetChanged();
    }

    /**
     * 确认
     */
    public List<RequestParam> getValueConfirm() {
        // Produces one parameter per entry, with the option name as key. The order follows HashMap
        // iteration, not screen order. An empty map gives an empty list.
        List<RequestParam> mList = new ArrayList<>();
        for (Map.Entry<String, String> entry : mSelectedValues.entrySet()) {
            RequestParam bean = new RequestParam(entry.getKey(), entry.getValue());
            mList.add(bean);
        }
        return mList;
    }

    /**
     * Holds the title and the tag layout for one option row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mFilter_item_title;
        private TagFlowLayout mFilter_item_gv;

        public ViewHolder(View itemView) {
            super(itemView);
            mFilter_item_title = itemView.findViewById(R.id.mFilter_item_title);
            mFilter_item_gv = itemView.findViewById(R.id.mFilter_item_gv);
        }
    }

    public void setPriceListener(OnPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Carries a start and an end price as strings. This adapter only stores the listener through
     * setPriceListener.
     */
    public interface OnPriceListener {
        void onPriceClick(String startPrice, String endPrice);
    }
}
