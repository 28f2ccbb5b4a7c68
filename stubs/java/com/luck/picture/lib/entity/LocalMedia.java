// Stand-in for LuckSiege PictureSelector (com.luck.picture.lib): picks media from the device's MediaStore.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file: its path, its kind (PictureMimeType.ofImage/ofVideo/ofAudio), MIME type and length in ms. */
public class LocalMedia implements Serializable {
    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    /** The stand-in neither compresses nor crops: there is no compressed or cut copy. */
    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }
}
