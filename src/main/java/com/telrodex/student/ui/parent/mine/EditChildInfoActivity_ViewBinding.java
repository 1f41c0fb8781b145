/*
 * Binds EditChildInfoActivity's four editable rows and four value views, routing clicks on the
 * rows to the activity's onClick. The rows are both fields and click sources, while the avatar
 * image and the three labels are display-only. The binding keeps its own references to the four
 * rows so unbind can clear the activity's eight fields first and then detach the listeners;
 * calling unbind twice throws.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

/**
 * Binds EditChildInfoActivity's four rows and their values; a click on a row goes to its onClick.
 * unbind undoes both.
 */
public class EditChildInfoActivity_ViewBinding implements Unbinder {
  private EditChildInfoActivity target;

  /**
   * Same object as target.layoutAvatar, kept past unbind's clearing of the field.
   */
  private View layoutAvatarView;

  private View layoutNicknameView;

  private View layoutSexView;

  private View layoutAgeView;

  public EditChildInfoActivity_ViewBinding(EditChildInfoActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditChildInfoActivity_ViewBinding(final EditChildInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, so a missing id and a wrong type are reported
    // separately.
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onClick'");
    target.layoutAvatar = Utils.castView(view, R.id.layout_avatar, "field 'layoutAvatar'", RelativeLayout.class);
    layoutAvatarView = view;
    // All four rows share one onClick, so the row is identified by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickname' and method 'onClick'");
    target.layoutNickname = Utils.castView(view, R.id.layout_nickname, "field 'layoutNickname'", RelativeLayout.class);
    layoutNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age, "field 'layoutAge' and method 'onClick'");
    target.layoutAge = Utils.castView(view, R.id.layout_age, "field 'layoutAge'", RelativeLayout.class);
    layoutAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The value views are bound after the rows; order does not matter, since each lookup stands
    // alone.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  public void unbind() {
    EditChildInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check.
    this.target = null;

    target.layoutAvatar = null;
    target.layoutNickname = null;
    target.layoutSex = null;
    target.layoutAge = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;

    // The listeners capture target, so removing them stops the rows from referencing the activity.
    layoutAvatarView.setOnClickListener(null);
    layoutAvatarView = null;
    layoutNicknameView.setOnClickListener(null);
    layoutNicknameView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutAgeView.setOnClickListener(null);
    layoutAgeView = null;
  }
}
