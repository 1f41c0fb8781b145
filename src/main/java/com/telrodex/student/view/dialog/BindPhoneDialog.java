/*
 * Asks the user whether to bind a phone number. The bind button starts BindPhoneActivity, passing
 * the openId given at construction as the "openId" extra, and then closes the dialog. The cancel
 * button only closes it. Both buttons are wired in onCreate to the dialog's own onClick.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrodex.student.R;
import com.telrodex.student.ui.BindPhoneActivity;

public class BindPhoneDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private TextView tvCancle;
    private TextView tvBind;
    private String openId;

    /**
     * openId is stored as given and forwarded unchanged as an Intent extra. A null value is passed
     * along as null.
     */
    public BindPhoneDialog(Activity activity, String openId) {
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.openId = openId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90% of the display width. For example, a 720-pixel display gives 648
        // pixels.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9); //设置宽度
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        tvCancle = findViewById(R.id.tv_cancle);
        tvBind = findViewById(R.id.tv_bind);

        tvCancle.setOnClickListener(this);
        tvBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the two stored buttons, so a click from any other
        // view does nothing.
        if (view == tvBind) {
            // The activity is started from the activity context, so no new-task flag is needed,
            // and this happens before the dialog is dismissed.
            activity.startActivity(new Intent(activity, BindPhoneActivity.class).putExtra("openId", openId));
            dismiss();
        } else if (view == tvCancle) {
            dismiss();
        }
    }

}
