/*
 * Full-screen video player page that reads its arguments from Nav: index 0 is the thumbnail image
 * URL and index 1 is the video path. It shows the thumbnail through a StandardVideoController,
 * starts playback only when a video path is present, and gives VideoViewManager the first chance
 * to handle the back key. Destroying the fragment releases the shared player.
 */
package info.zalvevan.fbsp.goods.details;

import android.text.TextUtils;
import android.widget.ImageView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;

@ResId(R.layout.fragment_player)
@Toolbar(false)
public class PlayerFragment extends ResFragment {

    @ViewById(R.id.mIjkVideoView)
    IjkVideoView mIjkVideoView;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    private void initView() {
        if (getContext() == null) return;
        Object[] args = Nav.getNav(this).getArgs();
        // Fewer than two arguments leave the view without a controller, playback or back handler.
        if (args == null || args.length <= 1) return;
        String url = (String) args[0];
        String ijkUrl = (String) args[1];
        StandardVideoController controller = new StandardVideoController(getContext());
        ImageView thumb = controller.getThumb();
        GlideUtils.getInstance().loadImageView(getContext(), thumb, url, R.drawable.icon_placeholder_750x750);
        mIjkVideoView.setVideoController(controller);
        // An empty video path still sets the controller and thumbnail but never starts playback.
        if (!TextUtils.isEmpty(ijkUrl)) {
            mIjkVideoView.setUrl(Util.imagePath(ijkUrl));
            // Registering with VideoViewManager lets the back handler and onDestroy's release act
            // on this view.
            mIjkVideoView.addToVideoViewManager();
            mIjkVideoView.start();
        }
        Nav.setOnBackPressed(this, new Nav.OnBackPressed() {
            @Override
            public boolean isBackPressed() {
                // Back leaves the page only when VideoViewManager did not consume the press
                // itself.
                return !VideoViewManager.instance().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player registered in initView so it does not keep playing after the page is
        // gone.
        VideoViewManager.instance().releaseVideoPlayer();
    }
}
