/*
 * Shows the consent dialog for the user agreement, which an outside tap cannot close. Agreeing
 * stores the consent flag in shared preferences and closes the dialog. Declining closes it and
 * exits the app through AppManager. showAgreement turns two bracketed titles in the
 * user_agreement1 string into blue, non-underlined links that open WebActivity on the agreement
 * page or the privacy policy page.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrodex.student.AppContext;
import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.WebActivity;

public class UserAgreementDialog extends Dialog{

    private Activity mActivity;
    private TextView tvUserAgreement;
    private TextView tvNoAgree;
    private TextView tvAgree;

    public UserAgreementDialog(Activity activity) {
        super(activity, R.style.mdialog);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();//获取设备宽度
        // The cast truncates; for example, a 1080-pixel display gives a width of 864.
        lp.width = (int) (width * 0.8);//宽度为设备宽度的0.8
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        tvUserAgreement = findViewById(R.id.tv_user_agreement);
        tvNoAgree = findViewById(R.id.tv_no_agree);
        tvAgree = findViewById(R.id.tv_agree);
        tvNoAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Declining leaves no consent stored; the dialog is dismissed first and then the
                // whole app exits.
                AppManager.getAppManager().AppExit(AppContext.getContext());
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before dismiss, so it is already saved by the time the
                // dialog closes.
                SharedPreferenceHelper.setUserAgreement(AppContext.getContext(), true);
                dismiss();
            }
        });
        showAgreement();
    }

    private void showAgreement() {
        String mes = getContext().getResources().getString(R.string.user_agreement1);

        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(mes);
        // The first 《 marks the agreement link, and the span runs 6 characters from it, which fits
        // a four-character title plus both brackets; if the string has no 《, indexOf returns -1
        // and setSpan throws.
        int startLocation = mes.indexOf("《");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent2 = new Intent(mActivity, WebActivity.class);
                // The page address and the screen title go to WebActivity as the extras "my_web"
                // and "title".
                intent2.putExtra("my_web", "https://web.example/admin-web/userAgreement.html");
                intent2.putExtra("title", "用户协议");
                mActivity.startActivity(intent2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mActivity, R.color.color_FF007AFF));
                ds.setUnderlineText(false);
            }
        }, startLocation, startLocation + 6, 0);

        // The last 《 marks the privacy link; if the string held only one 《, both spans would cover
        // the same characters.
        int endLocation = mes.lastIndexOf("《");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent2 = new Intent(mActivity, WebActivity.class);
                intent2.putExtra("my_web", "https://web.example/admin-web/userPolicy.html");
                intent2.putExtra("title", "隐私政策");
                mActivity.startActivity(intent2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_FF007AFF));
                ds.setUnderlineText(false);
            }
        }, endLocation, endLocation + 6, 0);

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(style, TextView.BufferType.SPANNABLE);
    }
}
