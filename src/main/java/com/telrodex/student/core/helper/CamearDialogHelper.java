/*
 * Shows a two-choice dialog and opens the picture selector for the choice the user makes. Either
 * branch picks one compressed image through the GlideEngine singleton. The result goes to the
 * activity's onActivityResult under REQUEST_CODE.
 */
package com.telrodex.student.core.helper;

import android.app.Activity;
import android.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 选择图片：拍照或从相册选择一张（压缩），结果以请求码 909 回到 activity 的 onActivityResult
 */
public class CamearDialogHelper {

    /**
     * The activity's onActivityResult must check for this same value to find the picked image.
     */
    private static final int REQUEST_CODE = 909;

    public static void showCamearDialog(Activity activity, String title, List<LocalMedia> selectList) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // which is the index into the items array: 0 is the camera and 1 is the
                    // gallery.
                    if (which == 0) {
                        // The camera path takes one photo and ignores selectList.
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .forResult(REQUEST_CODE);
                    } else {
                        // The gallery allows one image, returns as soon as it is tapped, shows no
                        // camera tile and marks the images in selectList as already chosen.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .isSingleDirectReturn(true)
                                .isCamera(false)
                                .isCompress(true)
                                .selectionData(selectList)
                                .forResult(REQUEST_CODE);
                    }
                })
                .show();
    }
}
