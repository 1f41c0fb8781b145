/*
 * Binds the three views that GrowUpReportActivity marks with @BindView by looking up their ids in
 * the inflated layout, and sets them back to null in unbind. Each lookup fails at once if an id is
 * missing or the view has another type, so the layout and the field types must agree.
 */
package com.telrodex.student.ui.parent.discovery;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;

public class GrowUpReportActivity_ViewBinding implements Unbinder {
  private GrowUpReportActivity target;

  public GrowUpReportActivity_ViewBinding(GrowUpReportActivity target) {
    // Searches from the window's decor view, which holds the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public GrowUpReportActivity_ViewBinding(GrowUpReportActivity target, View source) {
    this.target = target;

    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GrowUpReportActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
