/*
 * Looks up the icon, name, progress bar, use time and divider of an app-statistics row and stores
 * them in the holder's fields. unbind may run only once: it drops the holder reference and all
 * five fields.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class ChildStatisticsAdapter$ChildStatistics_ViewBinding implements Unbinder {
  private ChildStatisticsAdapter.ChildStatistics target;

  public ChildStatisticsAdapter$ChildStatistics_ViewBinding(ChildStatisticsAdapter.ChildStatistics target,
      View source) {
    this.target = target;

    // A lookup throws when its id is absent from the row or the found view has another class; the
    // quoted field name appears in that message.
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.appUsageProgress = Utils.findRequiredViewAsType(source, R.id.app_usage_progress, "field 'appUsageProgress'", ProgressBar.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    // The divider is looked up without a type because it is only shown or hidden.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ChildStatisticsAdapter.ChildStatistics target = this.target;
    // A repeated unbind hits this check because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.tvAppName = null;
    target.appUsageProgress = null;
    target.tvUseTime = null;
    target.viewLine = null;
  }
}
