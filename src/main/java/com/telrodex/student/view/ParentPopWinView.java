/*
 * Inflates the menu layout, sends both rows' clicks to one listener and sizes the window from the
 * caller's width and height.
 */
package com.telrodex.student.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telrodex.student.R;

/**
 * The parent home's menu popup with two actions, switch child and add child; both go to the
 * given click listener, which tells them apart by id.
 */
public class ParentPopWinView extends PopupWindow {

    private View mainView;

    public ParentPopWinView(Activity activity, View.OnClickListener listener, int width, int height) {
        super(activity);
        // With a null parent, the layout root's own size attributes are not applied, so the
        // setWidth and setHeight calls below decide the size.
        mainView = LayoutInflater.from(activity).inflate(R.layout.popwin_parent_home, null);
        mainView.findViewById(R.id.layout_change_child).setOnClickListener(listener);
        mainView.findViewById(R.id.layout_add_child).setOnClickListener(listener);
        this.setContentView(mainView);
        this.setWidth(width);
        this.setHeight(height);
        // A transparent background with focus lets an outside tap or Back dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }
}
