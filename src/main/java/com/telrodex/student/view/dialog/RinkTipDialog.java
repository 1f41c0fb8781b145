/*
 * Shows the dialog_rink_tip layout in a dialog 85% as wide as the activity's display. A tap
 * outside or on its tv_close view closes it. The layout and width are set in onCreate, which runs
 * when the dialog is first shown.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.telrodex.student.R;

/**
 * 应用排行说明
 */
public class RinkTipDialog extends Dialog {
    private Activity activity;

    public RinkTipDialog(Activity activity) {
        super(activity, R.style.mdialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rink_tip);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A 1080 px wide display gives a 918 px dialog.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.85); //设置宽度
        window.setAttributes(lp);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
