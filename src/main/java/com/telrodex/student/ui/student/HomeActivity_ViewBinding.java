/*
 * Binds HomeActivity's toolbar, app bar, refresh layout and profile header (background, avatar,
 * name and total-time label). It also binds the recycler view with its empty placeholder, two
 * dash-line views and the title. Six clickable views are wired to the activity's one onClick,
 * which receives the tapped view and must tell img_more, img_home_bg, tv_show_more,
 * layout_app_user, layout_info and tv_app_use_more apart. Every lookup throws if its view is
 * missing, so the layout must contain every id used here. unbind undoes both the field assignments
 * and the six listeners, and may run only once.
 */
package com.telrodex.student.ui.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.telrodex.student.view.DashLineView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * The six ...View fields mirror the clickable activity fields and are read only by unbind, which
   * still needs them after the activity's copies are nulled.
   */
  private View imgMoreView;

  private View imgHomeBgView;

  private View tvShowMoreView;

  private View layoutAppUserView;

  private View layoutInfoView;

  private View tvAppUseMoreView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, which holds the content only after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field homeRefresh is bound to the id home_refresh_layout. Field names and ids need not
    // match, because only the id decides which view is found.
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'homeRefresh'", SmartRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // For clickable views the raw view is fetched first and then cast, so the same reference can
    // be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    // Each listener calls the same onClick. The debouncing base class drops a repeat tap that
    // arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_bg, "field 'imgHomeBg' and method 'onClick'");
    target.imgHomeBg = Utils.castView(view, R.id.img_home_bg, "field 'imgHomeBg'", ImageView.class);
    imgHomeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The total-time field is filled from tv_use_all_time, again with a field name that differs
    // from its id.
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_use_all_time, "field 'tvAllTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onClick'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    tvShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_app_user, "field 'layoutAppUser' and method 'onClick'");
    target.layoutAppUser = Utils.castView(view, R.id.layout_app_user, "field 'layoutAppUser'", RelativeLayout.class);
    layoutAppUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "field 'layoutInfo' and method 'onClick'");
    target.layoutInfo = Utils.castView(view, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    layoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both dash-line views must be DashLineView instances; a layout that uses another view type at
    // either id fails here.
    target.mDashlineview1 = Utils.findRequiredViewAsType(source, R.id.dashlineview1, "field 'mDashlineview1'", DashLineView.class);
    target.mDashlineview2 = Utils.findRequiredViewAsType(source, R.id.dashlineview2, "field 'mDashlineview2'", DashLineView.class);
    // The empty placeholder and the list are separate views. This binding only supplies them, and
    // choosing which one is visible is up to the activity.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_app_use_more, "field 'tvAppUseMore' and method 'onClick'");
    target.tvAppUseMore = Utils.castView(view, R.id.tv_app_use_more, "field 'tvAppUseMore'", TextView.class);
    tvAppUseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Throws if unbind already ran, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.homeRefresh = null;
    target.appbar = null;
    target.imgMore = null;
    target.imgHomeBg = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvAllTime = null;
    target.mRecyclerView = null;
    target.tvShowMore = null;
    target.layoutAppUser = null;
    target.layoutInfo = null;
    target.mDashlineview1 = null;
    target.mDashlineview2 = null;
    target.layoutEmpty = null;
    target.tvAppUseMore = null;
    target.tvTitle = null;

    // Detaching the listeners removes the reference to the activity that each anonymous listener
    // holds through the captured target.
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgHomeBgView.setOnClickListener(null);
    imgHomeBgView = null;
    tvShowMoreView.setOnClickListener(null);
    tvShowMoreView = null;
    layoutAppUserView.setOnClickListener(null);
    layoutAppUserView = null;
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
    tvAppUseMoreView.setOnClickListener(null);
    tvAppUseMoreView = null;
  }
}
