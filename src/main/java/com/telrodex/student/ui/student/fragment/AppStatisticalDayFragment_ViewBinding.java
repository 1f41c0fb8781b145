/*
 * Connects AppStatisticalDayFragment's view fields to the views of its inflated layout, and later
 * disconnects them.
 */
package com.telrodex.student.ui.student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.DashLineView;

public class AppStatisticalDayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private AppStatisticalDayFragment target;

  /**
   * Every lookup is required: if an id is missing from source or its view has another type, the
   * lookup throws with the field name in the message. The layout and the field types must
   * therefore stay in step with the fragment.
   */
  public AppStatisticalDayFragment_ViewBinding(AppStatisticalDayFragment target, View source) {
    this.target = target;

    target.mUpDashlineview = Utils.findRequiredViewAsType(source, R.id.up_dashlineview, "field 'mUpDashlineview'", DashLineView.class);
    target.mDownDashlineview = Utils.findRequiredViewAsType(source, R.id.down_dashlineview, "field 'mDownDashlineview'", DashLineView.class);
    target.mAllTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_all_time, "field 'mAllTime'", TextView.class);
    target.mImgLeftBtn = Utils.findRequiredViewAsType(source, R.id.img_left_btn, "field 'mImgLeftBtn'", ImageView.class);
    target.mImgRightBtn = Utils.findRequiredViewAsType(source, R.id.img_right_btn, "field 'mImgRightBtn'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mImgTipAllTime = Utils.findRequiredViewAsType(source, R.id.img_tip_all_time, "field 'mImgTipAllTime'", ImageView.class);
    target.mImgTipUseTime = Utils.findRequiredViewAsType(source, R.id.img_tip_use_time, "field 'mImgTipUseTime'", ImageView.class);
    target.mImgTipRink = Utils.findRequiredViewAsType(source, R.id.img_tip_rink, "field 'mImgTipRink'", ImageView.class);
    target.mDayRecyclerView = Utils.findRequiredViewAsType(source, R.id.day_recyclerview, "field 'mDayRecyclerView'", RecyclerView.class);
  }

  /**
   * Sets every bound field to null so the fragment no longer holds its views. target is cleared
   * first, so a second call throws IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    AppStatisticalDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpDashlineview = null;
    target.mDownDashlineview = null;
    target.mAllTime = null;
    target.mImgLeftBtn = null;
    target.mImgRightBtn = null;
    target.mTvDate = null;
    target.mImgTipAllTime = null;
    target.mImgTipUseTime = null;
    target.mImgTipRink = null;
    target.mDayRecyclerView = null;
  }
}
