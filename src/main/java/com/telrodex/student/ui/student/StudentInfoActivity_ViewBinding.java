/*
 * Binds StudentInfoActivity's avatar, a message label and six text labels for the child's details.
 * Taps on the avatar and the message label go to the activity's shared onClick. unbind nulls all
 * eight fields, detaches the two listeners, and throws if run twice.
 */
package com.telrodex.student.ui.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class StudentInfoActivity_ViewBinding implements Unbinder {
  private StudentInfoActivity target;

  /**
   * Kept only for unbind, because target.imgAvatar is cleared before the listener is removed.
   */
  private View imgAvatarView;

  private View tvMsgView;

  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    // Needs the content view in place, because the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar must be a CircleImageView; castView throws if the view at img_avatar has another
    // type.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    imgAvatarView = view;
    // Debounced, so a quick double tap on the avatar reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining labels are display-only and get no listener.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvPhoneMode = Utils.findRequiredViewAsType(source, R.id.tv_phone_mode, "field 'tvPhoneMode'", TextView.class);
    target.tvParantsPhone = Utils.findRequiredViewAsType(source, R.id.tv_parants_phone, "field 'tvParantsPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvRelactive = Utils.findRequiredViewAsType(source, R.id.tv_relactive, "field 'tvRelactive'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentInfoActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvMsg = null;
    target.tvChildName = null;
    target.tvPhoneMode = null;
    target.tvParantsPhone = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvRelactive = null;

    // Removing both listeners stops these views from keeping the activity reachable through the
    // listeners' captured target.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
  }
}
