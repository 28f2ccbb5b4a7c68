package io.cess.core.gallery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/** Shows the picker's thumbnails through Universal-Image-Loader. */
public class UILImageLoader {

    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /** UIL is set up by the app at start; the picker sets it up itself when that has not run. */
    void init(android.content.Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    void displayImage(String path, ImageView imageView) {
        ImageLoader.getInstance().displayImage(Uri.fromFile(new File(path)).toString(), imageView, options);
    }
}
