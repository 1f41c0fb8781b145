/*
 * Connects the ten view fields of a report row holder to views in the row layout, and clears them
 * again on unbind. The constructor looks up each view by resource id through Butter Knife's Utils.
 * A lookup fails at once if a required view is missing or has the wrong type. unbind may run only
 * once: it drops the holder reference and nulls every field.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class MultiListAdapter$ReportHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled here; unbind sets this to null, which marks the binding as used
   * up.
   */
  private MultiListAdapter.ReportHolder target;

  public MultiListAdapter$ReportHolder_ViewBinding(MultiListAdapter.ReportHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name as a description, so a missing or mistyped view is
    // reported against that field. The requested class must match the view, so imgChildAvatar
    // needs a CircleImageView in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutReportInfo = Utils.findRequiredViewAsType(source, R.id.layout_report_info, "field 'layoutReportInfo'", LinearLayout.class);
    target.imgChildAvatar = Utils.findRequiredViewAsType(source, R.id.img_child_avatar, "field 'imgChildAvatar'", CircleImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.imgUnread = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'imgUnread'", ImageView.class);
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.tvUseAllTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_use_all_time_long, "field 'tvUseAllTimeLong'", TextView.class);
    target.tvUseDateLong = Utils.findRequiredViewAsType(source, R.id.tv_use_date_long, "field 'tvUseDateLong'", TextView.class);
    target.tvAlwaysUseTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_always_use_time_long, "field 'tvAlwaysUseTimeLong'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiListAdapter.ReportHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.layoutReportInfo = null;
    target.imgChildAvatar = null;
    target.tvChildName = null;
    target.imgUnread = null;
    target.tvReportDate = null;
    target.tvUseAllTimeLong = null;
    target.tvUseDateLong = null;
    target.tvAlwaysUseTimeLong = null;
  }
}
