/*
 * Connects DiscoveryFragment's annotated view fields and its click handler to views in the
 * fragment's inflated layout, and releases them again. The constructor looks up each required view
 * in source, casts it to the field's type, and attaches click listeners to four views that all
 * route to target.onClick, which then switches on the view id. unbind may be called once; after it
 * the fragment's view fields are null and the four views have no listeners.
 */
package com.telrodex.student.ui.parent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private DiscoveryFragment target;

  /**
   * The click-bound views are kept so unbind can detach their listeners.
   */
  private View viewGrowupReport;

  private View viewSystemMessage;

  private View viewImgClose;

  private View viewTvOpen;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view has another type, so the layout and the fields must stay
    // in step.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgNewReport = Utils.findRequiredViewAsType(source, R.id.img_new_report, "field 'imgNewReport'", ImageView.class);
    target.imgNewNotice = Utils.findRequiredViewAsType(source, R.id.img_new_notice, "field 'imgNewNotice'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutNotificationTips = Utils.findRequiredViewAsType(source, R.id.layout_notification_tips, "field 'layoutNotificationTips'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_growup_report, "method 'onClick'");
    viewGrowupReport = view;
    // DebouncingOnClickListener ignores further clicks until the current one's main-thread post
    // has run, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sysytem_message, "method 'onClick'");
    viewSystemMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.imgNewReport = null;
    target.imgNewNotice = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.layoutNotificationTips = null;

    // Listeners are removed so these views stop holding the anonymous listeners that reference the
    // fragment.
    viewGrowupReport.setOnClickListener(null);
    viewGrowupReport = null;
    viewSystemMessage.setOnClickListener(null);
    viewSystemMessage = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
  }
}
