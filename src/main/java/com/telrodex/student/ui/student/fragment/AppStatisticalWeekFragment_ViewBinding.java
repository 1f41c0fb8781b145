/*
 * Binds the views of an AppStatisticalWeekFragment layout into the fragment's fields and later
 * releases them. The constructor looks up each id in the given root view and stores the typed view
 * in the target's field. unbind clears the same fields and drops the held target, so it can run
 * only once per binding.
 */
package com.telrodex.student.ui.student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.TimeUseWeekView;

public class AppStatisticalWeekFragment_ViewBinding implements Unbinder {
  private AppStatisticalWeekFragment target;

  public AppStatisticalWeekFragment_ViewBinding(AppStatisticalWeekFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has a different class, so the layout must contain all nine views.
    target.mAllTime = Utils.findRequiredViewAsType(source, R.id.tv_week_all_time, "field 'mAllTime'", TextView.class);
    target.mImgLeftBtn = Utils.findRequiredViewAsType(source, R.id.img_week_left_btn, "field 'mImgLeftBtn'", ImageView.class);
    target.mImgRightBtn = Utils.findRequiredViewAsType(source, R.id.img_week_right_btn, "field 'mImgRightBtn'", ImageView.class);
    target.mTvWeekDate = Utils.findRequiredViewAsType(source, R.id.tv_week_date, "field 'mTvWeekDate'", TextView.class);
    target.mImgTipAllTime = Utils.findRequiredViewAsType(source, R.id.img_tip_all_time, "field 'mImgTipAllTime'", ImageView.class);
    target.mImgTipUseTime = Utils.findRequiredViewAsType(source, R.id.img_tip_use_time, "field 'mImgTipUseTime'", ImageView.class);
    target.mImgTipRink = Utils.findRequiredViewAsType(source, R.id.img_tip_rink, "field 'mImgTipRink'", ImageView.class);
    target.mWeekRecyclerView = Utils.findRequiredViewAsType(source, R.id.week_recyclerview, "field 'mWeekRecyclerView'", RecyclerView.class);
    target.timeUseWeekView = Utils.findRequiredViewAsType(source, R.id.timeUseWeekView, "field 'timeUseWeekView'", TimeUseWeekView.class);
  }

  @Override
  public void unbind() {
    AppStatisticalWeekFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the fragment reachable after
    // unbind.
    this.target = null;

    target.mAllTime = null;
    target.mImgLeftBtn = null;
    target.mImgRightBtn = null;
    target.mTvWeekDate = null;
    target.mImgTipAllTime = null;
    target.mImgTipUseTime = null;
    target.mImgTipRink = null;
    target.mWeekRecyclerView = null;
    target.timeUseWeekView = null;
  }
}
