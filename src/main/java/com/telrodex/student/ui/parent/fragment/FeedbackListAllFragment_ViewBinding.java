/*
 * Fills the fragment's list, refresh layout, empty view and two write entries from the inflated
 * view, and routes clicks on both entries to the same onClick. The constructor and unbind form a
 * pair: every field set and listener attached in the first is cleared in the second. The binding
 * keeps its own references to the clickable views so it can detach their listeners after the
 * fragment's fields are gone.
 */
package com.telrodex.student.ui.parent.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;

/**
 * Binds the feedback list, its refresh layout and empty view, and sends clicks on both write
 * entries to the fragment's onClick. unbind undoes both.
 */
public class FeedbackListAllFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so it also marks whether the binding has already
   * been undone.
   */
  private FeedbackListAllFragment target;

  /**
   * Kept apart from target.layout_bottom_write because unbind nulls that field before it detaches
   * this view's listener.
   */
  private View layoutBottomWriteView;

  private View layoutRightWriteView;

  public FeedbackListAllFragment_ViewBinding(final FeedbackListAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without the
    // entry fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.layout_bottom_write, "field 'layout_bottom_write' and method 'onClick'");
    target.layout_bottom_write = Utils.castView(view, R.id.layout_bottom_write, "field 'layout_bottom_write'", LinearLayout.class);
    layoutBottomWriteView = view;
    // Debounced: a repeat click arriving before the previous one is dispatched is dropped. The
    // clicked view is passed on so onClick can tell the two write entries apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.feebackRefresh = Utils.findRequiredViewAsType(source, R.id.feeback_refresh_layout, "field 'feebackRefresh'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_right_write, "field 'layout_right_write' and method 'onClick'");
    target.layout_right_write = Utils.castView(view, R.id.layout_right_write, "field 'layout_right_write'", LinearLayout.class);
    layoutRightWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackListAllFragment target = this.target;
    // A second unbind fails loudly instead of touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bottom_write = null;
    target.mRecyclerView = null;
    target.feebackRefresh = null;
    target.layout_empty = null;
    target.layout_right_write = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reach it.
    layoutBottomWriteView.setOnClickListener(null);
    layoutBottomWriteView = null;
    layoutRightWriteView.setOnClickListener(null);
    layoutRightWriteView = null;
  }
}
