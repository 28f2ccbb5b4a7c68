/*
 * Wraps Glide image loading behind one shared instance, which also holds an origin used to turn
 * relative image paths into full URLs. Every URL-based load passes its path through toImageUrl,
 * which reads the origin set by setImageUrl. The origin must therefore be set before relative
 * paths are loaded. Most loads start from a shared base option set and clone it before adding a
 * placeholder, error image or size. The rounded and circle loads instead build fresh options from
 * a bitmap transformation. loadImageView and loadPhotoImageView do nothing unless called on the
 * main thread. The remaining helpers pause, resume or clear Glide's requests and caches.
 */
package info.zalvevan.fbsp.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class GlideUtils {

    /**
     * Created lazily by getInstance and shared by all callers, so the origin in mImageUrl is
     * shared as well.
     */
    private static GlideUtils mInstance;
    /**
     * The origin with no trailing slash, prefixed to relative paths. It is null until setImageUrl
     * is called.
     */
    private String mImageUrl;
    /**
     * Base options shared across calls: no transformation, normal priority and automatic disk
     * caching. Per-call settings go on a clone so they do not build up on this field.
     */
    private RequestOptions noTransformOptions = RequestOptions
            .noTransformation()
            .priority(Priority.NORMAL)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    /**
     * Set Origin;
     *
     * @param imageUrl
     */
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        // Drops only one trailing slash: "host/" becomes "host", but "host//" becomes "host/".
        // imageUrl then adds its own separator.
        if (null != mImageUrl && mImageUrl.endsWith("/")) {
            mImageUrl = mImageUrl.substring(0, mImageUrl.length() - 1);
        }
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String imageUrl(String mOrigin, String imageUrl) {
        // A path is returned unchanged when it is null, when it already has one of the listed
        // schemes, or when the origin is the empty string.
        if (null == imageUrl || "".equals(mOrigin) || imageUrl.startsWith("http://")
                || imageUrl.startsWith("https://") || imageUrl.startsWith("file:///")
                || imageUrl.startsWith("content://") || imageUrl.startsWith("assets://")
                || imageUrl.startsWith("drawable://")
                ) {
            return imageUrl;
        }
        if (imageUrl.startsWith("/")) {
            // The leading slash already separates the two parts, so origin "host" and "/a.png"
            // give "host/a.png".
            return mOrigin + imageUrl;
        }
        // For example, origin "host" and "a.png" give "host/a.png".
        return mOrigin + "/" + imageUrl;
    }

    /**
     * Resolves against the current origin on every call, so changing the origin later affects only
     * loads started afterwards.
     */
    private String toImageUrl(String url) {
        return imageUrl(getImageUrl(), url);
    }

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads from each creating an instance.
        if (mInstance == null) {
            synchronized (GlideUtils.class) {
                if (mInstance == null) {
                    mInstance = new GlideUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param resourceId
     */
    public void loadImage(Context context, ImageView imageView, String url, int resourceId) {
        // resourceId is shown while loading, and a cross-fade plays when the loaded image replaces
        // it.
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(noTransformOptions.clone().placeholder(resourceId))
                .transition(withCrossFade())
                .into(imageView);

    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param imageView
     * @param imageResId
     * @param resourceId
     */
    public void loadImage(Context context, ImageView imageView, int imageResId, int resourceId) {
        // Loads a local resource id, so the origin is not used.
        GlideApp.with(context)
                .load(imageResId)
                .apply(noTransformOptions.clone().placeholder(resourceId))
                .transition(withCrossFade())
                .into(imageView);

    }

    /**
     * 加载图片 使用默认占位图
     *
     * @param context
     * @param imageView
     * @param url
     */
    public void loadImage(Context context, ImageView imageView, String url) {
        // Uses the shared options directly, so no placeholder is shown while loading.
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(noTransformOptions)
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 加载本地图片 使用默认占位图
     *
     * @param context
     * @param imageView
     * @param resourceId
     */
    public void loadImage(Context context, ImageView imageView, int resourceId) {
        GlideApp.with(context)
                .load(resourceId)
                .apply(noTransformOptions)
                .transition(withCrossFade())
                .into(imageView);
    }


    /**
     * 加载本地图片
     *
     * @param context
     * @param imageView
     * @param resourceId
     * @param width
     * @param height
     */
    public void loadImage(Context context, ImageView imageView, int resourceId, int width, int height) {
        GlideApp.with(context)
                .load(resourceId)
                .apply(noTransformOptions.clone().centerCrop().override(width, height))
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 加载图片 加禁止图片变形
     *
     * @param context
     * @param imageView
     * @param url
     * @param width
     * @param height
     */
    public void loadImageView(Context context, ImageView imageView, String url, int width, int height) {
        // Off the main thread the call returns without loading anything or reporting an error.
        if (Util.isOnMainThread()) {
            GlideApp.with(context)
                    .load(toImageUrl(url))
                    .centerCrop()
                    .apply(noTransformOptions.clone().centerCrop().override(width, height))
                    .transition(withCrossFade())
                    .into(imageView);
        }
    }

    /**
     * 加载图片 加禁止图片变形
     *
     * @param context
     * @param imageView
     * @param url
     * @param width
     * @param height
     * @param resourceId
     */
    public void loadImageView(Context context, ImageView imageView, String url, int resourceId, int width, int height) {
        if (Util.isOnMainThread()) {
            GlideApp.with(context)
                    .load(toImageUrl(url))
                    .centerCrop()
                    .apply(noTransformOptions.clone().centerCrop().placeholder(resourceId).error(resourceId).override(width, height))
                    .transition(withCrossFade())
                    .into(imageView);
        }
    }

    /**
     * 加载图片 加禁止图片变形
     *
     * @param context
     * @param imageView
     * @param url
     * @param width
     * @param height
     * @param resourceId
     */
    public void loadPhotoImageView(Context context, ImageView imageView, String url, int resourceId, int width, int height) {
        if (Util.isOnMainThread()) {
            // Built from fresh options and started with Glide instead of GlideApp. No cross-fade,
            // crop or noTransformation setting applies, and placeholder, error, priority, disk
            // cache and size are set here directly.
            RequestOptions requestOptions = new RequestOptions().placeholder(resourceId).error(resourceId).priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(width, height);
            Glide.with(context)
                    .load(toImageUrl(url))
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param resourceId
     */
    public void loadImageView(Context context, ImageView imageView, String url, int resourceId) {
        if (Util.isOnMainThread()) {
            // resourceId serves as both placeholder and error image. The crop fills the view
            // without a fixed decode size.
            GlideApp.with(context)
                    .load(toImageUrl(url))
                    .centerCrop()
                    .apply(noTransformOptions.clone().placeholder(resourceId).error(resourceId))
                    .transition(withCrossFade())
                    .into(imageView);
        }
    }

    /**
     * 圆角图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param resourceId
     */
    public void loadRoundImage(Context context, ImageView imageView, String url, int resourceId) {
        // Uses corner radius 20 with margin 0. These options start fresh, so the shared priority
        // and disk-cache settings are not used.
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 0))
                        .placeholder(resourceId)
                )
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param resourceId
     * @param size       圆角大小
     */
    public void loadRoundImage(Context context, ImageView imageView, String url, int resourceId, int size) {
        // Same as the four-argument loadRoundImage, but with the corner radius taken from size.
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(size, 0))
                        .placeholder(resourceId)
                )
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆角图片，指定大小
     *
     * @param context
     * @param imageView
     * @param url
     * @param size
     * @param width
     * @param height
     */
    public void loadRoundImage(Context context, ImageView imageView, String url, int size, int width, int height) {
        // Shows no placeholder and requests the rounded image at width by height.
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(size, 0))
                        .override(width, height)
                )
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 设置请求默认大小
     *
     * @param context
     * @param imageView
     * @param url
     * @param resourceId
     * @param size
     * @param width
     * @param height
     */
    public void loadRoundImage(Context context, ImageView imageView, String url, int resourceId, int size, int width, int height) {

        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(size, 0))
                        .placeholder(resourceId)
                        .override(width, height))
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imageView
     * @param url
     */
    public void loadRoundImage(Context context, ImageView imageView, String url) {
        // Uses the same rounding as the four-argument version, without a placeholder.
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 0)))
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param resourceId
     */
    public void loadCircleImage(Context context, ImageView imageView, String url, int resourceId) {
        // Crops the image to a circle and shows resourceId while loading.
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()).placeholder(resourceId))
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param imageView
     * @param url
     */
    public void loadCircleImage(Context context, ImageView imageView, String url) {
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param resourceId
     * @param widthSize
     * @param heightSize
     */
    public void loadCircleImage(Context context, ImageView imageView, String url, int resourceId, int widthSize, int heightSize) {
        // Crops to a circle, with the request sized at widthSize by heightSize.
        GlideApp.with(context)
                .load(toImageUrl(url))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()).placeholder(resourceId).override(widthSize, heightSize))
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * 继续请求
     *
     * @param context
     */
    public void resumeRequests(Context context) {
        // Resumes requests paused by pauseRequests, using the request manager for the same
        // context.
        GlideApp.with(context).resumeRequests();
    }

    /**
     * 暂停请求
     *
     * @param context
     */
    public void pauseRequests(Context context) {
        // Requests for this context stay paused until resumeRequests is called with the same
        // context.
        GlideApp.with(context).pauseRequests();
    }


    /**
     * 清除磁盘缓存
     *
     * @param context
     */
    public void clearDiskCache(final Context context) {
        // Glide rejects clearDiskCache on the main thread, so the work runs on a new thread. This
        // method returns before clearing finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GlideApp.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * 清除内存缓存
     *
     * @param context
     */
    public void clearMemory(Context context) {
        // Unlike clearDiskCache, this runs on the calling thread, because Glide expects
        // clearMemory to be called on the main thread.
        GlideApp.get(context).clearMemory();
    }
}
