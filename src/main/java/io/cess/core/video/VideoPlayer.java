package io.cess.core.video;

/**
 * Video player settings.
 */
public class VideoPlayer {
	/**
	 * How ResizeTextureView sizes the video: 1 stretches its height to the parent's aspect ratio,
	 * 2 fits it inside the parent, 3 uses the raw video size, anything else measures by default.
	 */
	public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;
}
