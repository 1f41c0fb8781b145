/*
 * Binds LoginPswActivity's seven view fields from the given root. The two input fields and the
 * checkbox are plain bindings, while tv_user_protocol, tv_privacy, btn_login and tv_forget_pws
 * also get debounced listeners that all call onClick with the tapped View. A missing id or a view
 * of a different class throws while binding, and every field after the failing one stays unset.
 * unbind clears the seven fields, then removes the four listeners, and throws if it is called
 * again.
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
 * Wires LoginPswActivity's fields to activity_login_psw and routes its four clicks to onClick.
 */
public class LoginPswActivity_ViewBinding implements Unbinder {
  private LoginPswActivity target;

  /**
   * Raw views kept only for unbind, which must remove these listeners after the typed fields are
   * gone.
   */
  private View tvUserProtocolView;
  private View tvPrivacyView;
  private View btnLoginView;
  private View tvForgetPwsView;

  public LoginPswActivity_ViewBinding(LoginPswActivity target) {
    // Uses the decor view as the root, so the layout has to be in place before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPswActivity_ViewBinding(final LoginPswActivity target, View source) {
    this.target = target;

    View view;
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    target.editInputPsw = Utils.findRequiredViewAsType(source, R.id.edit_input_psw, "field 'editInputPsw'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // findRequiredView gives the raw View for the listener; castView then checks that it is a
    // TextView before it is stored.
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
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    btnLoginView = view;
    // Debouncing is shared: a tap on any debounced view is ignored until the first tap's re-enable
    // post has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pws, "field 'tvForgetPws' and method 'onClick'");
    target.tvForgetPws = Utils.castView(view, R.id.tv_forget_pws, "field 'tvForgetPws'", TextView.class);
    tvForgetPwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the work means the null check turns a second call into an
    // IllegalStateException.
    this.target = null;

    target.editInputPhone = null;
    target.editInputPsw = null;
    target.checkbox = null;
    target.tvUserProtocol = null;
    target.tvPrivacy = null;
    target.btnLogin = null;
    target.tvForgetPws = null;

    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPwsView.setOnClickListener(null);
    tvForgetPwsView = null;
  }
}
