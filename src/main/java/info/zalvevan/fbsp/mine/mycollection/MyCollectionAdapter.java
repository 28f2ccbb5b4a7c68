/*
 * Binds a list of collected goods, held in the base class's mData, to rows showing an image, a
 * sold or buy state and an optional selection box. The ids map holds a selected flag for each
 * goods id. setData marks every id then in mData as unselected, setShowBox toggles the box and
 * clears every flag when hiding it, and setOwnState sets all flags at once. Taps on the buy button
 * or the row go to the OnAddCartListener, and a tap on the box goes to the OnDeletClickListener.
 * removeData drops the rows whose ids are in a given list.
 */
package info.zalvevan.fbsp.mine.mycollection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.MyCollectionViewBinding;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.Images;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyCollectionAdapter extends MixBaseAdapter<GoodsSaleDetail> {
    /**
     * Whether rows show the selection box; setShowBox toggles it.
     */
    public boolean isShowBox = false;
    private OnDeletClickListener deletClickListener;
    /**
     * Maps goods id to a selected flag. setData adds entries, and removeData does not touch this
     * map.
     */
    private HashMap<String, Boolean> ids = new HashMap<>();

    public MyCollectionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new MyCollectionViewHolder(MyCollectionViewBinding.inflate(mInflater, parent, false));
    }


    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyCollectionViewHolder myHolder = (MyCollectionViewHolder) holder;

        final GoodsSaleDetail detail = this.getItemAt(position);
        // Any non-zero activity status shows the sold marker and hides the buy button; INVISIBLE
        // keeps both views' space, so the row layout does not shift.
        if (detail.getActivityStatus() != 0) {
            myHolder.mCollection_Item__soled.setVisibility(View.VISIBLE);
            myHolder.mCollection_Item_shopping.setVisibility(View.INVISIBLE);
        } else {
            myHolder.mCollection_Item__soled.setVisibility(View.INVISIBLE);
            myHolder.mCollection_Item_shopping.setVisibility(View.VISIBLE);
        }
        myHolder.mCollection_Item_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; when it is null the tap does nothing.
                if (listener != null)
                    listener.onItemClick(position, detail.getId(), detail.getGoodsCollectionId());
            }
        });
        Images.setImage(myHolder.iv_collection_image, detail.getGoodsCover());
        myHolder.mBinding.setGoods(detail);

        // Visibility follows the adapter-wide flag, and setShowBox does not notify, so rows
        // already on screen change only when the caller refreshes them.
        if (isShowBox) {
            myHolder.mCollection_Item__cbx.setVisibility(View.VISIBLE);
        } else {
            myHolder.mCollection_Item__cbx.setVisibility(View.GONE);
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onGoodsDetailsClick(position, detail.getId());
            }
        });
        myHolder.mCollection_Item__cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletClickListener.deletClick(detail.getId(), position);
            }
        });

    }

    public class MyCollectionViewHolder extends RecyclerView.ViewHolder {
        private MyCollectionViewBinding mBinding;
        private RoundedImageView iv_collection_image;
        private ImageView mCollection_Item__cbx;
        private TextView mCollection_Item_conform;
        private TextView mCollection_Item_shopping;
        private TextView mCollection_Item_price;
        private TextView mCollection_Item__soled;

        public MyCollectionViewHolder(MyCollectionViewBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            mCollection_Item__cbx = binding.getRoot().findViewById(R.id.mCollection_Item__cbx);
            iv_collection_image = binding.getRoot().findViewById(R.id.iv_collection_image);
            mCollection_Item_conform = binding.getRoot().findViewById(R.id.mCollection_Item_conform);
            mCollection_Item_shopping = binding.getRoot().findViewById(R.id.mCollection_Item_shopping);
            mCollection_Item__soled = binding.getRoot().findViewById(R.id.mCollection_Item__soled);
            mCollection_Item_price = binding.getRoot().findViewById(R.id.mCollection_Item_price);
        }
    }

    @Override
    public void setData(List<GoodsSaleDetail> list, int pageNo) {
        super.setData(list, pageNo);
        // Runs after the base class has updated mData, so ids from the new data are included and
        // any ids already in the map are reset to false.
        for (GoodsSaleDetail bean : mData) {
            ids.put(bean.getId(), false);
        }
    }

    public void setShowBox() {
        // Going from visible to hidden sets isShowBox to false and every flag to false; going from
        // hidden to visible keeps the existing flags.
        isShowBox = !isShowBox;
        if (!isShowBox) {
            setOwnState(false);
        }
    }

    public HashMap<String, Boolean> getMap() {
        return ids;
    }

    /**
     * Only values are overwritten and the keys stay the same, so putting while iterating keySet
     * does not change the map's structure.
     */
    public void setOwnState(boolean b) {
        if (b) {
            for (String key : ids.keySet()) {
                ids.put(key, true);
            }
        } else {
            for (String key : ids.keySet()) {
                ids.put(key, false);
            }
        }
    }

    public void removeData(List<String> list) {
        if (!DataTypeUtils.isEmpty(mData) && !DataTypeUtils.isEmpty(list)) {
            // Removes through the iterator, so mData can shrink while it is being walked.
            Iterator<GoodsSaleDetail> iterator = mData.iterator();
            while (iterator.hasNext()) {
                GoodsSaleDetail obj = iterator.next();
                if (list.contains(obj.getId())) {
                    iterator.remove();
                }
            }
            // A single full refresh after all removals; nothing happens when either list is empty.
            notifyDataSetChanged();
        }
    }

    public void setListener(OnDeletClickListener deletClickListener) {
        this.deletClickListener = deletClickListener;
    }


    /**
     * 添加购物车监听器
     */
    public interface OnAddCartListener {
        void onItemClick(int position, String id, String goodsCollectionId);

        void onGoodsDetailsClick(int position, String id);
    }

    protected OnAddCartListener listener;

    public void setAddCartListener(OnAddCartListener listener) {
        this.listener = listener;
    }

    interface OnDeletClickListener {
        void deletClick(String id, int position);
    }
}
