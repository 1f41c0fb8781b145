/*
 * Entry login screen where the user types a phone number, ticks the agreement box and asks for a
 * code, which on success opens the code-entry screen with codeType 0. The stored login role
 * decides at startup whether CoreService is stopped and whether the Weixin login link is shown.
 * Weixin login takes two steps: a request goes out through AppContext, and the resulting code
 * arrives as an event that is forwarded to the presenter. Its result either saves the token and
 * opens the parent home or asks the user to bind a phone. Other links open the agreement and
 * privacy pages in WebActivity and the password login screen.
 */
package com.telrodex.student.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.AppContext;
import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.bean.resp.AccountWXLoginResp;
import com.telrodex.student.ui.mvp.presenter.LoginPresenter;
import com.telrodex.student.ui.mvp.view.LoginView;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.service.CoreService;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.dialog.BindPhoneDialog;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.btn_get_code)
    AppCompatButton btnGetCode;
    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    private LoginPresenter mLoginPresenter;
    @BindView(R.id.tv_pws_login)
    TextView tvPwsLogin;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
    }

    @Override
    public void initView() {
        int role = SharedPreferenceHelper.getLoginRole(AppContext.getContext());
        // CoreService is left running only for role 1; every other role, -1 included, stops it.
        if (role != 1) {
            stopService(new Intent(this, CoreService.class));
        }
        // The Weixin login link is visible only for role 0 and hidden for all other roles.
        if (role == 0) {
            tvWxLogin.setVisibility(View.VISIBLE);
        } else {
            tvWxLogin.setVisibility(View.GONE);
        }

        mLoginPresenter = new LoginPresenter(this);

        editInputPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only at exactly 11 characters of raw text, so spaces
                // count; for example 10 digits plus a space also enable it.
                if (editable.length() == 11) {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setBackgroundResource(R.drawable.btn_get_code_pressed);
                } else {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setBackgroundResource(R.drawable.btn_get_code_normal);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_get_code, R.id.tv_user_protocol, R.id.tv_privacy, R.id.tv_wx_login, R.id.tv_pws_login})
    public void onClick(View view) {

        if (view == btnGetCode) {
            //获取验证码
            if (TextUtils.isEmpty(editInputPhone.getText().toString().trim())) {
                showLoadFailMsg("请输入手机号码");
                return;
            }
            if (!checkbox.isChecked()) {
                showLoadFailMsg("请勾选“同意《用户协议》《隐私政策》”");
                return;
            }

            // Code type 0 marks a login code; the reply is handled in sendCaptchaResult.
            mLoginPresenter.sendCaptcha(editInputPhone.getText().toString().trim(),0);
        }
        if (view == tvUserProtocol) {
            // 用户协议
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("my_web", "https://web.example/admin-web/userAgreement.html");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
        if (view == tvPrivacy) {
            // 隐私政策
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("my_web", "https://web.example/admin-web/userPolicy.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }

        //微信登录
        if (view == tvWxLogin) {
            // If the Weixin check fails, no request is sent and only a toast is shown.
            if (AppUtils.isWeixinAvilible(AppContext.getContext())) {
                AppContext.getInstance().sendReq();

            } else {
                showLoadFailMsg("未安装微信");
            }


        }

        //账户密码登录
        if (view == tvPwsLogin) {
            startActivity(new Intent(LoginActivity.this, LoginPswActivity.class));

        }
    }


    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Only events with this code are handled; their message carries the code from the Weixin
        // login, which is sent on to the server.
        if (event.getCode() == 6710888) {
            //微信扫描登录后，获取到code
            String code = event.getEventMessage();
            mLoginPresenter.accountWXLogin(code);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true so events reach receiveEvent, which the Weixin login step relies on to get
        // its code.
        return true;
    }


    @Override
    public void sendCaptchaResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("验证码发送成功");
            Log.i("LoginActivity", jsonObject.getString("data"));
            // The number is read again from the field when the reply arrives, so the code screen
            // receives whatever the field holds at that moment.
            startActivity(new Intent(LoginActivity.this, InputVerificationCodeActivity.class)
                    .putExtra("phoneNum", editInputPhone.getText().toString().trim())
                    .putExtra("codeType",0)
            );
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void accountWXLoginResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            AccountWXLoginResp accountWXLoginResp = JSONObject.parseObject(jsonObject.getString("data"), AccountWXLoginResp.class);
            // An isAuth of "0" logs straight in with the returned token; any other value opens
            // BindPhoneDialog with the openId so a phone can be bound.
            if (accountWXLoginResp.getIsAuth().equals("0")) {
                SharedPreferenceHelper.setUserToken(AppContext.getContext(), accountWXLoginResp.getToken());
                // All tracked activities are finished before ParentActivity starts, then this one
                // finishes too, so the login screens are gone.
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(LoginActivity.this, ParentActivity.class));
                finish();
            } else {
                //绑定手机号
                new BindPhoneDialog(this, accountWXLoginResp.getOpenId()).show();
            }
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
