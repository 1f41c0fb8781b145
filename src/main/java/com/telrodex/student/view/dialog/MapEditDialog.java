/*
 * Bottom action sheet for a map point that wraps a plain Dialog rather than extending one.
 * builder() inflates the edit, delete and cancel layout, stretches it to the screen width, docks
 * it at the bottom-left and returns this for chaining. show() then displays it. Edit and delete
 * are reported to MapItemMorePopupWindow.OnPopClickListener, always with position 0, and every
 * option closes the sheet. builder() must run before show() or any click.
 */
package com.telrodex.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telrodex.student.R;

/**
 * 地图编辑点
 */
public class MapEditDialog implements View.OnClickListener {
    private final Context context;
    private final MapItemMorePopupWindow.OnPopClickListener listener;
    private Dialog dialog;
    private final Display display;

    public MapEditDialog(Context context, MapItemMorePopupWindow.OnPopClickListener listener) {
        this.context = context;
        this.listener = listener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is captured once here. Its width is read later, when builder() runs.
        display = windowManager.getDefaultDisplay();
    }


    public MapEditDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.map_item_more_layout, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // All three options share this object's onClick, which tells them apart by view id.
        view.findViewById(R.id.map_more_edit).setOnClickListener(this);
        view.findViewById(R.id.map_more_delete).setOnClickListener(this);
        view.findViewById(R.id.map_more_cancel).setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Left and bottom gravity with zero offsets pins the sheet to the bottom-left corner. With
        // the minimum width set to the screen width, it spans the whole bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        return this;
    }

    public void show() {
        // Before builder() has run, dialog is null, so show() does nothing.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_more_edit:
                // The listener always receives 0, whichever point the sheet was opened for.
                listener.onPopEdit(0);
                dialog.dismiss();
                break;
            case R.id.map_more_delete:
                listener.onPopDelete(0);
                dialog.dismiss();
                break;
            case R.id.map_more_cancel:
                // Cancel only closes the sheet; the listener is not told.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnPopClickListener {
        void onPopEdit(int position);

        void onPopDelete(int position);

        void onPopCancel(int position);
    }
}
