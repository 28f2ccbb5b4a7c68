/*
 * Holds the picker set-up in static fields. init stores a CoreConfig and derives the selection
 * limit and callback from it. openGalleryMuti replaces both and shows PhotoSelectFragment as a
 * dialog, which reads them back through the package getters.
 */
package io.cess.core.gallery;

import android.support.v4.app.FragmentActivity;

import java.util.List;

import io.cess.core.gallery.model.PhotoInfo;

/**
 * Picks photos from the device's media store: init sets the picker up, openGalleryMuti opens it
 * over the configured activity, and the chosen photos go to the callback.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(List<PhotoInfo> resultList);

        void onHanlderFailure(String errorMsg);
    }

    private static CoreConfig sCoreConfig;
    private static int sMaxSize;
    private static OnHanlderResultCallback sCallback;

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
        FunctionConfig functionConfig = coreConfig.functionConfig;
        // Single-select caps the picker at one photo; multi-select with builder defaults gives 9.
        sMaxSize = functionConfig.mutiSelect ? functionConfig.mutiSelectMaxSize : 1;
        sCallback = coreConfig.callback;
    }

    public static void openGalleryMuti(int maxSize, OnHanlderResultCallback callback) {
        // Without init, or with a context that is not a FragmentActivity, there is no fragment
        // manager to show in, so the given callback gets a fixed failure message.
        if (sCoreConfig == null || !(sCoreConfig.context instanceof FragmentActivity)) {
            callback.onHanlderFailure("无法打开相册");
            return;
        }
        sMaxSize = maxSize;
        sCallback = callback;
        new PhotoSelectFragment().show(((FragmentActivity) sCoreConfig.context).getSupportFragmentManager(), "cess_gallery");
    }

    static CoreConfig getCoreConfig() {
        return sCoreConfig;
    }

    static int getMaxSize() {
        return sMaxSize;
    }

    static OnHanlderResultCallback getCallback() {
        return sCallback;
    }
}
