/*
 * Fills DevicePermissionStatusActivity's three status labels and attaches debounced listeners to
 * four views that have no fields, each calling the activity's single onClick. Since none of the
 * clickable views is stored in the activity, onClick must identify them from the view it receives.
 * Only the binding keeps these views, so unbind can detach their listeners; it also clears the
 * three labels and can run only once.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Binds the three permission states of DevicePermissionStatusActivity and sends clicks on the three
 * rows and the service link to its onClick. unbind undoes both.
 */
public class DevicePermissionStatusActivity_ViewBinding implements Unbinder {
  private DevicePermissionStatusActivity target;

  /**
   * Held only by this binding; the activity has no field for this row.
   */
  private View layoutAccessibleView;

  private View tvServiceView;

  private View layoutUseageView;

  private View layoutLocationView;

  public DevicePermissionStatusActivity_ViewBinding(DevicePermissionStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevicePermissionStatusActivity_ViewBinding(final DevicePermissionStatusActivity target, View source) {
    this.target = target;

    View view;
    // The labels are only stored; the binding does not write their text.
    target.tvAccessibility = Utils.findRequiredViewAsType(source, R.id.tv_accessibility, "field 'tvAccessibility'", TextView.class);
    target.tvAppUse = Utils.findRequiredViewAsType(source, R.id.tv_app_use, "field 'tvAppUse'", TextView.class);
    target.tvPermissionLocation = Utils.findRequiredViewAsType(source, R.id.tv_permission_location, "field 'tvPermissionLocation'", TextView.class);
    // findRequiredView throws with "method 'onClick'" in its message if the row is missing.
    view = Utils.findRequiredView(source, R.id.layout_accessible, "method 'onClick'");
    layoutAccessibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service link is clickable only and shares onClick with the three rows.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_useage, "method 'onClick'");
    layoutUseageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onClick'");
    layoutLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevicePermissionStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccessibility = null;
    target.tvAppUse = null;
    target.tvPermissionLocation = null;

    // These four views were never stored in the activity, so this is the only place their
    // listeners are removed.
    layoutAccessibleView.setOnClickListener(null);
    layoutAccessibleView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    layoutUseageView.setOnClickListener(null);
    layoutUseageView = null;
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
  }
}
