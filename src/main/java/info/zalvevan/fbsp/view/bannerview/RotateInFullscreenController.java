package info.zalvevan.fbsp.view.bannerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * The controller of the banner's video page: the standard controls and cover picture, plus a long
 * press on the video that the banner reports like a long press on a picture page.
 */
public class RotateInFullscreenController extends StandardVideoController {

    private OnLongClickListener mLongClickListener;

    public RotateInFullscreenController(@NonNull Context context) {
        super(context);
        super.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongClickListener == null) {
                    return false;
                }
                mLongClickListener.onLongClick();
                return true;
            }
        });
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /** A long press on the video. */
    public interface OnLongClickListener {
        void onLongClick();
    }
}
