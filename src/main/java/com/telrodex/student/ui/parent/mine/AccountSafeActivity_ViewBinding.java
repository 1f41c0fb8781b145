/*
 * Connects AccountSafeActivity to its layout. It assigns the activity's four TextView fields and
 * attaches debounced click listeners to tv_msg and four other ids. Each listener forwards to the
 * activity's single onClick, which chooses the action by view id. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View tvMsgView;
  private View layoutPhoneView;
  private View layoutLoginPswView;
  private View layoutWxView;
  private View tvLogoutView;

  /**
   * Looks up views under the window's decor view, so the activity's layout must already be set.
   */
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // tv_msg is both a field and a click target. It is therefore found once, then castView checks
    // its type before it is assigned, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'onClick'");
    target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three views are only written to by the activity, so they get no listener. A missing id
    // fails here with the quoted field name.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPsw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tvPsw'", TextView.class);
    target.tvSetWx = Utils.findRequiredViewAsType(source, R.id.tv_set_wx, "field 'tvSetWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_psw, "method 'onClick'");
    layoutLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onClick'");
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Clearing target first makes a second unbind throw "Bindings already cleared." instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg = null;
    target.tvPhone = null;
    target.tvPsw = null;
    target.tvSetWx = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    layoutLoginPswView.setOnClickListener(null);
    layoutLoginPswView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
