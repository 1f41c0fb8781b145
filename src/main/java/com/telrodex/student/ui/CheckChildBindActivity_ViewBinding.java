/*
 * Binds CheckChildBindActivity's three view fields from the given root and gives tv_msg and
 * btn_next debounced click listeners. Both listeners call the activity's one onClick, which must
 * tell the two apart by the View it receives. Every lookup is required, so a missing id or a view
 * of the wrong class throws while binding. unbind may run only once; afterwards the fields are
 * null and both listeners are removed.
 */
package com.telrodex.student.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Wires CheckChildBindActivity's fields to activity_check_child_bind; the toolbar's tv_msg and
 * the next button route to onClick.
 */
public class CheckChildBindActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and the null check there turns a second unbind into an exception.
   */
  private CheckChildBindActivity target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the listener after those
   * fields are cleared.
   */
  private View tvAddChildView;
  private View btnNextView;

  public CheckChildBindActivity_ViewBinding(CheckChildBindActivity target) {
    // Uses the window's decor view as the root, so this works only once the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public CheckChildBindActivity_ViewBinding(final CheckChildBindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvAddChild' and method 'onClick'");
    target.tvAddChild = Utils.castView(view, R.id.tv_msg, "field 'tvAddChild'", TextView.class);
    tvAddChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerChild = Utils.findRequiredViewAsType(source, R.id.recycler_child, "field 'recyclerChild'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckChildBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddChild = null;
    target.recyclerChild = null;
    target.btnNext = null;

    tvAddChildView.setOnClickListener(null);
    tvAddChildView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
