/*
 * Lets the user set, change or reset the login password; the "isPassword" extra picks the mode.
 * "-1" resets the password using a JSON body from "resetJson", "1" changes it and asks for the old
 * password, and any other value sets a first password. initView picks the title, shows or hides
 * the old-password row, enables the confirm button only once the new password has six or more
 * characters, and creates the presenter. onClick checks the inputs for the current mode and calls
 * one of three presenter methods. Each result callback reads code from the JSON reply; on 0 it
 * shows a message, calls restartLogin and closes the screen.
 */
package com.telrodex.student.ui.parent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.ui.ForgetPasswordActivity;
import com.telrodex.student.ui.mvp.presenter.SetLoginPswPresenter;
import com.telrodex.student.ui.mvp.view.SetLoginPswView;
import com.telrodex.student.utils.ToastUtils;

public class SetLoginPswActivity extends BaseActivity implements SetLoginPswView {
    
    @BindView(R.id.edit_input_old_password)
    EditText editInputOldPassword;
    @BindView(R.id.edit_input_password)
    EditText editInputPassword;
    @BindView(R.id.tv_forget_pws)
    TextView tvForgetPws;
    @BindView(R.id.edit_again_input_password)
    EditText editAgainInputPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.layout_old_psw)
    LinearLayout layoutOldPsw;
    
    private SetLoginPswPresenter mSetLoginPswPresenter;
    /**
     * Request body for reset mode, filled in initView only when isPassword is "-1".
     */
    private String resetJson;
    /**
     * Compared with TextUtils.equals, so a missing extra (null) takes the set-password branch.
     */
    private String isPassword;
    
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
    }
    
    @Override
    public void initView() {
        // The reset branch below replaces this title.
        setTitle("设置登录密码");
        isPassword = getIntent().getStringExtra("isPassword");
        if (TextUtils.equals("-1", isPassword)) {
            setTitle("重置登录密码");
            layoutOldPsw.setVisibility(View.GONE);
            resetJson = getIntent().getStringExtra("resetJson");
        } else if (TextUtils.equals("1", isPassword)) {
            layoutOldPsw.setVisibility(View.VISIBLE);
        } else {
            layoutOldPsw.setVisibility(View.GONE);
        }
        editInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Only the first password field is watched. For example, "abc12" leaves the button
                // disabled and a sixth character enables it. The confirm field's length is never
                // checked, but onClick requires it to match.
                if (s.length() >= 6) {
                    btnSure.setEnabled(true);
                    btnSure.setBackgroundResource(R.drawable.btn_get_code_pressed);
                } else {
                    btnSure.setEnabled(false);
                    btnSure.setBackgroundResource(R.drawable.btn_get_code_normal);
                }
                
            }
        });
        mSetLoginPswPresenter = new SetLoginPswPresenter(this);
    }
    
    @Override
    public void initData() {
    
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_login_psw;
    }
    
    @OnClick({R.id.tv_forget_pws, R.id.btn_sure})
    public void onClick(View view) {
        // Every mode checks that the repeat field is not empty and then that it exactly matches
        // the new password; change mode checks the old password before both.
        if (view == btnSure) {
            if (TextUtils.equals("-1", isPassword)) {
                if (TextUtils.isEmpty(editAgainInputPassword.getText().toString())) {
                    showLoadFailMsg("请再次输入密码");
                } else if (!TextUtils.equals(editInputPassword.getText().toString(), editAgainInputPassword.getText().toString())) {
                    showLoadFailMsg("输入密码不一致，请重新输入");
                } else {
                    // The stored reset JSON gets the new password added under "password" and is
                    // sent whole, so its other keys pass through unchanged.
                    JSONObject jsonObject = JSON.parseObject(resetJson);
                    jsonObject.put("password", editInputPassword.getText().toString());
                    mSetLoginPswPresenter.resetPassword(jsonObject.toJSONString());
                }
            } else if (TextUtils.equals("1", isPassword)) {
                if (TextUtils.isEmpty(editInputOldPassword.getText().toString())) {
                    showLoadFailMsg("请输入旧密码");
                } else if (TextUtils.isEmpty(editAgainInputPassword.getText().toString())) {
                    showLoadFailMsg("请再次输入密码");
                } else if (!TextUtils.equals(editInputPassword.getText().toString(), editAgainInputPassword.getText().toString())) {
                    showLoadFailMsg("输入密码不一致，请重新输入");
                } else {
                    // Change mode sends both the old and the new password.
                    mSetLoginPswPresenter.updatePassword(editInputOldPassword.getText().toString(), editInputPassword.getText().toString());
                }
            } else {
                if (TextUtils.isEmpty(editAgainInputPassword.getText().toString())) {
                    showLoadFailMsg("请再次输入密码");
                } else if (!TextUtils.equals(editInputPassword.getText().toString(), editAgainInputPassword.getText().toString())) {
                    showLoadFailMsg("输入密码不一致，请重新输入");
                } else {
                    // Set mode sends only the new password.
                    mSetLoginPswPresenter.setPassword(editInputPassword.getText().toString());
                }
                
            }
        } else if (view == tvForgetPws) {
            startActivity(new Intent(SetLoginPswActivity.this, ForgetPasswordActivity.class));
        }
    }
    
    @Override
    public void ResetPasswordResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        // Code 0 is success. Any other code shows the server's msg and keeps the screen open for
        // another try.
        if (jsonObject.getInteger("code") == 0) {
            // Success messages also go through showLoadFailMsg, which only shows a centered toast.
            showLoadFailMsg("登录密码重置成功，请重新登录");
            restartLogin();
            finish();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
            
        }
    }
    
    
    @Override
    public void SetPasswordResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // Same flow as reset: show the message, call restartLogin, then close this screen.
            showLoadFailMsg("登录密码设置成功，请重新登录");
            restartLogin();
            finish();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }
    
    @Override
    public void UpdatePasswordResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        // A successful change also calls restartLogin, just as set and reset do.
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("登录密码修改成功，请重新登录");
            
            restartLogin();
            
            finish();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }
    
    @Override
    public void showProgress() {
        hud.show();
    }
    
    @Override
    public void hideProgress() {
        hud.dismiss();
    }
    
    @Override
    public void showLoadFailMsg(String errorMsg) {
        // Used for both errors and success messages; it shows the text in a centered toast.
        ToastUtils.showCenterMsg(errorMsg);
    }
}
