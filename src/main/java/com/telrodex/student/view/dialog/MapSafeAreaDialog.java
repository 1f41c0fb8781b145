/*
 * A centered confirmation dialog whose title, message and two button labels come from the
 * constructor. They are applied in initView, which runs only after onCreate has inflated the
 * layout. Both taps go to a CommentDilog.OnClickInterface that receives the dialog itself, so
 * closing it is left to the callback.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrodex.student.R;

public class MapSafeAreaDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private TextView tvTitle, tvHint, tvCancle, tvSure;
    /**
     * The callback type is CommentDilog's interface, not the nested OnClickInterface below, so
     * callers must implement CommentDilog's.
     */
    private CommentDilog.OnClickInterface mOnClickInterface;
    private String title;
    private String text;
    private String sureStr;
    private String cancleStr;

    public MapSafeAreaDialog(Activity activity, String title, String text, String sureStr, String cancleStr, CommentDilog.OnClickInterface onClickInterface) {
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
        setContentView(R.layout.dialog_map_safe_area);
        // Outside taps do not close the dialog, so one of the two buttons has to be used.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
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
        // The text argument replaces the hint set two lines above, so it is what the dialog shows.
        tvHint.setText(text);
        tvSure.setText(sureStr);
        tvCancle.setText(cancleStr);
        // A null or empty title hides the title view instead of leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Only the cancel and sure views have this listener, so any click that is not on cancel
        // counts as sure.
        if (view == tvCancle) {
            mOnClickInterface.onCancle(this);
        } else {
            mOnClickInterface.onSure(this);
        }
    }

    public interface OnClickInterface {
        void onCancle(Dialog dialog);

        void onSure(Dialog dialog);
    }
}
