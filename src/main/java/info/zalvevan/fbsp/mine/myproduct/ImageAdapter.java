/*
 * Shows one row of image thumbnails in a RecyclerView: setAdapter copies the URLs with spaces
 * stripped and stores a click listener, binding loads each URL with a placeholder, and a tap
 * reports the image index.
 */
package info.zalvevan.fbsp.mine.myproduct;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;

import io.cess.core.Images;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private final Context mComtext;
    private String[] imageUrl;
    private OnImageClickListener listener;

    public ImageAdapter(Context context) {
        this.mComtext = context;
    }

    /**
     * imageUrl stays null until this runs, and it does not notify the RecyclerView, so it must be
     * called before the first layout asks for getItemCount.
     */
    public void setAdapter(String[] image, OnImageClickListener listener) {
        imageUrl = new String[image.length];
        for (int i = 0; i < image.length; i++) {
            // Every space is removed, not only the ends, so " b.jpg" left over from a comma split
            // becomes "b.jpg".
            imageUrl[i] = image[i].replace(" ", "");
        }
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_view, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        Images.setImage(holder.iv_ideas_picture, imageUrl[position], R.drawable.icon_placeholder_350x234);
        holder.iv_ideas_picture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the index captured at bind time; the listener must have been given to
                // setAdapter first.
                listener.onImageClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrl.length;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_ideas_picture;

        public ImageViewHolder(View v) {
            super(v);
            iv_ideas_picture = (ImageView) v.findViewById(R.id.iv_ideas_picture);
        }
    }

    interface OnImageClickListener {
        void onImageClick(int position);
    }
}
