package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Binds SetLoginPswActivity's password fields and sends clicks on the forgot link and the confirm
 * button to its onClick. unbind undoes both.
 */
public class SetLoginPswActivity_ViewBinding implements Unbinder {
  private SetLoginPswActivity target;

  private View tvForgetPwsView;

  private View btnSureView;

  public SetLoginPswActivity_ViewBinding(SetLoginPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLoginPswActivity_ViewBinding(final SetLoginPswActivity target, View source) {
    this.target = target;

    View view;
    target.editInputOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_input_old_password, "field 'editInputOldPassword'", EditText.class);
    target.editInputPassword = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'editInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pws, "field 'tvForgetPws' and method 'onClick'");
    target.tvForgetPws = Utils.castView(view, R.id.tv_forget_pws, "field 'tvForgetPws'", TextView.class);
    tvForgetPwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAgainInputPassword = Utils.findRequiredViewAsType(source, R.id.edit_again_input_password, "field 'editAgainInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutOldPsw = Utils.findRequiredViewAsType(source, R.id.layout_old_psw, "field 'layoutOldPsw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetLoginPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInputOldPassword = null;
    target.editInputPassword = null;
    target.tvForgetPws = null;
    target.editAgainInputPassword = null;
    target.btnSure = null;
    target.layoutOldPsw = null;

    tvForgetPwsView.setOnClickListener(null);
    tvForgetPwsView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
