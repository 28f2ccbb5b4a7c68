// Stand-in for LuckSiege PictureSelector (com.luck.picture.lib): picks media from the device's MediaStore.
package com.luck.picture.lib.config;

/** Media kinds (what openGallery/openCamera choose from) and the MIME types of picked media. */
public final class PictureMimeType {
    /** the file suffix of a PNG capture */
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /** "image/png" gives TYPE_IMAGE, "video/..." TYPE_VIDEO, "audio/..." TYPE_AUDIO; anything else TYPE_IMAGE. */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    /** 1 image, 2 video, 3 audio, by MIME type. */
    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }
}
