/*
 * Looks up FeedbackDetailActivity's views under a root view and stores them in the activity's
 * fields. Taps on the bottom comment layout and on the reply-delete text both go to the activity's
 * single onClick. The one-argument constructor uses the window's decor view as the root. Each
 * lookup throws if the id is missing or the view has the wrong type. unbind clears the fields and
 * both listeners, and it can run only once.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  /**
   * Kept only so unbind can detach the listener after the activity's own field has been nulled.
   */
  private View layoutBottomCommentClickView;

  private View tvReplyDeleteClickView;

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in one call.
    target.tv_reply_context = Utils.findRequiredViewAsType(source, R.id.tv_reply_context, "field 'tv_reply_context'", TextView.class);
    target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
    target.tv_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tv_reply_time'", TextView.class);
    target.recycler_reply = Utils.findRequiredViewAsType(source, R.id.recycler_reply, "field 'recycler_reply'", RecyclerView.class);
    // Clickable views are found once as a plain View, so the same instance gets the cast into the
    // field and the listener below.
    view = Utils.findRequiredView(source, R.id.layout_bottom_comment, "field 'layout_bottom_comment' and method 'onClick'");
    target.layout_bottom_comment = Utils.castView(view, R.id.layout_bottom_comment, "field 'layout_bottom_comment'", LinearLayout.class);
    layoutBottomCommentClickView = view;
    // Both clickable views call the same target.onClick, so the activity must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_delete, "field 'tvReplyDelete' and method 'onClick'");
    target.tvReplyDelete = Utils.castView(view, R.id.tv_reply_delete, "field 'tvReplyDelete'", TextView.class);
    tvReplyDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    // Taking target and nulling it first makes a second unbind throw at once instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reply_context = null;
    target.recycler_img = null;
    target.tv_reply_time = null;
    target.recycler_reply = null;
    target.layout_bottom_comment = null;
    target.tvReplyDelete = null;

    // Detaching the anonymous listeners drops their captured reference to the activity.
    layoutBottomCommentClickView.setOnClickListener(null);
    layoutBottomCommentClickView = null;
    tvReplyDeleteClickView.setOnClickListener(null);
    tvReplyDeleteClickView = null;
  }
}
