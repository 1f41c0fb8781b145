/*
 * Looks up the six views of a ranking row and stores them in the holder's fields: bookmark, rank
 * number, circular avatar, name, use time and divider. unbind may run only once: it drops the
 * holder reference and all six fields.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class AppUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppUserListAdapter.ViewHolder target;

  public AppUserListAdapter$ViewHolder_ViewBinding(AppUserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view's class does not match; the quoted
    // text names the field in that error.
    target.imgBookmarks = Utils.findRequiredViewAsType(source, R.id.img_bookmarks, "field 'imgBookmarks'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    // The divider is only shown or hidden, so the plain findRequiredView lookup without a type
    // check is enough.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    AppUserListAdapter.ViewHolder target = this.target;
    // Once target has been cleared, further unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBookmarks = null;
    target.tvNumber = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvUseTime = null;
    target.viewLine = null;
  }
}
