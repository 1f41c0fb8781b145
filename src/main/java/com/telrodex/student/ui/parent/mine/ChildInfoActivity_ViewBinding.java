/*
 * Binds ChildInfoActivity's header and info views to its fields and attaches debounced listeners
 * to five views, all calling the same onClick. Three clickable views also get fields; the edit
 * label and device row are clickable only, so the activity reaches them solely through the clicked
 * view passed to onClick. For each listener the binding keeps its own view reference, which lets
 * unbind null the activity's fields first and still detach every listener. A binding is used once:
 * a second unbind throws.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

/**
 * Binds ChildInfoActivity's header and info views and sends clicks on back, login, edit, device and
 * delete to its onClick. unbind undoes both.
 */
public class ChildInfoActivity_ViewBinding implements Unbinder {
  private ChildInfoActivity target;

  /**
   * Duplicates target.imgBack so the listener can still be removed after that field is cleared.
   */
  private View imgBackView;

  private View btnLoginView;

  private View tvDeleteChildView;

  private View tvChildEditView;

  private View layoutDeviceView;

  public ChildInfoActivity_ViewBinding(ChildInfoActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChildInfoActivity_ViewBinding(final ChildInfoActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views such as this one get a field but no listener.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_more is bound as a field but, unlike the clickable views, gets no listener here.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.tv_child_sex, "field 'tvChildSex'", TextView.class);
    target.tvPhoneMode = Utils.findRequiredViewAsType(source, R.id.tv_phone_mode, "field 'tvPhoneMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_child, "field 'tvDeleteChild' and method 'onClick'");
    target.tvDeleteChild = Utils.castView(view, R.id.tv_delete_child, "field 'tvDeleteChild'", TextView.class);
    tvDeleteChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because this view has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_child_edit, "method 'onClick'");
    tvChildEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the edit label, this row is clickable only, and onClick identifies it by view id.
    view = Utils.findRequiredView(source, R.id.layout_device, "method 'onClick'");
    layoutDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so a later call fails at the check above.
    this.target = null;

    target.imgBackground = null;
    target.imgBack = null;
    target.btnLogin = null;
    target.imgMore = null;
    target.imgAvatar = null;
    target.tvChildName = null;
    target.tvChildSex = null;
    target.tvPhoneMode = null;
    target.tvDeleteChild = null;

    // All five listeners are removed, including the two on views the activity never held.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvDeleteChildView.setOnClickListener(null);
    tvDeleteChildView = null;
    tvChildEditView.setOnClickListener(null);
    tvChildEditView = null;
    layoutDeviceView.setOnClickListener(null);
    layoutDeviceView = null;
  }
}
