/*
 * Binds PersonalUseDetailActivity's title, toolbar and app bar, its header views (avatar, child
 * name and background image), its refresh layout and its recycler view. Taps on the back icon go
 * to the activity's onClick. The back icon is the only view with a listener, so it is the only one
 * whose raw reference is kept for unbind.
 */
package com.telrodex.student.ui.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class PersonalUseDetailActivity_ViewBinding implements Unbinder {
  private PersonalUseDetailActivity target;

  /**
   * Same object as target.imgBack; unbind uses it to remove the listener after the activity field
   * has been nulled.
   */
  private View imgBackView;

  public PersonalUseDetailActivity_ViewBinding(PersonalUseDetailActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalUseDetailActivity_ViewBinding(final PersonalUseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws with a message naming imgBack and onClick if img_back is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced: repeated taps before the first is handled call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    // img_home_bg is bound here as a plain image without a click handler.
    target.imgHomeBg = Utils.findRequiredViewAsType(source, R.id.img_home_bg, "field 'imgHomeBg'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalUseDetailActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.imgBack = null;
    target.imgAvatar = null;
    target.tvChildName = null;
    target.imgHomeBg = null;
    target.appbar = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;

    // Without this, the back icon would keep a path to the activity through the listener's
    // captured target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
