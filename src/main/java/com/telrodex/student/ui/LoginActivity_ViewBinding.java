/*
 * Binds LoginActivity's seven view fields from the given root and gives debounced click listeners
 * to btn_get_code, tv_user_protocol, tv_privacy, tv_wx_login and tv_pws_login. Each listener calls
 * the activity's single onClick. editInputPhone and checkbox are bound without listeners. Each
 * lookup throws if the id is missing or the view has another class, so the layout must match these
 * ids. unbind may run only once; it clears the fields before detaching the listeners.
 */
package com.telrodex.student.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Wires LoginActivity's fields to activity_login and routes its five clicks to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One entry per clickable view, so that unbind can still reach the views after the target's
   * fields are nulled.
   */
  private View btnGetCodeView;
  private View tvUserProtocolView;
  private View tvPrivacyView;
  private View tvWxLoginView;
  private View tvPwsLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Takes the decor view as the root, so call it only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", AppCompatButton.class);
    btnGetCodeView = view;
    // All five listeners forward to the same onClick with the tapped View, so that method must
    // branch on which view arrived. The debouncing base class drops a tap that comes before its
    // main-thread re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is needed here, so lookup and cast happen in one call.
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onClick'");
    target.tvWxLogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pws_login, "field 'tvPwsLogin' and method 'onClick'");
    target.tvPwsLogin = Utils.castView(view, R.id.tv_pws_login, "field 'tvPwsLogin'", TextView.class);
    tvPwsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail at the check above.
    this.target = null;

    target.btnGetCode = null;
    target.editInputPhone = null;
    target.checkbox = null;
    target.tvUserProtocol = null;
    target.tvPrivacy = null;
    target.tvWxLogin = null;
    target.tvPwsLogin = null;

    // Detaching the listeners releases the captured activity from views that may outlive it.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
    tvPwsLoginView.setOnClickListener(null);
    tvPwsLoginView = null;
  }
}
