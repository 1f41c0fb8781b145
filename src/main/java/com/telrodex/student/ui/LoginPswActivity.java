/*
 * Password login screen that checks phone, password and the agreement box, then sends an account
 * login with the stored role. Results chain through three presenter calls in fixed order. The
 * login result saves the token and asks for user info. The user info result saves the info and,
 * for role 0, opens the parent home; any other role asks for the child list, whose result opens
 * either the child-picking screen or the child-info screen. Every response is JSON text where code
 * 0 means success and any other code shows the msg field.
 */
package com.telrodex.student.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.AppContext;
import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.bean.resp.ChildResp;
import com.telrodex.student.ui.bean.resp.TokenResp;
import com.telrodex.student.ui.bean.resp.UserInfoResp;
import com.telrodex.student.ui.mvp.presenter.LoginPswPresenter;
import com.telrodex.student.ui.mvp.view.LoginPswView;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.utils.ToastUtils;

import java.util.List;

/**
 * @description 密码登录
 */

public class LoginPswActivity extends BaseActivity implements LoginPswView {

    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.edit_input_psw)
    EditText editInputPsw;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.tv_forget_pws)
    TextView tvForgetPws;
    private LoginPswPresenter mLoginPswPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_psw;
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
                // Only the phone length gates the button, exactly 11 characters; an empty password
                // is caught on click instead.
                if (editable.length() == 11) {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackgroundResource(R.drawable.btn_get_code_pressed);
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.btn_get_code_normal);
                }
            }
        });

        // The presenter is created after the watcher is attached but before any click can reach
        // onClick.
        mLoginPswPresenter = new LoginPswPresenter(this);


    }

    @Override
    public void initData() {
    }


    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("账号密码登录");

    }

    @OnClick({R.id.btn_login, R.id.tv_user_protocol, R.id.tv_privacy, R.id.tv_forget_pws})
    public void onClick(View view) {

        if (view == btnLogin) {
            //登录
            if (TextUtils.isEmpty(editInputPhone.getText().toString().trim())) {
                showLoadFailMsg("请输入手机号码");
                return;
            }

            if (TextUtils.isEmpty(editInputPsw.getText().toString().trim())) {
                showLoadFailMsg("请输入密码");
                return;
            }

            if (!checkbox.isChecked()) {
                showLoadFailMsg("请勾选“同意《用户协议》《隐私政策》”");
                return;
            }

            // A stored role of -1 is sent as 1, for example stored 0 sends 0 and stored -1 sends
            // 1.
            int role = SharedPreferenceHelper.getLoginRole(AppContext.getContext());
            mLoginPswPresenter.accountLogin(editInputPhone.getText().toString().trim(),
                    editInputPsw.getText().toString().trim(), role == -1 ? 1 : role);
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
        //忘记密码
        if (view == tvForgetPws) {
            // Password recovery runs in its own screen; this screen stays open beneath it.
            startActivity(new Intent(LoginPswActivity.this, ForgetPasswordActivity.class));
        }
    }

    @Override
    public void AccountLoginResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            String dataString = jsonObject.getString("data");
            TokenResp tokenResp = JSON.parseObject(dataString, TokenResp.class);
            //保存token
            SharedPreferenceHelper.setUserToken(AppContext.getContext(), tokenResp.getToken());
            mLoginPswPresenter.getUserInfo();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void GetUserInfoResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            String dataString = jsonObject.getString("data");
            UserInfoResp userInfoResp = JSON.parseObject(dataString, UserInfoResp.class);
            // User info is saved before the role is read, so the parent home or the child screens
            // can read it.
            SharedPreferenceHelper.setUserInfo(AppContext.getContext(), userInfoResp);

            int role = SharedPreferenceHelper.getLoginRole(AppContext.getContext());
            // Role 0 clears the tracked activities and opens ParentActivity; any other role, -1
            // included, asks for the child list, answered in ChildListResult.
            if (role == 0) {
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(LoginPswActivity.this, ParentActivity.class));
                finish();
            } else {
                mLoginPswPresenter.getChildList();
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void ChildListResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            String dataString = jsonObject.getString("data");
            List<ChildResp> childList = JSON.parseArray(dataString, ChildResp.class);
            // A non-empty list passes the raw data JSON to CheckChildBindActivity; a null or empty
            // list opens CompleteChildInforActivity, and this screen is not finished either way.
            if (childList != null && childList.size() > 0) {
                //跳转孩子选择界面
                startActivity(new Intent(LoginPswActivity.this, CheckChildBindActivity.class)
                        .putExtra("childJson", dataString));
            } else {
                startActivity(new Intent(LoginPswActivity.this, CompleteChildInforActivity.class));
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
