// Stand-in for LuckSiege PictureSelector (com.luck.picture.lib): picks media from the device's MediaStore.
package com.luck.picture.lib;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Entry point: opens the picker, the camera, a preview or a player for a fragment. */
public final class PictureSelector {
    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /** Picks files of the given kind (PictureMimeType.ofAll/ofImage/ofVideo/ofAudio) from the MediaStore. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_GALLERY, chooseMode);
    }

    /** Takes a photo with the device's camera app. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_CAMERA, chooseMode);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_PREVIEW, 0).theme(themeStyleId);
    }

    public void externalPictureVideo(String path) {
        play(path);
    }

    public void externalPictureAudio(String path) {
        play(path);
    }

    private void play(String path) {
        Intent intent = new Intent(fragment.getContext(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PLAY)
                .putExtra(PictureSelectorActivity.EXTRA_PATH, path);
        fragment.startActivity(intent);
    }

    /** The media the picker returned in its result intent (empty when there is none). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
        return list == null ? new ArrayList<LocalMedia>() : (List<LocalMedia>) list;
    }
}
