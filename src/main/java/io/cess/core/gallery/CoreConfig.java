/*
 * Bundles the photo picker's set-up into an immutable object built through the nested Builder. The
 * constructor takes the three required parts, and setters fill the optional ones. build() then
 * copies every builder field into the package-private finals that GalleryFinal and
 * PhotoSelectFragment read.
 */
package io.cess.core.gallery;

import android.content.Context;

/** The photo picker's set-up, given to GalleryFinal.init. */
public class CoreConfig {

    final Context context;
    final UILImageLoader imageLoader;
    final ThemeConfig theme;
    final FunctionConfig functionConfig;
    final UILPauseOnScrollListener pauseOnScrollListener;
    final boolean noAnimation;
    final GalleryFinal.OnHanlderResultCallback callback;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        theme = builder.theme;
        functionConfig = builder.functionConfig;
        pauseOnScrollListener = builder.pauseOnScrollListener;
        noAnimation = builder.noAnimation;
        callback = builder.callback;
    }

    public static class Builder {
        private final Context context;
        private final UILImageLoader imageLoader;
        private final ThemeConfig theme;
        /**
         * Defaults to a FunctionConfig with its builder defaults, so a picker set up without
         * setFunctionConfig still has a size limit and a selection list.
         */
        private FunctionConfig functionConfig = new FunctionConfig.Builder().build();
        private UILPauseOnScrollListener pauseOnScrollListener;
        /**
         * noAnimation stays false and callback stays null unless their setters run;
         * GalleryFinal.openGalleryMuti replaces the callback with the one passed to it.
         */
        private boolean noAnimation;
        private GalleryFinal.OnHanlderResultCallback callback;

        public Builder(Context context, UILImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.theme = theme;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setPauseOnScrollListener(UILPauseOnScrollListener listener) {
            pauseOnScrollListener = listener;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            this.noAnimation = noAnimation;
            return this;
        }

        public Builder setCallback(GalleryFinal.OnHanlderResultCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new CoreConfig from the builder's current values.
         */
        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
