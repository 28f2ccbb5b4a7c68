/*
 * Loads each banner image through GlideUtils with a fixed placeholder and error image, requesting
 * the ImageView's current width and height.
 */
package info.zalvevan.fbsp.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import info.zalvevan.fbsp.R;

//Banner 的图片加载器
public class GlideImageLoaderForBanner extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String or the cast throws.
        GlideUtils.getInstance().loadPhotoImageView(context, imageView, (String) path, R.drawable.icon_placeholder_750x376,imageView.getWidth(),imageView.getHeight());
    }
}
