/*
 * Shows the dialog that sums up a child device. Its confirm button dismisses the dialog, finishes
 * every open screen and starts HomeActivity from the activity this helper was built with.
 */
package com.telrodex.student.core.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.telrodex.student.AppManager;
import com.telrodex.student.ui.bean.resp.ChildInfoResp;
import com.telrodex.student.ui.student.HomeActivity;
import com.telrodex.student.view.dialog.CompleteChildDialog;

/**
 * Shows the "device bound" summary of a child; its OK closes the login screens and opens the
 * child's home.
 */
public class CompleteChildDialogHelper {
    private Activity mActivity;

    public CompleteChildDialogHelper(Activity activity) {
        this.mActivity = activity;
    }

    public void showCompleteChildDialog(ChildInfoResp childInfoResp) {
        CompleteChildDialog completeChildDialog = new CompleteChildDialog(mActivity, new CompleteChildDialog.OnClickTureInterface() {
            @Override
            public void onClickTure(Dialog dialog) {
                // The dialog is closed before the screens finish, so it is not left on a window
                // that is going away.
                dialog.dismiss();
                // HomeActivity adds itself to the stack after this clear, so it survives even
                // though it is started from a finishing activity.
                AppManager.getAppManager().finishAllActivity();
                mActivity.startActivity(new Intent(mActivity, HomeActivity.class));
            }
        });
        // The child info is set before show, so the dialog has it when it first appears.
        completeChildDialog.setChildInfoResp(childInfoResp);
        completeChildDialog.show();
    }
}
