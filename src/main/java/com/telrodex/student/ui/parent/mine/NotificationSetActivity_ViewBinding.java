/*
 * Connects NotificationSetActivity's views to its fields, routes taps to its onClick, and undoes
 * both in unbind. The constructor finds each required view by id under source, casts it to the
 * field's type and assigns it to the target. The four clickable views also get a
 * DebouncingOnClickListener that calls target.onClick with the tapped view, which is why onClick
 * can compare view against those fields. Those views are kept here as well, so unbind can remove
 * their listeners after it has cleared the activity's fields.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class NotificationSetActivity_ViewBinding implements Unbinder {
  private NotificationSetActivity target;

  private View imgOpenNotifiClick;
  private View layoutGoOpenClick;
  private View imgReportPushClick;
  private View imgSafetyPushClick;

  public NotificationSetActivity_ViewBinding(NotificationSetActivity target) {
    // The search starts from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationSetActivity_ViewBinding(final NotificationSetActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, Utils raises an error that quotes this
    // description string.
    view = Utils.findRequiredView(source, R.id.img_open_notification, "field 'imgOpenNotifi' and method 'onClick'");
    target.imgOpenNotifi = Utils.castView(view, R.id.img_open_notification, "field 'imgOpenNotifi'", ImageView.class);
    imgOpenNotifiClick = view;
    // DebouncingOnClickListener ignores taps that arrive before its posted reset runs on the main
    // thread. The guard is shared by all such listeners, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutNotifi = Utils.findRequiredViewAsType(source, R.id.layout_notifi, "field 'layoutNotifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_go_open, "field 'layoutGoOpen' and method 'onClick'");
    target.layoutGoOpen = Utils.castView(view, R.id.layout_go_open, "field 'layoutGoOpen'", RelativeLayout.class);
    layoutGoOpenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSysytemNotifiPermission = Utils.findRequiredViewAsType(source, R.id.tv_sysytem_notifi_permission, "field 'tvSysytemNotifiPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_reportPush, "field 'imgReportPush' and method 'onClick'");
    target.imgReportPush = Utils.castView(view, R.id.img_reportPush, "field 'imgReportPush'", ImageView.class);
    imgReportPushClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_safetyPush, "field 'imgSafetyPush' and method 'onClick'");
    target.imgSafetyPush = Utils.castView(view, R.id.img_safetyPush, "field 'imgSafetyPush'", ImageView.class);
    imgSafetyPushClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSetActivity target = this.target;
    // A second unbind call is rejected; target is cleared first so that the next call can detect
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOpenNotifi = null;
    target.layoutNotifi = null;
    target.layoutGoOpen = null;
    target.tvSysytemNotifiPermission = null;
    target.imgReportPush = null;
    target.imgSafetyPush = null;

    // The listeners are removed through the references kept here, because the activity fields were
    // set to null just above.
    imgOpenNotifiClick.setOnClickListener(null);
    imgOpenNotifiClick = null;
    layoutGoOpenClick.setOnClickListener(null);
    layoutGoOpenClick = null;
    imgReportPushClick.setOnClickListener(null);
    imgReportPushClick = null;
    imgSafetyPushClick.setOnClickListener(null);
    imgSafetyPushClick = null;
  }
}
