/*
 * Looks up the icon, name, duration and time views of a usage row and stores them in the holder's
 * fields. unbind may run only once: it drops the holder reference and all four fields.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class ChildUsageAdapter$ChildUsageHolder_ViewBinding implements Unbinder {
  private ChildUsageAdapter.ChildUsageHolder target;

  public ChildUsageAdapter$ChildUsageHolder_ViewBinding(ChildUsageAdapter.ChildUsageHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found in the row or the view has a different class; the
    // quoted name identifies the field in the error.
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildUsageAdapter.ChildUsageHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.tvAppName = null;
    target.tvUseTime = null;
    target.tvTime = null;
  }
}
