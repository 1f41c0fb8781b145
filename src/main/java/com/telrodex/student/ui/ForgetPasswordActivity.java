/*
 * Asks the server to send a password-recovery captcha to a phone number and, once the request is
 * accepted, opens the code-entry screen. A text watcher enables the send button only at exactly 11
 * characters. The click handler calls LoginPresenter.sendCaptcha with type 1, and
 * sendCaptchaResult passes the phone number and type 1 on as extras.
 */
package com.telrodex.student.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.ui.mvp.presenter.LoginPresenter;
import com.telrodex.student.ui.mvp.view.LoginView;
import com.telrodex.student.utils.LogUtils;
import com.telrodex.student.utils.ToastUtils;

public class ForgetPasswordActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.btn_get_code)
    AppCompatButton btnGetCode;
    private LoginPresenter mLoginPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("找回密码");
    }

    @Override
    public void initView() {
        editInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length counts every character, spaces included; 10 digits keep the button
                // disabled, and 11 characters of any kind enable it.
                if (editable.length() == 11) {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setBackgroundResource(R.drawable.btn_get_code_pressed);
                } else {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setBackgroundResource(R.drawable.btn_get_code_normal);
                }
            }
        });

        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_get_code})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_get_code) {
            // Because the watcher allows any 11 characters, this check still catches input such as
            // 11 spaces, which trims to empty.
            if (TextUtils.isEmpty(editInputPhone.getText().toString().trim())) {
                showLoadFailMsg("请输入手机号码");
                return;
            }
            //验证码类型1：找回密码
            mLoginPresenter.sendCaptcha(editInputPhone.getText().toString().trim(), 1);
        }
    }

    @Override
    public void accountWXLoginResult(Object o) {

    }

    @Override
    public void sendCaptchaResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        // Success reuses the failure toast to show its confirmation and logs the data field.
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("验证码发送成功");
            LogUtils.e(jsonObject.getString("data"));
            // The phone number is read from the field again when the reply arrives, so an edit
            // made while the request was in flight would be passed on.
            startActivity(new Intent(this, InputVerificationCodeActivity.class)
                    .putExtra("phoneNum", editInputPhone.getText().toString().trim())
                    .putExtra("codeType", 1));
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
    public void showLoadFailMsg(String error) {
        ToastUtils.showCenterMsg(error);
    }
}
