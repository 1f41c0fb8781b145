package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrodex.student.R;

public class LogoutDilog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private OnClickInterface mOnClickInterface;
    private TextView tvTitle, tvHint, tvCancle, tvSure;

    public LogoutDilog(Activity context, OnClickInterface mOnClickInterface) {
        super(context, R.style.mdialog);
        this.activity = context;
        this.mOnClickInterface = mOnClickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The context must be an Activity, because its window manager supplies the display width.
        // The dialog is 90% of display width: 1080 px gives 972.
        params.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.90);
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvHint = findViewById(R.id.tv_hint);
        tvCancle = findViewById(R.id.tv_cancle);
        tvSure = findViewById(R.id.tv_sure);

        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        tvTitle.setVisibility(View.VISIBLE);
        tvHint.setText("确定退出当前账号吗？");

    }

    @Override
    public void onClick(View v) {
        // Any click other than cancel counts as confirm. The dialog never dismisses itself. The
        // callback gets it and must close it.
        if (v == tvCancle) {
            mOnClickInterface.onCancle(this);
        } else {
            mOnClickInterface.onSure(this);
        }

    }

    //接口
    public interface OnClickInterface {
        void onCancle(Dialog dialog);

        void onSure(Dialog dialog);

    }

}
