/*
 * Connects the seven views of a system message row, which uses the safety strap item layout, to
 * the holder's fields, and clears them on unbind. Each lookup runs in the constructor by resource
 * id and throws with the field name if the view is missing or has another type. unbind clears
 * target first, so a second call throws.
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

public class SystemMessageAdapter$SystemMessageHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.SystemMessageHolder target;

  public SystemMessageAdapter$SystemMessageHolder_ViewBinding(
      SystemMessageAdapter.SystemMessageHolder target, View source) {
    this.target = target;

    // The adapter passes this layout to its long-press callback, so it must stay in the layout.
    target.layoutSafetyStrapInfo = Utils.findRequiredViewAsType(source, R.id.layout_safety_strap_info, "field 'layoutSafetyStrapInfo'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgChildAvatar = Utils.findRequiredViewAsType(source, R.id.img_child_avatar, "field 'imgChildAvatar'", CircleImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.imgUnread = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'imgUnread'", ImageView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMessageAdapter.SystemMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSafetyStrapInfo = null;
    target.tvTime = null;
    target.imgChildAvatar = null;
    target.tvChildName = null;
    target.imgUnread = null;
    target.tvMessageDate = null;
    target.tvMessage = null;
  }
}
