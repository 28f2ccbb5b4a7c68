// Stand-in for LuckSiege PictureSelector (com.luck.picture.lib): picks media from the device's MediaStore.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's settings. Those the stand-in acts on: theme, the kind of media, single or multiple
 * selection with its minimum and maximum, the media already selected, the capture format and the
 * longest video offered. The display, crop, compression and sound options have no effect here.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mode, int chooseMode) {
        this.selector = selector;
        this.intent = new Intent(selector.fragment.getContext(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, mode)
                .putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, chooseMode);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, minSelectNum);
        return this;
    }

    /** PictureConfig.SINGLE returns on the first tap; MULTIPLE collects until done is tapped. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        if (selectionMedia != null) {
            intent.putExtra(PictureSelectorActivity.EXTRA_SELECTION, new ArrayList<>(selectionMedia));
        }
        return this;
    }

    /** The suffix of a photo taken with the camera, e.g. PictureMimeType.PNG. */
    public PictureSelectionModel imageFormat(String suffix) {
        intent.putExtra(PictureSelectorActivity.EXTRA_FORMAT, suffix);
        return this;
    }

    /** Videos longer than this many seconds are not offered. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MAX, videoMaxSecond);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scale) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        return this;
    }

    /** Opens the picker (or camera); the fragment gets the result in onActivityResult. */
    public void forResult(int requestCode) {
        selector.fragment.startActivityForResult(intent, requestCode);
    }

    /** Shows the given media full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PREVIEW)
                .putExtra(PictureSelectorActivity.EXTRA_POSITION, position)
                .putExtra(PictureSelectorActivity.EXTRA_SELECTION, new ArrayList<>(medias));
        selector.fragment.startActivity(intent);
    }
}
