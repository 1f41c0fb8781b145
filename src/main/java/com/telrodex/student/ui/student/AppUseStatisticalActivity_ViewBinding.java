/*
 * Binds the day and week tab labels and the view pager of AppUseStatisticalActivity. Taps on
 * either tab go to the activity's onClick, which tells them apart by view identity. unbind clears
 * the fields, detaches both listeners, and throws if called a second time.
 */
package com.telrodex.student.ui.student;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class AppUseStatisticalActivity_ViewBinding implements Unbinder {
  private AppUseStatisticalActivity target;

  /**
   * Held only so unbind can detach this tab's listener, which captures the activity.
   */
  private View tvTabDayView;

  private View tvTabWeekView;

  public AppUseStatisticalActivity_ViewBinding(AppUseStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUseStatisticalActivity_ViewBinding(final AppUseStatisticalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_tab_day is missing from the layout or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab_day, "field 'tvTabDay' and method 'onClick'");
    target.tvTabDay = Utils.castView(view, R.id.tv_tab_day, "field 'tvTabDay'", TextView.class);
    tvTabDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_week, "field 'tvTabWeek' and method 'onClick'");
    target.tvTabWeek = Utils.castView(view, R.id.tv_tab_week, "field 'tvTabWeek'", TextView.class);
    tvTabWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound last. This is harmless, because a click cannot be handled while this
    // constructor is still running on the main thread.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AppUseStatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabDay = null;
    target.tvTabWeek = null;
    target.viewPager = null;

    // Detaching the listeners removes the reference to the activity that each anonymous listener
    // holds through the captured target.
    tvTabDayView.setOnClickListener(null);
    tvTabDayView = null;
    tvTabWeekView.setOnClickListener(null);
    tvTabWeekView = null;
  }
}
