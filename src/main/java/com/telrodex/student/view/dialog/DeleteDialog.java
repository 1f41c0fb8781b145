/*
 * Confirmation dialog shown before deleting. The delete button calls
 * DeleteChildInterface.onClickDelete and then dismisses the dialog, while cancel only dismisses
 * it. An optional message replaces the layout's default prompt.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrodex.student.R;

//删除孩子信息弹框
public class DeleteDialog extends Dialog {

    private Activity activity;

    private TextView tvHint;
    private String message;

    private DeleteChildInterface mDeleteChildInterface;

    /**
     * Without a message, the layout's own prompt text is shown.
     */
    public DeleteDialog(Activity activity, DeleteChildInterface deleteChildInterface) {
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.mDeleteChildInterface = deleteChildInterface;
    }
    public DeleteDialog(Activity activity, String message, DeleteChildInterface deleteChildInterface) {
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.mDeleteChildInterface = deleteChildInterface;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_child);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90% of the display width in pixels.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9); //设置宽度
        window.setAttributes(lp);
        initView();
    }


    private void initView() {
        tvHint = findViewById(R.id.tv_hint_message);
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        // A null or empty message leaves the layout's text in place.
        if(!TextUtils.isEmpty(message)) tvHint.setText(message);
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The callback runs while the dialog is still showing, and the dialog is dismissed
            // right after it returns.
            mDeleteChildInterface.onClickDelete();
            dismiss();
        });

    }


    public interface DeleteChildInterface {
        void onClickDelete();
    }
}
