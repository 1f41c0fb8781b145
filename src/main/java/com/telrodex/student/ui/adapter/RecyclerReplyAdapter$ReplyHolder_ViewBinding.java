/*
 * Connects the reply text and reply time views of a feedback reply row to the holder's two fields,
 * and nulls them on unbind, which may only run once.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class RecyclerReplyAdapter$ReplyHolder_ViewBinding implements Unbinder {
  private RecyclerReplyAdapter.ReplyHolder target;

  public RecyclerReplyAdapter$ReplyHolder_ViewBinding(RecyclerReplyAdapter.ReplyHolder target,
      View source) {
    this.target = target;

    // Both views are required; a layout lacking either makes the constructor throw with the field
    // name in the message.
    target.tvReplyContext = Utils.findRequiredViewAsType(source, R.id.tv_reply_context, "field 'tvReplyContext'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerReplyAdapter.ReplyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyContext = null;
    target.tvReplyTime = null;
  }
}
