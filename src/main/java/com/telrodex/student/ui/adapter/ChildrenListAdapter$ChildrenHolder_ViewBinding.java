/*
 * Binds ChildrenHolder's imgAvatar, tvName and imgSelect from the item root given, looking them up
 * under img_children_avatar, tv_children_name and img_children_select. Each lookup throws an
 * IllegalStateException naming the field if the id is missing or the view has the wrong class. No
 * listeners are attached, so unbind only nulls the three fields, and calling it twice throws.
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
 * Connects ChildrenHolder's three fields to the views of item_children_list.
 */
public class ChildrenListAdapter$ChildrenHolder_ViewBinding implements Unbinder {
  private ChildrenListAdapter.ChildrenHolder target;

  /**
   * Needs the item's root view, because a holder has no window to search.
   */
  public ChildrenListAdapter$ChildrenHolder_ViewBinding(ChildrenListAdapter.ChildrenHolder target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_children_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_children_name, "field 'tvName'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_children_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChildrenListAdapter.ChildrenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.imgSelect = null;
  }
}
