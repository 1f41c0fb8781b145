/*
 * A full-width popup shown at the bottom of the screen that offers edit, delete and cancel for a
 * map item. The constructor inflates the layout and routes all three buttons to onClick. Edit and
 * delete are forwarded to the listener before the popup closes, while cancel only closes it.
 * showPopupWindow works as a toggle: it shows the popup when hidden and dismisses it when already
 * showing.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telrodex.student.R;
import com.telrodex.student.utils.DensityUtil;

/**
 * @类名描述：地图
 */
public class MapItemMorePopupWindow extends PopupWindow implements View.OnClickListener {
    private final Activity mActivity;
    private final OnPopClickListener listener;

    public MapItemMorePopupWindow(Activity mActivity, OnPopClickListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.map_item_more_layout, null);
        // Multiplying by 8 and then dividing by 8 leaves the screen width unchanged, so the popup
        // spans the whole width.
        int width = DensityUtil.getScreenWidth(mActivity) * 8 / 8;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0x6604040F));
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        // This drawable replaces the translucent one set above, so it is the background the popup
        // keeps; a non-null background is what lets outside touches dismiss a PopupWindow on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable());

        view.findViewById(R.id.map_more_edit).setOnClickListener(this);
        view.findViewById(R.id.map_more_delete).setOnClickListener(this);
        view.findViewById(R.id.map_more_cancel).setOnClickListener(this);
    }

    public void showPopupWindow(View parentView) {
        if (!this.isShowing()) {
            // 在底部显示popwindow
            this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_more_cancel:
                dismiss();
                break;
            case R.id.map_more_delete:
                // The position passed is always 0, and onPopCancel is never called from this class
                // because cancel only dismisses.
                listener.onPopDelete(0);
                dismiss();
                break;
            case R.id.map_more_edit:
                listener.onPopEdit(0);
                dismiss();
                break;
        }
    }

    public interface OnPopClickListener {
        void onPopCancel(int pos);

        void onPopDelete(int pos);

        void onPopEdit(int pos);
    }
}
