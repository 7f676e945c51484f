/*
 * Asks for an image source and starts the matching system activity from the host Activity, so the
 * result arrives in that Activity's onActivityResult under UIHelper's request codes. Row 0 opens
 * the camera; every other row opens the gallery picker.
 */
package com.torvelix.live.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.dordedor.dzmlive.R;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.utils.core.ToastUtil;

/**
 * 选择图片来源：拍照（请求码 UIHelper.CAPTURE_IMAGE_CAMERA）或相册（UIHelper.IMAGE_STORE），
 * 结果回到宿主 Activity 的 onActivityResult
 */
public class SelectImageDialog extends DialogFragment {

    public static SelectImageDialog newInstance() {
        return new SelectImageDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(R.array.acct_image_sources, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        int requestCode;
                        // Only row 0 is treated as the camera, so the order of acct_image_sources
                        // must keep the camera first.
                        if (which == 0) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            requestCode = UIHelper.CAPTURE_IMAGE_CAMERA;
                        } else {
                            intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            requestCode = UIHelper.IMAGE_STORE;
                        }
                        try {
                            // Starting from the Activity, not the fragment, keeps the request code
                            // unchanged for the Activity's own onActivityResult.
                            getActivity().startActivityForResult(intent, requestCode);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.showToast(getString(R.string.acct_no_image_app));
                        }
                    }
                })
                .setNegativeButton(R.string.acct_cancel, null)
                .create();
    }
}
