/*
 * Tracks one picked video through its upload, keeping its picture, name, duration and size
 * alongside the keys the upload produces.
 */
package info.zalvevan.fbsp.model;

import android.graphics.Bitmap;

/**
 * A video picked for upload, with what the upload needs and returns.
 */
public class RecommendModel {
    /** local path, then the uploaded key */
    private String video;
    private String videoName;
    /**
     * Held by a strong reference, so the bitmap stays in memory for as long as this object is
     * reachable.
     */
    private Bitmap videoImageBitmap;
    /** uploaded key of the cover */
    private String videoImg;
    /**
     * Like videoSize below, a long with no unit stated here.
     */
    private long videoTime;
    private long videoSize;

    public String getVideo() {
        return video;
    }

    /**
     * Overwrites in place, so once the uploaded key is set, the local path is gone from this
     * object.
     */
    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public Bitmap getVideoImageBitmap() {
        return videoImageBitmap;
    }

    public void setVideoImageBitmap(Bitmap videoImageBitmap) {
        this.videoImageBitmap = videoImageBitmap;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }
}
