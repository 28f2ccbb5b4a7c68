/*
 * Adapter for a two-column grid of advert templates, each drawn as the template image with a QR
 * code of the user's short URL composited onto it. The fragment replaces or appends pages through
 * setAdapter and addAdapter, which also swap in the short URL that every QR code encodes. Binding
 * builds a QR bitmap sized to the item's location box, loads the template with Glide, and merges
 * the two once the image arrives; taps are reported by position through OnClickActionListener.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import info.zalvevan.fbsp.databinding.MyAdvertViewBinding;
import info.zalvevan.fbsp.model.GetGoodsAdPage;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ErWeiMaUtil;

import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAdvertAdapter extends RecyclerView.Adapter<MyAdvertAdapter.MyAdvertViewHolder> {

    private final Context context;
    private Bitmap mixtureBitmap;
    private Bitmap erWeiMaImage;
    private List<GetGoodsAdPage> getGoodsAdPages;
    private ShortUrl shortUrl;

    public MyAdvertAdapter(Context context) {
        this.context = context;
        // These defaults keep getShortUrl and getItemCount usable before any data arrives.
        shortUrl = new ShortUrl();
        getGoodsAdPages = new ArrayList<>();
    }

    /**
     * Replaces the whole list, so it serves the first page; the caller's items are copied into the
     * adapter's own list rather than the list being kept.
     */
    public void setAdapter(ShortUrl shortUrl, List<GetGoodsAdPage> getGoodsAdPages) {
        this.shortUrl = shortUrl;
        if (this.getGoodsAdPages.size() > 0) {
            this.getGoodsAdPages.clear();
        }
        this.getGoodsAdPages.addAll(getGoodsAdPages);
        notifyDataSetChanged();
    }

    public void addAdapter(ShortUrl shortUrl, List<GetGoodsAdPage> getGoodsAdPages) {
        this.shortUrl = shortUrl;
        // Appends a later page, giving ListUtil a matcher that treats two pages with the same
        // getId() as the same item.
        ListUtil.add(this.getGoodsAdPages, getGoodsAdPages, (page, other) -> page.getId() == other.getId());
        notifyDataSetChanged();
    }

    public String getShortUrl() {
        if (shortUrl != null) {
            return shortUrl.getShortUrl();
        }
        return "";
    }

    public GetGoodsAdPage getGetGoodsAdPages(int position) {
        // Returns null instead of throwing when the list is empty or the position is past its end,
        // so a tap on a stale position yields null.
        if (DataTypeUtils.isEmpty(getGoodsAdPages) || position >= getGoodsAdPages.size()) return null;
        return getGoodsAdPages.get(position);
    }

    @NonNull
    @Override
    public MyAdvertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyAdvertViewBinding binding = MyAdvertViewBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyAdvertViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdvertViewHolder holder, int i) {
        if (i >= getGoodsAdPages.size()) return;
        GetGoodsAdPage getGoodsAdPage = getGoodsAdPages.get(i);
        // The QR code takes the item's location width and height truncated to int, e.g. 180.7 by
        // 180.2 gives a 180 by 180 bitmap.
        erWeiMaImage = ErWeiMaUtil.createQRImage(getShortUrl(),
                (int) getGoodsAdPage.getLocationW(), (int) getGoodsAdPage.getLocationH());
        // Captured in a final local because the field is overwritten by the next bind, while this
        // item's asynchronous callback must use its own QR code.
        final Bitmap qrImage = erWeiMaImage;
        if (holder.target != null) {
            // Clearing the holder's previous Glide target cancels a load started for the item this
            // recycled holder showed before, so a late image cannot land on the wrong row.
            Glide.with(context).clear(holder.target);
        }

        holder.target = Glide.with(context).asBitmap()
                .load(getGoodsAdPage.getImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {

                        double locationX = getGoodsAdPage.getLocationX();
                        double locationY = getGoodsAdPage.getLocationY();
                        mixtureBitmap = ErWeiMaUtil.mixtureBitmap(resource, qrImage,
                                new PointF((float) locationX, (float) locationY));
                        holder.binding.ivErweimaMuban.setImageBitmap(mixtureBitmap);
                    }
                });
        holder.binding.rlErweimaMuban.setOnClickListener(v -> {
            if (listener != null) listener.onClickAction(i);
        });
    }

    @Override
    public int getItemCount() {
        return  getGoodsAdPages.size();
    }

    private OnClickActionListener listener;

    public void setListener(OnClickActionListener listener) {
        this.listener = listener;
    }

    public interface OnClickActionListener {
        void onClickAction(int i);
    }

    public class MyAdvertViewHolder extends RecyclerView.ViewHolder {

        MyAdvertViewBinding binding;
        SimpleTarget<Bitmap> target;

        public MyAdvertViewHolder(MyAdvertViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
