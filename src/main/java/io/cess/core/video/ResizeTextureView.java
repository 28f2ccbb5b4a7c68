/*
 * Sizes a TextureView from the video size given to setVideoSize, the parent's measured size, the
 * screen orientation and the static VideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE. setVideoSize and
 * setRotation request a new layout only when their value changes, which makes onMeasure run again.
 * onMeasure first reshapes the video height to the parent's aspect in mode 1. It then fits the
 * video aspect into the measure specs. In mode 3 it then uses the raw video size instead, and in
 * mode 2 it matches one edge to the parent.
 */
package io.cess.core.video;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

/**
 * 主要做中心点缩放
 */
public class ResizeTextureView extends TextureView {
    protected static final String TAG = "VPResizeTextureView";
    /**
     * Video size in pixels; while either is 0, onMeasure skips all aspect fitting and falls back
     * to getDefaultSize.
     */
    public int currentVideoWidth = 0;
    public int currentVideoHeight = 0;
    private Context context;

    public ResizeTextureView(Context context) {
        super(context);
        this.context = context;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
    }

    /**
     * Passing the same size twice causes no relayout.
     */
    public void setVideoSize(int width, int height) {
        if (currentVideoWidth != width || currentVideoHeight != height) {
            currentVideoWidth = width;
            currentVideoHeight = height;
            requestLayout();
        }
    }

    @Override
    public void setRotation(float rotation) {
        // An unchanged rotation skips both the super call and the relayout.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i(TAG, "onMeasure  [" + this.hashCode() + "] ");
        // Only 0 (portrait) or 90 comes back from getScreenOrientation.
        int orientation = getScreenOrientation();
        int video_width = currentVideoWidth;
        int video_height = currentVideoHeight;

        // The parent must be a View; its size comes from its own earlier measure, so zeros before
        // the first pass disable the parent-dependent branches.
        int view_height = ((View) getParent()).getMeasuredHeight();
        int view_width = ((View) getParent()).getMeasuredWidth();
        // 使视频宽高比与父布局一致
        if (view_width != 0 && view_height != 0 && video_width != 0 && video_height != 0) {
            if (VideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE == 1) {
                if (orientation == 90 || orientation == 270) {
                    int temp = view_height;
                    view_height = view_width;
                    view_width = temp;
                }
                // Example: portrait, parent 1080x607, video 1280 wide gives 1280*607/1080 = 719
                // (integer division), so the video takes the parent's aspect.
                video_height = video_width * view_height / view_width;
            }
        }

        // These hold the possibly reshaped size that all ratio math below uses.
        int originalWidth = video_width;
        int originalHeight = video_height;

        // 屏幕旋转90/270度时交换宽高测量规格
        if (orientation == 90 || orientation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }

        // Used only when the video size is 0; the branch below overwrites both values otherwise.
        int width = getDefaultSize(video_width, widthMeasureSpec);
        int height = getDefaultSize(video_height, heightMeasureSpec);

        if (video_width > 0 && video_height > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            Log.i(TAG, "widthMeasureSpec  [" + MeasureSpec.toString(widthMeasureSpec) + "]");
            Log.i(TAG, "heightMeasureSpec [" + MeasureSpec.toString(heightMeasureSpec) + "]");
            //进一步判断ViewGroup是否为精确值
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                if (originalWidth > originalHeight) {
                    if (view_width > view_height) {
                        if (orientation == 90 || orientation == 270) {
                            // 横屏视频，屏幕方向为90，270度
                            double wr = (double) originalHeight / originalWidth;
                            double tempHeight = (wr * height);
                            height = (int) tempHeight;
                            width = view_width;
                        } else {
                            // 横屏视频和横屏屏父布局的时候
                            double videoR = (double) originalHeight / (double) originalWidth;
                            double viewR = (double) view_height / (double) view_width;
                            if (videoR > viewR) {
                                // Height is rescaled by view_width/width and width is pinned to
                                // the parent width.
                                height = (int) ((double) view_width / width * height);
                                width = view_width;
                            } else if (videoR < viewR) {
                                width = (int) ((double) view_height / height * width);
                                height = view_height;
                            }
                        }
                    } else {
                        // 横屏视频和竖屏父布局的时候
                        double wr = (double) originalHeight / originalWidth;
                        double tempHeight = (view_width * wr);
                        height = (int) tempHeight;
                        width = view_width;
                    }
                } else {
                    // 按视频宽高比缩小其中一边
                    int widthProduct = originalWidth * height;
                    int heightProduct = width * originalHeight;
                    if (widthProduct < heightProduct) {
                        width = widthProduct / originalHeight;
                    } else if (widthProduct > heightProduct) {
                        height = heightProduct / originalWidth;
                    }
                }

            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                //确定宽度根据宽高比例计算高度
                int tempHeight = width * originalHeight / originalWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && tempHeight > height) {
                    width = height * originalWidth / originalHeight;
                } else {
                    height = tempHeight;
                }

            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                //确定高度，根据宽高比计算宽度
                int tempWidth = height * originalWidth / originalHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && tempWidth > width) {
                    height = width * originalHeight / originalWidth;
                } else {
                    width = tempWidth;
                }
            } else {
                //都不是精确值，需要计算
                int tempWidth;
                // Starts from the video size and shrinks it to fit an AT_MOST height first, then
                // an AT_MOST width.
                if (heightSpecMode == MeasureSpec.AT_MOST && originalHeight > height) {
                    tempWidth = height * originalWidth / originalHeight;
                } else {
                    // 以原始值进行设置
                    tempWidth = originalWidth;
                    height = originalHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && tempWidth > width) {
                    height = width * originalHeight / originalWidth;
                } else {
                    width = tempWidth;
                }

            }

        }

        // This second pass overrides the fitted size for modes 2 and 3.
        if (view_width != 0 && view_height != 0 && video_width != 0 && video_height != 0) {
            if (VideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE == 3) {
                // 该模式直接使用视频尺寸
                width = video_width;
                height = video_height;
            } else if (VideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE == 2) {
                if (orientation == 90 || orientation == 270) {
                    int temp = view_height;
                    view_height = view_width;
                    view_width = temp;
                }

                // Equal ratios leave the size fitted above unchanged; otherwise one side is pinned
                // to the parent and the other is scaled by the same factor.
                double videoR = (double) video_height / (double) video_width;
                double viewR = (double) view_height / (double) view_width;
                if (videoR > viewR) {
                    //若按实际比例计算，高度会大于父布局高的情况
                    height = (int) ((double) view_width / width * height);
                    width = view_width;
                } else if (videoR < viewR) {
                    //若按实际比例计算，宽度会大于父布局宽度的情况
                    width = (int) ((double) view_height / height * width);
                    height = view_height;
                }
            }

        }
        setMeasuredDimension(width, height);
    }

    int getScreenOrientation() {
        // Any configuration value other than portrait, including landscape and undefined, maps to
        // 90.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return 0;
        } else {
            return 90;
        }
    }
}
