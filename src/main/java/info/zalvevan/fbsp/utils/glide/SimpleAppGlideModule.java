/*
 * Puts Glide's disk cache in the FileUtils image cache directory with a 100 MB limit. applyOptions
 * creates the cache and stores it in a static field. The factory then returns that same instance
 * each time Glide asks for a disk cache.
 */
package info.zalvevan.fbsp.utils.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.AppGlideModule;

import info.zalvevan.fbsp.utils.FileUtils;

/**
 * This @GlideModule enables the Generated API (GlideApp) and sets the disk cache.
 */
@GlideModule
public class SimpleAppGlideModule extends AppGlideModule {
    private static final int CACHE_DISK_SIZE = 100 * 1024 * 1024; // 100MB
    private static final int CACHE_MEMORY_SIZE = (int) Runtime.getRuntime().maxMemory() / 4;
    private static final String TAG_REFERER = "Referer";
    private static DiskCache cache;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Each applyOptions call replaces the static field, and the factory reads it when build()
        // runs.
        cache = DiskLruCacheWrapper.get(FileUtils.getImageCache(), CACHE_DISK_SIZE);
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                return cache;
            }
        });
    }

}
