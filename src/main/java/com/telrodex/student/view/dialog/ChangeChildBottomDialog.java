/*
 * Wraps a caller-supplied view in a bottom sheet dialog with the BottomSheetDialog style. The view
 * is set in the constructor, and a tap outside the sheet cancels the dialog.
 */
package com.telrodex.student.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telrodex.student.R;

/**
 * Bottom sheet that shows the given content view (the parent home's child switcher).
 */
public class ChangeChildBottomDialog extends BottomSheetDialog {

    public ChangeChildBottomDialog(@NonNull Context context, View contentView) {
        super(context, R.style.BottomSheetDialog);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }
}
