package io.cess.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading through Universal-Image-Loader. Paths without a scheme are relative to the image
 * URL; when such an image fails to load, the backup URL is tried.
 */
public class Images {

	private static String sImageUrl;
	private static String sImageBackupUrl;

	/**
	 * Initialises the UIL ImageLoader singleton (the app also calls it directly).
	 */
	public static void init(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	public static void setImageUrl(String url) {
		sImageUrl = url;
	}

	public static void setImageBackupUrl(String url) {
		sImageBackupUrl = url;
	}

	public static void setImage(ImageView view, String url) {
		setImage(view, url, 0);
	}

	/**
	 * Shows the image at url in view; the placeholder (a drawable id, 0 for none) shows while it
	 * loads, when url is empty and when it fails.
	 */
	public static void setImage(final ImageView view, final String url, final int placeholder) {
		init(view.getContext());
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		if (TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().displayImage(null, view, options);
			return;
		}
		ImageLoader.getInstance().displayImage(fullUrl(sImageUrl, url), view, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
				if (!hasScheme(url) && sImageBackupUrl != null) {
					ImageLoader.getInstance().displayImage(fullUrl(sImageBackupUrl, url), view, options);
				}
			}
		});
	}

	/**
	 * Loads the image synchronously (not on the main thread); null when it cannot be had.
	 */
	public static Bitmap getImage(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		try {
			Bitmap bitmap = ImageLoader.getInstance().loadImageSync(fullUrl(sImageUrl, url));
			if (bitmap == null && !hasScheme(url) && sImageBackupUrl != null) {
				bitmap = ImageLoader.getInstance().loadImageSync(fullUrl(sImageBackupUrl, url));
			}
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean hasScheme(String url) {
		return url.contains("://");
	}

	private static String fullUrl(String base, String url) {
		if (hasScheme(url) || base == null) {
			return url;
		}
		if (base.endsWith("/") && url.startsWith("/")) {
			return base + url.substring(1);
		}
		if (!base.endsWith("/") && !url.startsWith("/")) {
			return base + "/" + url;
		}
		return base + url;
	}
}
