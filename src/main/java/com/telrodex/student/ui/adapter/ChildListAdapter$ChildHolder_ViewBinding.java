/*
 * Binds ChildHolder's imgAvatar, tvName and imgSelect from the item root passed in. That root must
 * be an inflated item layout holding img_avatar, tv_name and img_select, or binding throws. No
 * listeners are attached, so unbind only clears the three fields, and a second unbind throws.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

/**
 * Connects ChildHolder's three fields to the views of item_child_select.
 */
public class ChildListAdapter$ChildHolder_ViewBinding implements Unbinder {
  private ChildListAdapter.ChildHolder target;

  /**
   * There is no single-argument form, because a holder has no window; the item view must be passed
   * in.
   */
  public ChildListAdapter$ChildHolder_ViewBinding(ChildListAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChildListAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.imgSelect = null;
  }
}
