/*
 * Previews a video passed in through Nav arguments, in one of two modes chosen by whether a
 * thumbnail Bitmap was supplied. With a bitmap, the thumbnail layout is shown; tapping the play
 * icon swaps it for the VideoView, which swaps back when playback completes. Without one, the
 * ImagePicker is given the image and video paths and plays the video itself. The delete menu item
 * pops back with an empty path.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.ImagePicker;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

@NavTitle(value = "视频预览")
@MenuId(value = R.menu.delete)
@ResId(R.layout.store_video_view)
@OptionsMenu
public class PlayVideoFragment extends ResFragment {

    @ViewById(R.id.store_video)
    private VideoView mVideo;
    @ViewById(R.id.video_image_layout)
    private RelativeLayout mLayout;
    @ViewById(R.id.video_image)
    private ImageView mImageView;
    @ViewById(R.id.play_image_picker)
    private ImagePicker imagePicker;

    private String videoPath = "";
    private String imagePath = "";
    private Bitmap bitmap = null;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // Arguments are read by position: video path, image path, thumbnail bitmap, then an
        // optional flag for showing the delete menu. A non-empty array must hold at least three
        // entries.
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 0) {
            videoPath = (String) args[0];
            imagePath = (String) args[1];
            bitmap = (Bitmap) args[2];
            if (args.length > 3) {
                boolean showDelete = (Boolean) args[3];
                setHasOptionsMenu(showDelete);
            }
        }

        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);
            imagePicker.setVisibility(View.GONE);
            mVideo.setVisibility(View.GONE);
            mLayout.setVisibility(View.VISIBLE);
            // The path is set while the VideoView is still hidden, so preVideo only has to make it
            // visible and start playback.
            mVideo.setVideoPath(videoPath);
        } else {
            imagePicker.setVisibility(View.VISIBLE);
            mVideo.setVisibility(View.GONE);
            mLayout.setVisibility(View.GONE);
            //视频图片，视频路劲，是否是视频
            imagePicker.setVedioImage(imagePath);
            imagePicker.setVedioUrl(videoPath);
            imagePicker.setVedio(true);
        }

        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideo.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    @MenuId(R.id.action_delete)
    private void deleteVideo() {
        videoPath = "";
        // The caller receives an array holding the empty path, which marks the video as removed.
        Nav.pop(getContext(), new Object[]{videoPath});
    }


    @Click(R.id.store_video_icon)
    private void preVideo() {
        mLayout.setVisibility(View.GONE);
        mVideo.setVisibility(View.VISIBLE);
        mVideo.start();
    }

    @Override
    public void onDestroy() {
        // Only picker mode starts playback through ImagePicker, so only that mode stops it.
        if(bitmap == null){
            imagePicker.stopPlay();
        }
        super.onDestroy();
    }
}
