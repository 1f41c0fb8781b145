/*
 * Binds the views of MapSafeAreaActivity's layout to the activity's fields and sends clicks on
 * twelve of them to the activity's single onClick(View) handler. The constructor finds each view
 * by id under the source view, casts it to the field's type and stores it on the target. Each
 * clickable view is also kept in a private field here, so unbind can detach its listener. unbind
 * is meant to run once after binding: it nulls the target's view fields, clears every listener,
 * and throws if called again.
 */
package com.telrodex.student.ui.parent.map;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class MapSafeAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings have already been
   * cleared.
   */
  private MapSafeAreaActivity target;

  /**
   * Held only so unbind can remove the back button's click listener; the other View fields below
   * serve the same role for their own clickable views.
   */
  private View imgBackView;

  private View imgMapAreaAvatarView;

  private View tvAreaSaveView;

  private View checkRemindView;

  private View checkRemindArrivalView;

  private View checkRemindLeaveView;

  private View layoutRemarkView;

  private View tvCloseView;

  private View imgAreaAddView;

  private View tvRadiusAddView;

  private View tvRadiusSubView;

  private View layoutAddressView;

  public MapSafeAreaActivity_ViewBinding(MapSafeAreaActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; this must run after setContentView, or findRequiredView finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public MapSafeAreaActivity_ViewBinding(final MapSafeAreaActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the error thrown when the id is missing; this view is
    // both an activity field and a click source.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables its
    // shared flag, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which receives the clicked view so
        // it can branch on its id.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call; no reference is kept here because unbind has no listener to clear on them.
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.homeTrackMap = Utils.findRequiredViewAsType(source, R.id.home_track_map, "field 'homeTrackMap'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_map_area_avatar, "field 'mImgAreaAvatar' and method 'onClick'");
    target.mImgAreaAvatar = Utils.castView(view, R.id.img_map_area_avatar, "field 'mImgAreaAvatar'", CircleImageView.class);
    imgMapAreaAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_save, "field 'mTvAreaSave' and method 'onClick'");
    target.mTvAreaSave = Utils.castView(view, R.id.tv_area_save, "field 'mTvAreaSave'", TextView.class);
    tvAreaSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutArea = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'mLayoutArea'", LinearLayout.class);
    target.mTvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'mTvRemarkTitle'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mEditNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEditNum'", EditText.class);
    target.mRadiusNum = Utils.findRequiredViewAsType(source, R.id.tv_radius_num, "field 'mRadiusNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    // The check boxes are bound through a click listener, not a checked-change listener, so the
    // handler sees user taps but not programmatic setChecked calls.
    view = Utils.findRequiredView(source, R.id.check_remind, "field 'mCheckRemind' and method 'onClick'");
    target.mCheckRemind = Utils.castView(view, R.id.check_remind, "field 'mCheckRemind'", CheckBox.class);
    checkRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_remind_arrival, "field 'mCheckArrival' and method 'onClick'");
    target.mCheckArrival = Utils.castView(view, R.id.check_remind_arrival, "field 'mCheckArrival'", CheckBox.class);
    checkRemindArrivalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_remind_leave, "field 'mCheckLeave' and method 'onClick'");
    target.mCheckLeave = Utils.castView(view, R.id.check_remind_leave, "field 'mCheckLeave'", CheckBox.class);
    checkRemindLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutRemarkInfo = Utils.findRequiredViewAsType(source, R.id.layout_remark_info, "field 'mLayoutRemarkInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_remark, "field 'mLayoutRemark' and method 'onClick'");
    target.mLayoutRemark = Utils.castView(view, R.id.layout_remark, "field 'mLayoutRemark'", RelativeLayout.class);
    layoutRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the three after it only carry a click handler, so no activity field is
    // assigned and the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_area_add, "method 'onClick'");
    imgAreaAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radius_add, "method 'onClick'");
    tvRadiusAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radius_sub, "method 'onClick'");
    tvRadiusSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSafeAreaActivity target = this.target;
    // A second unbind fails fast here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so activity code must not touch them once
    // unbind has run.
    target.imgBack = null;
    target.tvSet = null;
    target.homeTrackMap = null;
    target.mRecyclerView = null;
    target.mImgAreaAvatar = null;
    target.mTvAreaSave = null;
    target.mLayoutArea = null;
    target.mTvRemarkTitle = null;
    target.mTvRemark = null;
    target.mEditNum = null;
    target.mRadiusNum = null;
    target.mTvAddress = null;
    target.mTvDetails = null;
    target.mCheckRemind = null;
    target.mCheckArrival = null;
    target.mCheckLeave = null;
    target.mLayoutRemarkInfo = null;
    target.mLayoutRemark = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMapAreaAvatarView.setOnClickListener(null);
    imgMapAreaAvatarView = null;
    tvAreaSaveView.setOnClickListener(null);
    tvAreaSaveView = null;
    checkRemindView.setOnClickListener(null);
    checkRemindView = null;
    checkRemindArrivalView.setOnClickListener(null);
    checkRemindArrivalView = null;
    checkRemindLeaveView.setOnClickListener(null);
    checkRemindLeaveView = null;
    layoutRemarkView.setOnClickListener(null);
    layoutRemarkView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    imgAreaAddView.setOnClickListener(null);
    imgAreaAddView = null;
    tvRadiusAddView.setOnClickListener(null);
    tvRadiusAddView = null;
    tvRadiusSubView.setOnClickListener(null);
    tvRadiusSubView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
  }
}
