/*
 * Binds address items to list rows, each of which shows an edit icon and, for default addresses, a
 * default tag. When typeGone is true, every row also shows a single-choice checkbox, and choosing
 * a row hands its address to OnItemListener. When typeGone is false, the checkbox is hidden and
 * tapping the row does nothing. Listener fields are read at click time, so they can be set after
 * rows are bound.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import info.zalvevan.fbsp.databinding.DeliveryAddressViewBinding;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.view.MixBaseAdapter;

class DeliveryAddressAdapter extends MixBaseAdapter<FindUserAddressBean> {

    /**
     * Receives the adapter position of the row whose edit icon was tapped.
     */
    private OnClickActionListener listener;
    private OnItemListener onItemListener;
    /**
     * Fixed at construction. When true it enables the checkbox and the row-selection behaviour.
     */
    private boolean typeGone;

    interface OnClickActionListener {
        void onClickAction(int position);
    }

    interface OnItemListener {
        void onItemListener(FindUserAddressBean bean);
    }

    public void setOnClickActionListener(OnClickActionListener listener) {
        this.listener = listener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public DeliveryAddressAdapter(Context context, boolean typeGone) {
        super(context);
        this.typeGone = typeGone;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is kept in the holder, so binding a row needs no view lookups.
        DeliveryAddressViewBinding viewBinding = DeliveryAddressViewBinding.inflate(mInflater, parent, false);
        return new DeliveryAddressViewHolder(viewBinding);
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DeliveryAddressViewHolder viewHolder = (DeliveryAddressViewHolder) holder;
        final FindUserAddressBean findUserAddressBean = getItemAt(position);
        viewHolder.viewBinding.setResult(findUserAddressBean);
        // Both visibilities are set on every bind, because recycled holders keep whatever state
        // the previous item left.
        viewHolder.viewBinding.cbDeliveryAddressSingle.setVisibility(typeGone ? View.VISIBLE : View.GONE);
        viewHolder.viewBinding.tvDeliveryAddressDefault.setVisibility(findUserAddressBean.isDefaultAddress() ? View.VISIBLE : View.GONE);
        // Listeners are recreated on every bind and capture this bind's position and bean,
        // replacing those of the item the holder showed before.
        viewHolder.viewBinding.ivAddressChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) listener.onClickAction(position);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an unchecked row checks its box, which fires the checked-change listener
                // below and selects the address. Tapping a row that is already checked selects it
                // directly. Either way one tap gives one onItemListener call.
                if (typeGone) {
                    if (null != onItemListener) {
                        if (viewHolder.viewBinding.cbDeliveryAddressSingle.isChecked()) {
                            onItemListener.onItemListener(findUserAddressBean);
                        } else {
                            viewHolder.viewBinding.cbDeliveryAddressSingle.setChecked(true);
                        }
                    }
                }
            }
        });
        viewHolder.viewBinding.cbDeliveryAddressSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (typeGone) {
                    if (null != onItemListener) {
                        // An uncheck (b false) is undone by setChecked(true). That fires this
                        // listener again with b true and selects the address, so with a listener
                        // set the box cannot stay cleared.
                        if (b) {
                            onItemListener.onItemListener(findUserAddressBean);
                        } else {
                            viewHolder.viewBinding.cbDeliveryAddressSingle.setChecked(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the generated binding so the bind step can reach the row's views.
     */
    public class DeliveryAddressViewHolder extends RecyclerView.ViewHolder {

        public DeliveryAddressViewBinding viewBinding;

        public DeliveryAddressViewHolder(DeliveryAddressViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
