/*
 * Connects the seven view fields of the arrival and departure notice row holder to views in its
 * layout, and clears them on unbind. Lookups run in the constructor by resource id. unbind may run
 * once and nulls the holder link and each field, so the holder's views must not be used
 * afterwards.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class MultiListAdapter$SafetyStrapHolder_ViewBinding implements Unbinder {
  private MultiListAdapter.SafetyStrapHolder target;

  public MultiListAdapter$SafetyStrapHolder_ViewBinding(MultiListAdapter.SafetyStrapHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The adapter's long-press callback passes this layout, so it must stay present in the safety
    // strap item layout.
    target.layoutSafetyStrapInfo = Utils.findRequiredViewAsType(source, R.id.layout_safety_strap_info, "field 'layoutSafetyStrapInfo'", LinearLayout.class);
    target.imgChildAvatar = Utils.findRequiredViewAsType(source, R.id.img_child_avatar, "field 'imgChildAvatar'", CircleImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.imgUnread = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'imgUnread'", ImageView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiListAdapter.SafetyStrapHolder target = this.target;
    // Throws on a repeat call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.layoutSafetyStrapInfo = null;
    target.imgChildAvatar = null;
    target.tvChildName = null;
    target.imgUnread = null;
    target.tvMessageDate = null;
    target.tvMessage = null;
  }
}
