/*
 * Lists goods parameters as rows of two text fields, putting each GoodsOptionsBean's getName
 * result into the label and its getVal result into the value. Rows are inflated from
 * item_goods_details_parameter, and their two TextViews are found once when each row is created.
 */
package info.zalvevan.fbsp.goods.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsOptionsBean;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class DetailsParameterAdapter extends MixBaseAdapter<GoodsOptionsBean> {


    public DetailsParameterAdapter(Context context) {
        super(context);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ParameterHolder(mInflater.inflate(R.layout.item_goods_details_parameter, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParameterHolder itemHolder = (ParameterHolder) holder;
        // The bean is taken per position on every bind, so recycled rows always show the current
        // item's text.
        GoodsOptionsBean goodsOptions=getItemAt(position);

        itemHolder.mGoods_parameter_name.setText(goodsOptions.getName());
        itemHolder.mGoods_parameter.setText(goodsOptions.getVal());
    }

    /**
     * Holds the label and value TextViews for one parameter row, found once when the row is
     * inflated.
     */
    static class ParameterHolder  extends RecyclerView.ViewHolder {

        private TextView mGoods_parameter_name;

        private TextView mGoods_parameter;

        ParameterHolder (View view) {
            super(view);
            mGoods_parameter_name = (TextView)view.findViewById(R.id.mGoods_parameter_name);
            mGoods_parameter = (TextView)view.findViewById(R.id.mGoods_parameter);

        }

    }


}
