/*
 * Eight activity fields are filled from the layout, and five of those views are also clickable,
 * all sharing the activity's onClick, so that method must branch on the clicked view's id.
 * Separate view references are kept for the clickable ones so unbind can clear the activity's
 * fields first and detach listeners afterwards. A binding is single-use: after unbind, a new
 * instance is needed.
 */
package com.telrodex.student.ui.parent.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

/**
 * Wires MapTrackActivity's fields and click handler to activity_map_track. unbind reverses this.
 */
public class MapTrackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private MapTrackActivity target;

  /**
   * Same object as target.imgBack; this separate reference survives unbind's clearing of the
   * activity field.
   */
  private View viewImgBack;

  private View viewTvSet;

  private View viewLayoutNavigation;

  private View viewImgChildAvatar;

  private View viewImgParentAvatar;

  public MapTrackActivity_ViewBinding(MapTrackActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MapTrackActivity_ViewBinding(final MapTrackActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so a layout type change shows up at
    // bind time.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here; what each one does is decided inside the activity's
        // onClick.
        target.onClick(p0);
      }
    });
    target.mTvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'mTvNavigation'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The map view is only stored; this binding does not forward any lifecycle calls to it.
    target.homeTrackMap = Utils.findRequiredViewAsType(source, R.id.home_track_map, "field 'homeTrackMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", LinearLayout.class);
    viewLayoutNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_child_avatar, "field 'mImgChild' and method 'onClick'");
    target.mImgChild = Utils.castView(view, R.id.img_child_avatar, "field 'mImgChild'", CircleImageView.class);
    viewImgChildAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_parent_avatar, "field 'mImgParent' and method 'onClick'");
    target.mImgParent = Utils.castView(view, R.id.img_parent_avatar, "field 'mImgParent'", CircleImageView.class);
    viewImgParentAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, even if a step below fails.
    this.target = null;

    target.imgBack = null;
    target.mTvNavigation = null;
    target.mRecyclerView = null;
    target.homeTrackMap = null;
    target.layoutNavigation = null;
    target.tvSet = null;
    target.mImgChild = null;
    target.mImgParent = null;

    // The listeners hold the activity through the captured target, so detaching them stops the
    // views from reaching it.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLayoutNavigation.setOnClickListener(null);
    viewLayoutNavigation = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewImgChildAvatar.setOnClickListener(null);
    viewImgChildAvatar = null;
    viewImgParentAvatar.setOnClickListener(null);
    viewImgParentAvatar = null;
  }
}
