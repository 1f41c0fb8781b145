/*
 * Finds the avatar and name views of a child row by id and stores them in MineChildHolder's
 * fields. unbind nulls them and must not run twice.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

/**
 * Connects MineChildHolder's two fields to the views of item_mine_child.
 */
public class MineChildAdapter$MineChildHolder_ViewBinding implements Unbinder {
  private MineChildAdapter.MineChildHolder target;

  public MineChildAdapter$MineChildHolder_ViewBinding(MineChildAdapter.MineChildHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView and the name a TextView, or the lookup fails with a
    // message naming the field.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MineChildAdapter.MineChildHolder target = this.target;
    // Throws when an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
  }
}
