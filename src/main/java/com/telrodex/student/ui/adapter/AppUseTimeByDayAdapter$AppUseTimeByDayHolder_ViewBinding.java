/*
 * Looks up the name, duration, icon and date views of one usage-entry row and stores them in the
 * holder's fields. The constructor does the lookups. unbind may run only once: it drops the holder
 * reference and all four view fields.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class AppUseTimeByDayAdapter$AppUseTimeByDayHolder_ViewBinding implements Unbinder {
  private AppUseTimeByDayAdapter.AppUseTimeByDayHolder target;

  public AppUseTimeByDayAdapter$AppUseTimeByDayHolder_ViewBinding(
      AppUseTimeByDayAdapter.AppUseTimeByDayHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // class; the quoted field name is used in that error message.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AppUseTimeByDayAdapter.AppUseTimeByDayHolder target = this.target;
    // Calling unbind twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvUseTime = null;
    target.imgAppIcon = null;
    target.tvDate = null;
  }
}
