/*
 * Connects ParentHomeFragment's view fields and click handlers to the views of its inflated
 * layout, and later releases them. The constructor looks up each view by id, checks its type and
 * assigns it to the fragment. For clickable views it also installs a debouncing listener that
 * forwards to the fragment's onClick or onGuideClick. unbind nulls every fragment field, removes
 * each listener through the kept click* references, and may run only once per binding.
 */
package com.telrodex.student.ui.parent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;
import com.telrodex.student.view.WrapContentHeightViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ParentHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null in unbind, which also marks the binding as cleared.
   */
  private ParentHomeFragment target;

  /**
   * Each click* field keeps a view whose listener was set here, so unbind can remove that listener
   * even after the fragment's own field is nulled.
   */
  private View clickImgLeft;

  private View clickLayoutUseCondition;

  private View clickLayoutParentUseStatistical;

  private View clickLayoutMap;

  private View clickImgClose;

  private View clickTvLook;

  private View clickImgPage1Close;

  private View clickTvPage1Next;

  private View clickImgPage2Close;

  private View clickTvPage2Last;

  private View clickTvPage2Next;

  private View clickImgPage3Close;

  private View clickTvPage3Last;

  private View clickTvPage3Next;

  private View clickImgPage4Close;

  private View clickTvPage4Next;

  /**
   * Must run on the main thread with the fragment's root view as source. Every lookup uses a
   * required-view helper, so a missing id or a wrong view type throws at once instead of leaving a
   * field null.
   */
  @UiThread
  public ParentHomeFragment_ViewBinding(final ParentHomeFragment target, View source) {
    this.target = target;

    // Toolbar gets no click handler, so it has no click* field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Reused for each clickable view: it is looked up once, cast into the fragment field, stored
    // in its click* field, and then given a listener.
    View view;
    // The description string is used only in the error message thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    clickImgLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are plain fields; the fragment drives them itself, and no listener is set on
    // them here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Forwards to the same onClick as img_left, so the fragment must tell its sources apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.layout_use_condition, "field 'layoutUseCondition' and method 'onClick'");
    target.layoutUseCondition = Utils.castView(view, R.id.layout_use_condition, "field 'layoutUseCondition'", LinearLayout.class);
    clickLayoutUseCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id layout_empty is bound to the field layoutUsageEmpty; the two names differ.
    target.layoutUsageEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutUsageEmpty'", LinearLayout.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.recyclerUsage = Utils.findRequiredViewAsType(source, R.id.recycler_usage, "field 'recyclerUsage'", RecyclerView.class);
    target.tvStatisticsDate = Utils.findRequiredViewAsType(source, R.id.tv_statistics_date, "field 'tvStatisticsDate'", TextView.class);
    // Another onClick source; onClick also receives clicks from layout_use_condition, layout_map,
    // img_close and tv_look.
    view = Utils.findRequiredView(source, R.id.layout_parent_use_statistical, "field 'layoutParentUseStatistical' and method 'onClick'");
    target.layoutParentUseStatistical = Utils.castView(view, R.id.layout_parent_use_statistical, "field 'layoutParentUseStatistical'", LinearLayout.class);
    clickLayoutParentUseStatistical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty and list views for statistics are bound as plain fields with no click handling.
    target.layoutStatisticsEmpty = Utils.findRequiredViewAsType(source, R.id.layout_statistics_empty, "field 'layoutStatisticsEmpty'", LinearLayout.class);
    target.recyclerStatistics = Utils.findRequiredViewAsType(source, R.id.recycler_statistics, "field 'recyclerStatistics'", RecyclerView.class);
    // Bound as TextureMapView from the Baidu map SDK; the cast fails if the layout declares
    // another type.
    target.homeChildLocationMap = Utils.findRequiredViewAsType(source, R.id.home_child_location_map, "field 'homeChildLocationMap'", TextureMapView.class);
    // The wrapper around the map view takes the click, not the map view itself.
    view = Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap' and method 'onClick'");
    target.layoutMap = Utils.castView(view, R.id.layout_map, "field 'layoutMap'", RelativeLayout.class);
    clickLayoutMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Avatar, location text and permission-error views are bound without listeners.
    target.layoutChildAvatar = Utils.findRequiredViewAsType(source, R.id.layout_child_avatar, "field 'layoutChildAvatar'", LinearLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.layoutBottomLocation = Utils.findRequiredViewAsType(source, R.id.layout_bottom_location, "field 'layoutBottomLocation'", RelativeLayout.class);
    target.tvShowLocation = Utils.findRequiredViewAsType(source, R.id.tv_show_location, "field 'tvShowLocation'", TextView.class);
    target.layoutPermissionErr = Utils.findRequiredViewAsType(source, R.id.layout_permission_err, "field 'layoutPermissionErr'", RelativeLayout.class);
    // Close and look controls both go to onClick rather than onGuideClick.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    clickImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last view in this file routed to onClick; every binding below goes to onGuideClick.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    clickTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name layouPage1 is used as it stands; the page container has no listener.
    target.layouPage1 = Utils.findRequiredViewAsType(source, R.id.layout_page1, "field 'layouPage1'", RelativeLayout.class);
    // From here on the guide controls forward to onGuideClick, so that method must dispatch on the
    // view id.
    view = Utils.findRequiredView(source, R.id.img_page1_close, "field 'imgPage1Close' and method 'onGuideClick'");
    target.imgPage1Close = Utils.castView(view, R.id.img_page1_close, "field 'imgPage1Close'", ImageView.class);
    clickImgPage1Close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Page 1 binds a close control and a next control but no last control.
    view = Utils.findRequiredView(source, R.id.tv_page1_next, "field 'tvPage1Next' and method 'onGuideClick'");
    target.tvPage1Next = Utils.castView(view, R.id.tv_page1_next, "field 'tvPage1Next'", TextView.class);
    clickTvPage1Next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Each page container is bound before the controls inside it, but the order does not matter,
    // since each lookup runs independently on source.
    target.layoutPage2 = Utils.findRequiredViewAsType(source, R.id.layout_page2, "field 'layoutPage2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_page2_close, "field 'imgPage2Close' and method 'onGuideClick'");
    target.imgPage2Close = Utils.castView(view, R.id.img_page2_close, "field 'imgPage2Close'", ImageView.class);
    clickImgPage2Close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Page 2 is the first page with a last control as well as close and next.
    view = Utils.findRequiredView(source, R.id.tv_page2_last, "field 'tvPage2Last' and method 'onGuideClick'");
    target.tvPage2Last = Utils.castView(view, R.id.tv_page2_last, "field 'tvPage2Last'", TextView.class);
    clickTvPage2Last = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Next on page 2 uses the same handler as its close and last controls.
    view = Utils.findRequiredView(source, R.id.tv_page2_next, "field 'tvPage2Next' and method 'onGuideClick'");
    target.tvPage2Next = Utils.castView(view, R.id.tv_page2_next, "field 'tvPage2Next'", TextView.class);
    clickTvPage2Next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Page 3 has the same three controls as page 2: close, last and next.
    target.layoutPage3 = Utils.findRequiredViewAsType(source, R.id.layout_page3, "field 'layoutPage3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_page3_close, "field 'imgPage3Close' and method 'onGuideClick'");
    target.imgPage3Close = Utils.castView(view, R.id.img_page3_close, "field 'imgPage3Close'", ImageView.class);
    clickImgPage3Close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Last on page 3, forwarded like the others.
    view = Utils.findRequiredView(source, R.id.tv_page3_last, "field 'tvPage3Last' and method 'onGuideClick'");
    target.tvPage3Last = Utils.castView(view, R.id.tv_page3_last, "field 'tvPage3Last'", TextView.class);
    clickTvPage3Last = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Next on page 3.
    view = Utils.findRequiredView(source, R.id.tv_page3_next, "field 'tvPage3Next' and method 'onGuideClick'");
    target.tvPage3Next = Utils.castView(view, R.id.tv_page3_next, "field 'tvPage3Next'", TextView.class);
    clickTvPage3Next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Page 4 binds close and next only, with no last control.
    target.layoutPage4 = Utils.findRequiredViewAsType(source, R.id.layout_page4, "field 'layoutPage4'", RelativeLayout.class);
    // Close on the final page.
    view = Utils.findRequiredView(source, R.id.img_page4_close, "field 'imgPage4Close' and method 'onGuideClick'");
    target.imgPage4Close = Utils.castView(view, R.id.img_page4_close, "field 'imgPage4Close'", ImageView.class);
    clickImgPage4Close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    // Final clickable binding; 16 click* fields are filled in total, and each one is released in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_page4_next, "field 'tvPage4Next' and method 'onGuideClick'");
    target.tvPage4Next = Utils.castView(view, R.id.tv_page4_next, "field 'tvPage4Next'", TextView.class);
    clickTvPage4Next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and listeners so the views can be discarded. It must
   * be called exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParentHomeFragment target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as cleared from this point on.
    this.target = null;

    // Every view field set in the constructor is reset, including the ones without listeners.
    target.toolbar = null;
    target.imgLeft = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.layoutUseCondition = null;
    target.layoutUsageEmpty = null;
    target.tvCurrentDate = null;
    target.recyclerUsage = null;
    target.tvStatisticsDate = null;
    target.layoutParentUseStatistical = null;
    target.layoutStatisticsEmpty = null;
    target.recyclerStatistics = null;
    target.homeChildLocationMap = null;
    target.layoutMap = null;
    target.layoutChildAvatar = null;
    target.imgAvatar = null;
    target.layoutBottomLocation = null;
    target.tvShowLocation = null;
    target.layoutPermissionErr = null;
    target.imgClose = null;
    target.tvLook = null;
    target.layouPage1 = null;
    target.imgPage1Close = null;
    target.tvPage1Next = null;
    target.layoutPage2 = null;
    target.imgPage2Close = null;
    target.tvPage2Last = null;
    target.tvPage2Next = null;
    target.layoutPage3 = null;
    target.imgPage3Close = null;
    target.tvPage3Last = null;
    target.tvPage3Next = null;
    target.layoutPage4 = null;
    target.imgPage4Close = null;
    target.tvPage4Next = null;

    // Listeners are removed through the kept click* views, because the fragment's fields are
    // already null at this point.
    clickImgLeft.setOnClickListener(null);
    clickImgLeft = null;
    clickLayoutUseCondition.setOnClickListener(null);
    clickLayoutUseCondition = null;
    clickLayoutParentUseStatistical.setOnClickListener(null);
    clickLayoutParentUseStatistical = null;
    clickLayoutMap.setOnClickListener(null);
    clickLayoutMap = null;
    clickImgClose.setOnClickListener(null);
    clickImgClose = null;
    clickTvLook.setOnClickListener(null);
    clickTvLook = null;
    clickImgPage1Close.setOnClickListener(null);
    clickImgPage1Close = null;
    clickTvPage1Next.setOnClickListener(null);
    clickTvPage1Next = null;
    clickImgPage2Close.setOnClickListener(null);
    clickImgPage2Close = null;
    clickTvPage2Last.setOnClickListener(null);
    clickTvPage2Last = null;
    clickTvPage2Next.setOnClickListener(null);
    clickTvPage2Next = null;
    clickImgPage3Close.setOnClickListener(null);
    clickImgPage3Close = null;
    clickTvPage3Last.setOnClickListener(null);
    clickTvPage3Last = null;
    clickTvPage3Next.setOnClickListener(null);
    clickTvPage3Next = null;
    clickImgPage4Close.setOnClickListener(null);
    clickImgPage4Close = null;
    // The last kept view is released, after which the binding holds no view references.
    clickTvPage4Next.setOnClickListener(null);
    clickTvPage4Next = null;
  }
}
