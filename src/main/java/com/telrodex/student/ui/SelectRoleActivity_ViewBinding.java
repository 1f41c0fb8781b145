/*
 * Binds SelectRoleActivity's btnParent and btnChild from the given root and gives each a debounced
 * listener that calls onClick. onClick compares the View it receives with these two fields, so
 * both fields are assigned here before any click can arrive. unbind clears both fields and both
 * listeners, and it may run only once.
 */
package com.telrodex.student.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Wires SelectRoleActivity's two role buttons to its layout and routes both clicks to onClick.
 */
public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  private View btnParentView;
  private View btnChildView;

  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    // The decor view holds the content only after setContentView, so this constructor must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_parent, "field 'btnParent' and method 'onClick'");
    target.btnParent = Utils.castView(view, R.id.btn_parent, "field 'btnParent'", AppCompatButton.class);
    btnParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_child, "field 'btnChild' and method 'onClick'");
    target.btnChild = Utils.castView(view, R.id.btn_child, "field 'btnChild'", AppCompatButton.class);
    btnChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.btnParent = null;
    target.btnChild = null;

    // The listeners capture the activity; removing them frees it from the buttons.
    btnParentView.setOnClickListener(null);
    btnParentView = null;
    btnChildView.setOnClickListener(null);
    btnChildView = null;
  }
}
