/*
 * Connects ChildInfoFragment's view fields to views in its inflated layout, routes clicks on five
 * of them into its onClick, and reverses all of it in unbind. The constructor looks up each id
 * under source and assigns it to the matching field on the target. The five clickable views are
 * also kept in this class's own fields, so unbind can detach their listeners after the target's
 * fields are cleared. A binding can be undone only once: unbind clears target and throws if called
 * again.
 */
package com.telrodex.student.ui.parent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class ChildInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as its already-cleared flag.
   */
  private ChildInfoFragment target;

  private View layoutChildInfoView;

  private View tvAddChildView;

  private View tvLoginView;

  private View layoutPhoneInfoView;

  private View layoutPermissionStatusView;

  public ChildInfoFragment_ViewBinding(final ChildInfoFragment target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click listener.
    View view;
    // findRequiredView throws with the given description if the id is absent from source, and
    // castView throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.layout_child_info, "field 'layoutChildInfo' and method 'onClick'");
    target.layoutChildInfo = Utils.castView(view, R.id.layout_child_info, "field 'layoutChildInfo'", RelativeLayout.class);
    layoutChildInfoView = view;
    // Each listener forwards to the single onClick, which dispatches by view identity, so the
    // target field must be assigned before clicks arrive, as this constructor does. ButterKnife's
    // debouncing listener suppresses a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.relateNoChild = Utils.findRequiredViewAsType(source, R.id.relate_no_child, "field 'relateNoChild'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_child, "field 'tvAddChild' and method 'onClick'");
    target.tvAddChild = Utils.castView(view, R.id.tv_add_child, "field 'tvAddChild'", TextView.class);
    tvAddChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relateChild = Utils.findRequiredViewAsType(source, R.id.relate_child, "field 'relateChild'", RelativeLayout.class);
    target.imgChild = Utils.findRequiredViewAsType(source, R.id.img_child_icon, "field 'imgChild'", CircleImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'tvStepCount'", TextView.class);
    target.imgBattery = Utils.findRequiredViewAsType(source, R.id.img_battery, "field 'imgBattery'", ImageView.class);
    target.tvBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tv_battery_percent, "field 'tvBatteryPercent'", TextView.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone_info, "field 'layoutPhoneInfo' and method 'onClick'");
    target.layoutPhoneInfo = Utils.castView(view, R.id.layout_phone_info, "field 'layoutPhoneInfo'", LinearLayout.class);
    layoutPhoneInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_permission_status, "field 'layoutPermissionStatus' and method 'onClick'");
    target.layoutPermissionStatus = Utils.castView(view, R.id.layout_permission_status, "field 'layoutPermissionStatus'", LinearLayout.class);
    layoutPermissionStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPhoneMode = Utils.findRequiredViewAsType(source, R.id.tv_phone_mode, "field 'tvPhoneMode'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvSystemStatus = Utils.findRequiredViewAsType(source, R.id.tv_system_status, "field 'tvSystemStatus'", TextView.class);
    target.imgOnlineStatus = Utils.findRequiredViewAsType(source, R.id.img_online_status, "field 'imgOnlineStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChildInfoFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from a layout that is being
    // torn down.
    target.layoutChildInfo = null;
    target.relateNoChild = null;
    target.tvAddChild = null;
    target.relateChild = null;
    target.imgChild = null;
    target.tvChildName = null;
    target.tvStepCount = null;
    target.imgBattery = null;
    target.tvBatteryPercent = null;
    target.layoutLogin = null;
    target.tvLogin = null;
    target.layoutPhoneInfo = null;
    target.layoutPermissionStatus = null;
    target.tvPhoneMode = null;
    target.tvOnline = null;
    target.tvSystemStatus = null;
    target.imgOnlineStatus = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // target.
    layoutChildInfoView.setOnClickListener(null);
    layoutChildInfoView = null;
    tvAddChildView.setOnClickListener(null);
    tvAddChildView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    layoutPhoneInfoView.setOnClickListener(null);
    layoutPhoneInfoView = null;
    layoutPermissionStatusView.setOnClickListener(null);
    layoutPermissionStatusView = null;
  }
}
