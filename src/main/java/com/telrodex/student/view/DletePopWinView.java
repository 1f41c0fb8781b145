/*
 * Shows a popup holding a single delete label, whose click goes to the caller's listener, centred
 * horizontally just above an anchor view.
 */
package com.telrodex.student.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrodex.student.R;

public class DletePopWinView  extends PopupWindow {

    private View mainView;
    private TextView tvDelete;
    private int popupWidth;
    private int popupHeight;

    public DletePopWinView(Activity activity, View.OnClickListener listener, int width, int height) {
        super(activity);
        //实例化布局
        mainView = LayoutInflater.from(activity).inflate(R.layout.popwin_delete, null);
        //实例化控件
        tvDelete = mainView.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(listener);
        this.setContentView(mainView);
        //设置窗口的宽高
        this.setWidth(width);
        this.setHeight(height);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);

        // 计算 PopupWindow 宽和高
        mainView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = mainView.getMeasuredWidth();
        popupHeight = mainView.getMeasuredHeight();
    }

    /**
     * 显示
     */
    public void show(View showView) {
        // 相对 View 组件位置
        int[] location = new int[2];
        showView.getLocationOnScreen(location);

        // 让PopupWindow在View的上方显示
        this.showAtLocation(showView,
                Gravity.NO_GRAVITY,
                location[0] + showView.getWidth()/2  - popupWidth/2,
                location[1] - popupHeight - 10
        );
        this.update();
    }


}
