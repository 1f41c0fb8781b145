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
 * Binds MineInfoActivity's values and its four rows; a click on a row goes to its onClick.
 * unbind undoes both.
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View layoutAvatarView;

  private View layoutNicknameView;

  private View layoutSexView;

  private View layoutAreaView;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'layout_avatar' and method 'onClick'");
    target.layout_avatar = Utils.castView(view, R.id.layout_avatar, "field 'layout_avatar'", RelativeLayout.class);
    layoutAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layout_nickname' and method 'onClick'");
    target.layout_nickname = Utils.castView(view, R.id.layout_nickname, "field 'layout_nickname'", RelativeLayout.class);
    layoutNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layout_sex' and method 'onClick'");
    target.layout_sex = Utils.castView(view, R.id.layout_sex, "field 'layout_sex'", RelativeLayout.class);
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layout_area' and method 'onClick'");
    target.layout_area = Utils.castView(view, R.id.layout_area, "field 'layout_area'", RelativeLayout.class);
    layoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvArea = null;
    target.layout_avatar = null;
    target.layout_nickname = null;
    target.layout_sex = null;
    target.layout_area = null;

    layoutAvatarView.setOnClickListener(null);
    layoutAvatarView = null;
    layoutNicknameView.setOnClickListener(null);
    layoutNicknameView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
  }
}
