/*
 * Generic two-button confirmation dialog. The title, message and both button labels come from the
 * constructor and are applied when initView runs in onCreate. The cancel button calls onCancle,
 * and any other click calls onSure, each with the dialog, so the caller decides when to dismiss
 * it.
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

public class CommentDilog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private TextView tvTitle;
    private TextView tvHint;
    private TextView tvCancle;
    private TextView tvSure;
    private OnClickInterface mOnClickInterface;
    private String title;
    private String text;
    private String sureStr;
    private String cancleStr;

    public CommentDilog(Activity activity, String title, String text, String sureStr, String cancleStr, OnClickInterface onClickInterface) {
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.sureStr = sureStr;
        this.cancleStr = cancleStr;
        this.mOnClickInterface = onClickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90% of the display width in pixels.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9); //设置宽度
        window.setAttributes(lp);
        initView();
    }


    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvHint = findViewById(R.id.tv_hint);
        tvCancle = findViewById(R.id.tv_cancle);
        tvSure = findViewById(R.id.tv_sure);

        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        tvHint.setText("确定退出当前账号吗？");

        tvTitle.setText(title);
        // This replaces the hint set just above with the caller's text. A null text shows an empty
        // line.
        tvHint.setText(text);
        tvSure.setText(sureStr);
        tvCancle.setText(cancleStr);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons have listeners, so every click that is not cancel is the confirm
        // button.
        if (v == tvCancle) {
            mOnClickInterface.onCancle(CommentDilog.this);
        } else {
            mOnClickInterface.onSure(CommentDilog.this);
        }
    }

    /**
     * Neither callback dismisses the dialog itself; the implementer must do it.
     */
    public interface OnClickInterface {
        void onSure(Dialog dialog);

        void onCancle(Dialog dialog);

    }
}
