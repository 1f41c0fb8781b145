/*
 * Binds no fields, only click routing. The back icon and the two track rows are looked up in the
 * activity's window, and each gets a debounced listener that calls the activity's single onClick,
 * which must tell them apart by the clicked view's id. unbind detaches all three listeners.
 */
package com.telrodex.student.ui.parent.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Wires AboutTrackPositionActivity's three clickable views to its onClick handler.
 */
public class AboutTrackPositionActivity_ViewBinding implements Unbinder {
  private AboutTrackPositionActivity target;

  /**
   * Held only so unbind can detach the listener, since the activity has no field for this view.
   */
  private View viewImgBack;

  private View viewLayoutTrackPermission;

  private View viewLayoutTrackSetting;

  public AboutTrackPositionActivity_ViewBinding(AboutTrackPositionActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutTrackPositionActivity_ViewBinding(final AboutTrackPositionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_track_permission, "method 'onClick'");
    viewLayoutTrackPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_track_setting, "method 'onClick'");
    viewLayoutTrackSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call because target is already null. Unlike the other bindings, there are
    // no activity fields to clear here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLayoutTrackPermission.setOnClickListener(null);
    viewLayoutTrackPermission = null;
    viewLayoutTrackSetting.setOnClickListener(null);
    viewLayoutTrackSetting = null;
  }
}
