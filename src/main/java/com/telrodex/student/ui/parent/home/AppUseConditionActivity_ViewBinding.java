/*
 * Binds the activity's three view fields by id and clears them on unbind. The one-argument
 * constructor searches the activity window's decor view; the two-argument one searches any root it
 * is given.
 */
package com.telrodex.student.ui.parent.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class AppUseConditionActivity_ViewBinding implements Unbinder {
  private AppUseConditionActivity target;

  public AppUseConditionActivity_ViewBinding(AppUseConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUseConditionActivity_ViewBinding(AppUseConditionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the stated type, naming the
    // field in the message.
    target.imgChildAvatar = Utils.findRequiredViewAsType(source, R.id.img_child_avatar, "field 'imgChildAvatar'", CircleImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerTimeLine = Utils.findRequiredViewAsType(source, R.id.recycler_time_line, "field 'recyclerTimeLine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppUseConditionActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so the binding
    // holds no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChildAvatar = null;
    target.refreshLayout = null;
    target.recyclerTimeLine = null;
  }
}
