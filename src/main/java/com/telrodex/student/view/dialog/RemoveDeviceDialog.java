/*
 * A confirmation dialog for removing a device, sized in onCreate to 90% of the screen width. The
 * remove button calls the listener's onClickSure and then dismisses. The cancel button only
 * dismisses and does not notify the listener.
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

public class RemoveDeviceDialog extends Dialog {

    private Activity activity;
    private OnClickInterface mOnClickInterface;
    private TextView tvCancelRemove;
    private TextView tvRemove;

    public RemoveDeviceDialog(Activity activity, OnClickInterface onClickInterface) {
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.mOnClickInterface = onClickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remove_device);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();//获取设备宽度
        // The cast truncates; for example, a 1080-pixel display gives a width of 972.
        lp.width = (int) (width * 0.9);//宽度为设备宽度的0.9
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        tvCancelRemove = findViewById(R.id.tv_cancel_remove);
        tvRemove = findViewById(R.id.tv_remove);
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the dialog is still showing.
                mOnClickInterface.onClickSure();
                dismiss();
            }
        });
        tvCancelRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnClickInterface {
        void onClickSure();
    }
}
