/*
 * Looks up FeedbackListActivity's two tab headers, their text and underline views, and the
 * ViewPager under a root view, and stores them in the activity's fields. Taps on both headers are
 * sent to the activity's onClick. The one-argument constructor uses the window's decor view as the
 * root. unbind nulls the fields and detaches the two listeners, and a second call throws.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View layoutAllClickView;

  private View layoutReplyClickView;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so one instance receives both the RelativeLayout cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'layout_all' and method 'onClick'");
    target.layout_all = Utils.castView(view, R.id.layout_all, "field 'layout_all'", RelativeLayout.class);
    layoutAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // view_all and view_reply are plain View fields, so no type check is applied to them.
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    view = Utils.findRequiredView(source, R.id.layout_reply, "field 'layout_reply' and method 'onClick'");
    target.layout_reply = Utils.castView(view, R.id.layout_reply, "field 'layout_reply'", RelativeLayout.class);
    layoutReplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.view_reply = Utils.findRequiredView(source, R.id.view_reply, "field 'view_reply'");
    // The pager must be a ViewPager or this lookup throws.
    target.viewpage_feeback = Utils.findRequiredViewAsType(source, R.id.viewpage_feeback, "field 'viewpage_feeback'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListActivity target = this.target;
    // Because target is nulled right after this check, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_all = null;
    target.tv_all = null;
    target.view_all = null;
    target.layout_reply = null;
    target.tv_reply = null;
    target.view_reply = null;
    target.viewpage_feeback = null;

    // Removing the listeners drops their captured reference to the activity.
    layoutAllClickView.setOnClickListener(null);
    layoutAllClickView = null;
    layoutReplyClickView.setOnClickListener(null);
    layoutReplyClickView = null;
  }
}
