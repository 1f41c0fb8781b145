/*
 * Binds a phone number to an account opened through a WeChat login, using an SMS captcha. Tapping
 * the get-code label asks BindPhonePresenter to send a captcha, and a successful reply starts a
 * countdown on that label. Tapping bind first verifies the captcha, and only a verified reply
 * leads to bindWeChatPhone with the openId from the launching intent. A successful bind stores the
 * returned token, closes the activity stack through AppManager and opens ParentActivity. Two text
 * watchers keep the bind button enabled only while the phone field has 11 characters and the code
 * field is not empty.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.AppContext;
import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.bean.resp.TokenResp;
import com.telrodex.student.ui.mvp.presenter.BindPhonePresenter;
import com.telrodex.student.ui.mvp.view.BindPhoneView;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.utils.CountDownTimerUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.dialog.BindPhoneAlreadyDilaog;

/**
 * The presenter calls back into the BindPhoneView methods below. Each reply is an object whose
 * toString() is JSON with an integer code: 0 means success, and most other values show the reply's
 * msg.
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneView {
    @BindView(R.id.btn_bind)
    AppCompatButton btnBind;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.edit_input_code)
    EditText editInputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    private BindPhonePresenter mBindPhonePresenter;
    /**
     * Set from the "openId" intent extra, which is null when the launcher sent none. It is used
     * only in the bindWeChatPhone call.
     */
    private String openId;

    @Override
    protected void init(Bundle inState) {
        super.init(inState);
        initToolBar();
        showOrHideToolBarNavigation(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        openId = getIntent().getStringExtra("openId");
        mBindPhonePresenter = new BindPhonePresenter(this);

        editInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Each watcher checks both fields, so the button follows whichever field changed
                // last. For example, an 11-character phone with an empty code field stays disabled
                // until one code character is typed. The length test counts characters, not
                // digits.
                if (arg0.length() == 11 && editInputCode.getText().length() > 0) {
                    btnBind.setEnabled(true);
                    btnBind.setBackgroundResource(R.drawable.btn_get_code_pressed);
                } else {
                    btnBind.setEnabled(false);
                    btnBind.setBackgroundResource(R.drawable.btn_get_code_normal);
                }
            }
        });

        editInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // This applies the same rule as the phone watcher, seen from the code field. Both
                // watchers must agree, or the button state would depend on the order of typing.
                if (arg0.length() > 0 && editInputPhone.getText().length() == 11) {
                    btnBind.setEnabled(true);
                    btnBind.setBackgroundResource(R.drawable.btn_get_code_pressed);
                } else {
                    btnBind.setEnabled(false);
                    btnBind.setBackgroundResource(R.drawable.btn_get_code_normal);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_get_code, R.id.tv_user_protocol, R.id.tv_privacy, R.id.btn_bind})
    public void onClick(View view) {
        // Views are compared by identity with the bound fields, so the ids in @OnClick and these
        // fields must refer to the same views.
        if (view == tvGetCode) {
            // Only emptiness is checked, so a number of any length is sent. The 3 passed with it
            // is the same value later given to verifyCaptcha and bindWeChatPhone.
            if (TextUtils.isEmpty(editInputPhone.getText().toString().trim())) {
                showLoadFailMsg("请输入手机号码");
                return;
            }

            mBindPhonePresenter.sendCaptcha(editInputPhone.getText().toString().trim(), 3);
        } else if (view == tvUserProtocol) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("my_web", "https://agreements.example/admin-web/userAgreement.html");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        } else if (view == tvPrivacy) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("my_web", "https://agreements.example/admin-web/userPolicy.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        } else if (view == btnBind) {
            // The checks run phone, then code, then the agreement checkbox. The first one that
            // fails shows its toast and ends the click.
            if (TextUtils.isEmpty(editInputPhone.getText().toString().trim())) {
                showLoadFailMsg("请输入手机号码");
                return;
            }

            if (TextUtils.isEmpty(editInputCode.getText().toString().trim())) {
                showLoadFailMsg("请输入验证码");
                return;
            }

            if (!checkbox.isChecked()) {
                showLoadFailMsg("请勾选“同意《用户协议》《隐私政策》”");
                return;
            }

            // Verification comes before binding: the reply to this call arrives in
            // VerifyCaptchaResult, which starts the bind.
            mBindPhonePresenter.verifyCaptcha(editInputPhone.getText().toString(), editInputCode.getText().toString(), 3);
        }
    }

    @Override
    public void sendCaptchaResult(Object resp) {
        JSONObject jsonObject = JSONObject.parseObject(resp.toString());
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("验证码发送成功");
            Log.i("LoginActivity", jsonObject.getString("data"));
            // The countdown runs on tvGetCode, with 60000 and 1000 passed to CountDownTimerUtils.
            // The data field is only logged.
            new CountDownTimerUtils(this, 60000, 1000, tvGetCode).start();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void VerifyCaptchaResult(Object resp) {
        JSONObject jsonObject = JSONObject.parseObject(resp.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The data field is itself parsed as JSON. Only an isCheck equal to the string "true"
            // counts as verified; a missing, empty or other value shows the wrong-code toast. Both
            // fields are read again at this point, so edits made while verification was pending
            // are what get bound.
            JSONObject jsonchild = JSONObject.parseObject(jsonObject.getString("data"));
            String isCheck = jsonchild.getString("isCheck");
            if (!TextUtils.isEmpty(isCheck) && isCheck.equals("true")) {
                mBindPhonePresenter.bindWeChatPhone(editInputPhone.getText().toString(), editInputCode.getText().toString(), 3, openId);
            } else {
                showLoadFailMsg("验证码错误，请重新输入");
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void bindWeChatPhoneResult(Object resp) {
        JSONObject jsonObject = JSONObject.parseObject(resp.toString());
        int code = jsonObject.getInteger("code");
        if (code == 0) {
            // The token from data is saved before the stack is cleared, so ParentActivity starts
            // with it already stored.
            TokenResp loginResp = JSON.parseObject(jsonObject.getString("data"), TokenResp.class);
            SharedPreferenceHelper.setUserToken(AppContext.getContext(), loginResp.getToken());
            // finishAllActivity clears the screens tracked by AppManager. ParentActivity is then
            // started from this activity's context, and finish() closes this screen as well.
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(this, ParentActivity.class));
            finish();

        } else if (code == 20021) {
            new BindPhoneAlreadyDilaog(this, editInputPhone.getText().toString()).show();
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
    public void showLoadFailMsg(String msg) {
        // Both failures and the captcha-sent notice go through this centered toast.
        ToastUtils.showCenterMsg(msg);
    }
}
