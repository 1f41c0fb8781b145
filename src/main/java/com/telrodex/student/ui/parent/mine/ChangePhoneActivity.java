/*
 * Screen where the user types the new phone number for an account number change. The next button
 * is enabled only at exactly 11 characters. Clicking it asks LoginPresenter to send a captcha with
 * type 2. When the reply has code == 0, sendCaptchaResult opens InputVerificationCodeActivity with
 * the number and codeType 2. The activity implements LoginView, so it also carries a WeChat-login
 * callback, which it leaves empty.
 */
package com.telrodex.student.ui.parent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.ui.InputVerificationCodeActivity;
import com.telrodex.student.ui.mvp.presenter.LoginPresenter;
import com.telrodex.student.ui.mvp.view.LoginView;
import com.telrodex.student.utils.LogUtils;
import com.telrodex.student.utils.ToastUtils;

/**
 * 更换手机号
 */
public class ChangePhoneActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    private LoginPresenter mLoginPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("更换手机号");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData() {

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
                // Only the length is checked, not the content. Example: "1381234567" (10
                // characters) keeps the button disabled, and typing an 11th character enables it
                // and swaps in the pressed background.
                if (editable.length() == 11) {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.btn_get_code_pressed);
                } else {
                    // Any length other than 11, including after deleting characters, disables the
                    // button again and restores the normal background.
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.btn_get_code_normal);
                }
            }
        });
        // The presenter is created after the listener is attached. It is used only when the button
        // is clicked, which needs the 11-character input first.
        mLoginPresenter = new LoginPresenter(this);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        if (view.getId()==R.id.btn_next){
            //发送验证码
            mLoginPresenter.sendCaptcha(editInputPhone.getText().toString(), 2);
        }
    }

    @Override
    public void sendCaptchaResult(Object object) {
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("验证码发送成功");
            // Logs the "data" field of a successful reply at error level.
            LogUtils.e(jsonObject.getString("data"));
            // The number is read again from the field when the reply arrives, so an edit made
            // while the request was pending changes what is passed on.
            startActivity(new Intent(this, InputVerificationCodeActivity.class).putExtra("phoneNum", editInputPhone.getText().toString()).putExtra("codeType", 2));
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void accountWXLoginResult(Object accountWXLoginResult) {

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
        // Server errors and the success notice are both shown as a centred toast.
        ToastUtils.showCenterMsg(errorMsg);
    }
}
