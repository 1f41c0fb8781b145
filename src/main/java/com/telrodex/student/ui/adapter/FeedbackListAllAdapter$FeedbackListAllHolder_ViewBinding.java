/*
 * Looks up the content, time, reply count, unread marker and delete views of a feedback row and
 * stores them in the holder's fields. unbind may run only once: it drops the holder reference and
 * all five fields.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class FeedbackListAllAdapter$FeedbackListAllHolder_ViewBinding implements Unbinder {
  private FeedbackListAllAdapter.FeedbackListAllHolder target;

  public FeedbackListAllAdapter$FeedbackListAllHolder_ViewBinding(
      FeedbackListAllAdapter.FeedbackListAllHolder target, View source) {
    this.target = target;

    // A lookup throws when the id is missing from the row or the view is not of the requested
    // class; the quoted field name goes into that error.
    target.tv_reply_context = Utils.findRequiredViewAsType(source, R.id.tv_reply_context, "field 'tv_reply_context'", TextView.class);
    target.tv_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tv_reply_time'", TextView.class);
    target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
    target.img_read = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'img_read'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackListAllAdapter.FeedbackListAllHolder target = this.target;
    // target was nulled by an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reply_context = null;
    target.tv_reply_time = null;
    target.tv_reply_num = null;
    target.img_read = null;
    target.tv_delete = null;
  }
}
