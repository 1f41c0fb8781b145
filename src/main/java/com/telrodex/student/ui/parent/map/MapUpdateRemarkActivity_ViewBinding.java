/*
 * Connects MapUpdateRemarkActivity to its layout. It assigns mEditRemark and attaches debounced
 * click listeners to the back, clear and confirm views. All three listeners call the activity's
 * single onClick, which chooses the action by view id. unbind undoes this and may run only once
 * per binding.
 */
package com.telrodex.student.ui.parent.map;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class MapUpdateRemarkActivity_ViewBinding implements Unbinder {
  private MapUpdateRemarkActivity target;

  private View imgBackView;
  private View imgRemarkCloseView;
  private View tvRemarkConfirmView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MapUpdateRemarkActivity_ViewBinding(MapUpdateRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapUpdateRemarkActivity_ViewBinding(final MapUpdateRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails at once when the id is missing from the layout. The error
    // message names the quoted field or method.
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'mEditRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_remark_close, "method 'onClick'");
    imgRemarkCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_confirm, "method 'onClick'");
    tvRemarkConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before anything else makes a second unbind throw instead of repeating the
    // work. Removing the listeners also stops the views from holding references to the activity.
    MapUpdateRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditRemark = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRemarkCloseView.setOnClickListener(null);
    imgRemarkCloseView = null;
    tvRemarkConfirmView.setOnClickListener(null);
    tvRemarkConfirmView = null;
  }
}
