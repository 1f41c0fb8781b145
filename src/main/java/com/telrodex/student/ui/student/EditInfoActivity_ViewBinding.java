/*
 * Binds EditInfoActivity's avatar image, its name, sex and age labels, and four clickable rows:
 * avatar, nickname, sex and age. All four rows send taps to the same onClick, so the activity must
 * branch on the view it receives. Each clickable row is also kept in a private field here. This
 * lets unbind detach its listener even after the activity's own references have been cleared.
 */
package com.telrodex.student.ui.student;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * The four row fields exist only for unbind. Each holds the same object as the matching layout
   * field on the activity.
   */
  private View layoutAvatarView;

  private View layoutNicknameView;

  private View layoutSexView;

  private View layoutAgeView;

  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and cast in one step. Clickable rows use findRequiredView
    // first, so the raw view can also be kept and given a listener.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onClick'");
    target.layoutAvatar = Utils.castView(view, R.id.layout_avatar, "field 'layoutAvatar'", RelativeLayout.class);
    layoutAvatarView = view;
    // The debouncing wrapper drops a tap that lands before the previous one has been handled, so a
    // fast double tap on a row calls onClick once.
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
    // The order of these lookups has no effect, since each one is independent of the others.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_age, "field 'layoutAge' and method 'onClick'");
    target.layoutAge = Utils.castView(view, R.id.layout_age, "field 'layoutAge'", RelativeLayout.class);
    layoutAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared and then the listeners are removed, so neither the activity nor
    // the views keep references to each other afterwards.
    target.imgAvatar = null;
    target.layoutAvatar = null;
    target.layoutNickname = null;
    target.tvName = null;
    target.layoutSex = null;
    target.tvSex = null;
    target.layoutAge = null;
    target.tvAge = null;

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
