package com.telrodex.student.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.telrodex.student.R;
import com.telrodex.student.ui.WebActivity;

/**
 * 功能：导引章节dialog 相关协议
 */
public class GuidePageDialog extends Dialog implements View.OnClickListener {

    private TextView mTvAgreement;
    private Activity activity;
    private OnClickInterface mOnClickInterface;
    private TextView tv_agree;
    private TextView tv_nouse;

    public GuidePageDialog(Activity context, OnClickInterface mOnClickInterface) {
        super(context, R.style.transparentDialog);
        this.activity = context;
        this.mOnClickInterface = mOnClickInterface;
        setOwnerActivity(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guide_page);

        initView();

        setCanceledOnTouchOutside(true);
        // The transparent background and full-screen size are set after setContentView, so the
        // layout's own backdrop fills the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initView() {

        mTvAgreement = findViewById(R.id.permission_agreement);
        tv_agree = findViewById(R.id.tv_agree);
        tv_nouse = findViewById(R.id.tv_nouse);
        showAgreement();
        tv_agree.setOnClickListener(this);
        tv_nouse.setOnClickListener(this);
    }

    /**
     * 用户协议
     */
    private void showAgreement() {
        String textAgreement = getContext().getResources().getString(R.string.permission_instruction_agreement);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(textAgreement);
        // The string must contain 《. Each link covers 6 characters starting at the bracket, and
        // 《用户协议》 is exactly 6.
        int start = textAgreement.indexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击用户协议
                Intent intentMem = new Intent(activity, WebActivity.class);
                intentMem.putExtra("my_web", "https://webhome.example/agreement/userAgreement.html");
                intentMem.putExtra("title", "用户协议");
                activity.startActivity(intentMem);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.color_34B28A));
                ds.setUnderlineText(false);
            }
        }, start, start + 6, 0);


        // lastIndexOf finds the second bracketed title, 《隐私政策》, also 6 characters. With only one
        // 《, both spans land on the same text.
        int end = textAgreement.lastIndexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //点击隐私政策
                Intent intentPri = new Intent(activity, WebActivity.class);
                intentPri.putExtra("my_web", "https://webhome.example/privacy/index1.html");
                intentPri.putExtra("title", "隐私政策");
                activity.startActivity(intentPri);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_34B28A));
                ds.setUnderlineText(false);
            }
        }, end, end + 6, 0);

        // Without LinkMovementMethod, the ClickableSpans draw but never receive taps.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());//支持点击
        mTvAgreement.setText(ssb, TextView.BufferType.SPANNABLE);//有点击事件必须是TextView.BufferType.SPANNABLE

    }

    @Override
    public void onBackPressed() {
        // super may already dismiss the dialog. Back also finishes the owning activity, so
        // declining by back leaves the screen.
        super.onBackPressed();
        if (null != activity) {
            dismiss();
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // The callback runs before dismiss and must be non-null. Otherwise the tap throws
                // and the dialog stays open.
                mOnClickInterface.onClickAgree();
                dismiss();
                break;
            case R.id.tv_nouse:
                mOnClickInterface.onCliclNouse();
                dismiss();
                break;

        }

    }

    /**
     * 点击事件
     */
    public interface OnClickInterface {
        void onClickAgree();

        void onCliclNouse();

    }

}
