/*
 * Attaches the five views of a statistics row to UseStatisticsHolder. The constructor finds each
 * view by id, checks its type where one is given, and assigns the field. unbind later nulls every
 * field and marks the binding as spent, so a second call throws.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Connects UseStatisticsHolder's five fields to the views of item_use_statistics.
 */
public class UseStatisticsAdapter$UseStatisticsHolder_ViewBinding implements Unbinder {
  private UseStatisticsAdapter.UseStatisticsHolder target;

  public UseStatisticsAdapter$UseStatisticsHolder_ViewBinding(UseStatisticsAdapter.UseStatisticsHolder target,
      View source) {
    this.target = target;

    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    // The progress view must be a ProgressBar, because the holder calls setMax and setProgress on
    // it.
    target.appUsageProgress = Utils.findRequiredViewAsType(source, R.id.app_usage_progress, "field 'appUsageProgress'", ProgressBar.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    // The divider is only checked for presence, since it is used as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    UseStatisticsAdapter.UseStatisticsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.tvAppName = null;
    target.appUsageProgress = null;
    target.tvUseTime = null;
    target.viewLine = null;
  }
}
