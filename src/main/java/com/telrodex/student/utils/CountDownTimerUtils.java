/*
 * Drives a resend-code button. Each tick shows the whole seconds left and blocks clicks, and the
 * finish restores the label and clickability. The caller gives the total and the interval in
 * milliseconds and must call start.
 */
package com.telrodex.student.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中显示剩余秒数且不可点击，结束后显示"重新获取"并可再次点击
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Activity mActivity;
    private final TextView mTextView;

    public CountDownTimerUtils(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A finishing activity stops the timer before its view is touched again; onFinish is not
        // called after cancel, so the button stays unclickable.
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows as "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
    }
}
