/*
 * ButterKnife binder for CommentDialog. It looks up the send button and the input field by id in
 * the dialog's view tree and assigns them to the dialog's fields, and unbind sets them back to
 * null.
 */
package com.telrodex.student.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  public CommentDialog_ViewBinding(CommentDialog target) {
    // The decor view holds the content only after setContentView, so this constructor is used
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.edit_input_comment = Utils.findRequiredViewAsType(source, R.id.edit_input_comment, "field 'edit_input_comment'", EditText.class);
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_release = null;
    target.edit_input_comment = null;
  }
}
