/* Stand-in for PictureSelector (com.luck.picture.lib), whose served artifact has another API: only
 * the members this app calls. See PictureSelector for how a pick is made and read. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/** The choices of one pick. The crop screen and the gallery's camera tile are not rebuilt here, so
 * their look settings are taken and have no effect. */
public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean enableCrop;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** With a crop, each picked item comes back with a cropped copy (the whole image: no crop screen here). */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    /** Opens the device's gallery (ACTION_PICK); the activity gets the pick in onActivityResult. */
    public void forResult(int requestCode) {
        PictureSelector.startPick(activity.getApplicationContext(), selectionMode, enableCrop);
        Intent pick = new Intent(Intent.ACTION_PICK).setType(PictureMimeType.pickType(mimeType));
        if (selectionMode == PictureConfig.MULTIPLE) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(pick, requestCode);
    }
}
