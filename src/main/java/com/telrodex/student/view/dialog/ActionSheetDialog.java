/*
 * Builds a bottom-anchored option sheet in steps. builder inflates the layout and creates the
 * dialog, setTitle and addSheetItem configure it, setSheetItems turns the stored items into rows,
 * and show displays it. builder must run first, since the other calls use the views and dialog it
 * creates. setSheetItems must run after setTitle and the last addSheetItem, or the rows and
 * dividers will not match them. Every row and the cancel button close the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrodex.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项弹框：标题、若干选项和“取消”
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * The default display gives the screen width that builder sets as the sheet's minimum width.
     */
    private final Display display;
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout layoutContent;
    private final List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        txtTitle = view.findViewById(R.id.txt_title);
        layoutContent = view.findViewById(R.id.layout_sheet_content);
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Left-bottom gravity with zero x and y offsets pins the window to the bottom-left corner,
        // so with its full-screen minimum width the sheet spans the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    /**
     * @param color null is blue
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // Items are only stored here; nothing shows until setSheetItems builds the rows.
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * Puts the added items into the sheet; each one tells its listener its place counted from 1
     * and closes the sheet.
     */
    public void setSheetItems() {
        // Clearing first lets setSheetItems run again without duplicating rows.
        layoutContent.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItemList.size(); i++) {
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);

            // A divider goes between items and, when the title is visible, between it and the
            // first item. With no title, the first item has no divider above it.
            if (i > 0 || txtTitle.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2E3C3C43));
                // The divider is half a dp thick but at least one pixel: at density 1.5 it is
                // 0.75, truncated to 0 and raised to 1.
                layoutContent.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
            }

            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            SheetItemColor color = sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color;
            textView.setTextColor(ContextCompat.getColor(context, color.getColorRes()));
            textView.setOnClickListener(v -> {
                if (sheetItem.itemClickListener != null) {
                    sheetItem.itemClickListener.onClick(index);
                }
                dialog.dismiss();
            });
            // Rows are 50 dp tall, which is 150 px at density 3.
            layoutContent.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener itemClickListener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * The colours an item can take. Each maps to a colour resource that is resolved when the rows
     * are built.
     */
    public enum SheetItemColor {
        Blue(R.color.color_007AFF), Red(R.color.color_FFFF3B30);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }

        public int getColorRes() {
            return colorRes;
        }
    }
}
