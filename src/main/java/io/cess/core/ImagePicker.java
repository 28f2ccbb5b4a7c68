/*
 * Stacks three full-size children in one frame: a ViewPager of images, a VideoView, and a cover
 * image on top. setVedio chooses between the pager and the cover and always hides the video.
 * Tapping the cover hides it, shows the video and starts playing mVedioUrl. setImagePaths replaces
 * the page list and refreshes the pager; stopPlay stops playback and leaves visibility unchanged.
 */
package io.cess.core;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * Shows images one page each (swiped), or a video: its cover image until tapped, then the video
 * playing.
 */
public class ImagePicker extends FrameLayout {

	private final ViewPager mPager;
	private final VideoView mVideoView;
	private final ImageView mCover;
	/**
	 * Never null: setImagePaths turns null into an empty array, so getCount returns 0.
	 */
	private String[] mPaths = new String[0];
	private String mVedioUrl;

	public ImagePicker(Context context) {
		this(context, null);
	}

	public ImagePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPager = new ViewPager(context);
		mPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mPaths.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(container.getContext());
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Each page builds a new ImageView and loads its path through Images.setImage;
				// pages are not reused.
				Images.setImage(image, mPaths[position]);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				// POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so a
				// new path array shows at once.
				return POSITION_NONE;
			}
		});
		mVideoView = new VideoView(context);
		mCover = new ImageView(context);
		mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
		mCover.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCover.setVisibility(GONE);
				mVideoView.setVisibility(VISIBLE);
				// The path is read at tap time, so setVedioUrl can be called at any point before
				// the tap.
				mVideoView.setVideoPath(mVedioUrl);
				mVideoView.start();
			}
		});
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Added last, so the cover is drawn above the video and the pager.
		addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Starts in image mode with the cover and the video hidden.
		setVedio(false);
	}

	public void setImagePaths(String[] paths) {
		mPaths = paths != null ? paths : new String[0];
		mPager.getAdapter().notifyDataSetChanged();
	}

	public void setVedioImage(String coverUrl) {
		Images.setImage(mCover, coverUrl);
	}

	public void setVedioUrl(String url) {
		mVedioUrl = url;
	}

	/**
	 * true shows the video (its cover first), false the images.
	 */
	public void setVedio(boolean isVedio) {
		mPager.setVisibility(isVedio ? GONE : VISIBLE);
		mCover.setVisibility(isVedio ? VISIBLE : GONE);
		// In both modes the video stays hidden until the cover is tapped.
		mVideoView.setVisibility(GONE);
	}

	public void stopPlay() {
		mVideoView.stopPlayback();
	}
}
