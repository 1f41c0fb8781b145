/*
 * Shows a confirmation dialog that tells the user a phone number is already bound, and offers two
 * choices. The first logs in with that number: it closes the dialog and also finishes the hosting
 * activity. The second picks another number and only closes the dialog. The number is stored at
 * construction and shown on the login option when onCreate builds the views.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrodex.student.R;

public class BindPhoneAlreadyDilaog extends Dialog {
    private Activity activity;
    private TextView tvLoginPhone;
    private TextView tvChangePhone;
    //手机号码
    private String phoneNum;

    /**
     * The activity gives the dialog its window width and is the screen that finish() closes.
     * phoneNum is appended to the login label by string concatenation, so a null number would show
     * as the text "null".
     */
    public BindPhoneAlreadyDilaog(Activity activity, String phoneNum) {
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.phoneNum = phoneNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone_already);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the display width in pixels, truncated. For example, a 1080-pixel
        // display gives 972. The height is left to the layout and the mdialog style.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9); //设置宽度
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        tvLoginPhone = findViewById(R.id.tv_login_phone);
        tvChangePhone = findViewById(R.id.tv_change_phone);
        tvLoginPhone.setText("登录"+phoneNum);
        tvLoginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用当前号码登录
                activity.finish();
                // The hosting activity is finished first, and then the dialog is dismissed so that
                // its window is not left attached to a closing activity.
                dismiss();
            }
        });

        tvChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //换个手机号
                dismiss();
            }
        });
    }

}
