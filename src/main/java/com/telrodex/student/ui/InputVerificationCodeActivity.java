/*
 * Drives the code-entry screen opened after a code was sent, reading phoneNum and codeType from
 * the starting Intent and running a 60-second resend countdown. When the code view reports a full
 * entry, the presenter verifies it, and results return through the view callbacks as JSON text
 * whose code field is 0 on success. A verified code then branches by codeType into a phone
 * replacement, a hand-off to the password-setting screen, or a code login. The code login saves
 * the token, then either opens the parent home or fetches the child list to choose the next
 * screen.
 */
package com.telrodex.student.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.telrodex.student.AppContext;
import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.bean.resp.ChildResp;
import com.telrodex.student.ui.bean.resp.TokenResp;
import com.telrodex.student.ui.mvp.presenter.InputVerificationCodePresenter;
import com.telrodex.student.ui.mvp.presenter.LoginPresenter;
import com.telrodex.student.ui.mvp.view.InputVerificationCodeView;
import com.telrodex.student.ui.mvp.view.LoginView;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.parent.mine.SetLoginPswActivity;
import com.telrodex.student.utils.CountDownTimerUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.vcview.VerificationCodeView;

import java.util.List;

/**
 * @description 验证码登录
 */

public class InputVerificationCodeActivity extends BaseActivity implements VerificationCodeView.OnCodeFinishListener, InputVerificationCodeView, LoginView {

    @BindView(R.id.verification_code_view)
    VerificationCodeView mVerificationCodeView;

    private InputVerificationCodePresenter mInputVerificationCodePresenter;
    private LoginPresenter mLoginPresenter;
    @BindView(R.id.tv_phone_hind)
    TextView tvPhoneHind;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String phoneNum;
    /**
     * Holds the last completed entry so the phone replacement, the reset JSON and the code login
     * reuse the exact code that was just verified rather than re-reading the input view.
     */
    private String verifyCode;
    /**
     * Chooses the branch in VerifyCaptchaResult: 2 replaces the phone, 1 opens the reset screen,
     * and any other value logs in with the code. It is also passed with every verify and resend
     * request.
     */
    private int codeType = 0; //0 验证码登录 1 修改密码 2 更换手机号


    @Override
    public int getLayoutId() {
        return R.layout.activity_input_verification_code;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        AppManager.getAppManager().addActivity(this);
        mVerificationCodeView.setOnCodeFinishListener(this);
        // The countdown starts at once because a code was already sent before this screen opened;
        // 60000 ms in 1000 ms ticks gives 60 updates to tvTime.
        new CountDownTimerUtils(this, 60000, 1000, tvTime).start();
        mInputVerificationCodePresenter = new InputVerificationCodePresenter(this);
        mLoginPresenter = new LoginPresenter(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        // Defaults to 0, so a caller that passes no codeType extra gets code login.
        codeType = getIntent().getIntExtra("codeType", 0);
        tvPhoneHind.setText("验证码已发送至 +86 " + phoneNum);
    }


    @Override
    public void initData() {
    }


    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("输入验证码");

    }

    @OnClick({R.id.img_back, R.id.tv_time})
    public void onClick(View view) {

        if (view.getId() == R.id.img_back) {
            finish();
        }
        // Tapping the countdown label asks for a new code for the same number and codeType;
        // success is handled in sendCaptchaResult.
        if (view == tvTime) {
            mLoginPresenter.sendCaptcha(phoneNum,codeType);
        }
    }


    @Override
    public void onTextChange(View view, String content) {
        Log.e("VerificationCodeView", "输入中");
    }

    @Override
    public void onComplete(View view, String content) {
        Log.e("VerificationCodeView", "输入结束");
        KeyboardUtils.hideSoftInput(view);
        // Stored before the verify call so the value is in place when VerifyCaptchaResult runs and
        // reuses it.
        verifyCode = content;
        mInputVerificationCodePresenter.verifyCaptcha(phoneNum, content, codeType);
    }


    @Override
    public void VerifyCaptchaResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        // Only code 0 counts as success; any other code shows the server's msg field instead.
        if (jsonObject.getInteger("code") == 0) {
            //  获取data
            String dataString = jsonObject.getString("data");
            JSONObject dataJsonObject = JSONObject.parseObject(dataString);
            String isCheck = dataJsonObject.getString("isCheck");
            // isCheck must be exactly the string "true"; a missing, empty or different value is
            // treated as a wrong code.
            if (!TextUtils.isEmpty(isCheck) && isCheck.equals("true")) {
                if (codeType == 2) {
                    //更换手机号
                    mInputVerificationCodePresenter.replacePhone(phoneNum, codeType, verifyCode);
                } else if (codeType == 1) {
                    // 重置登录密码
                    JSONObject json = new JSONObject();
                    json.put("phone", phoneNum);
                    json.put("code", verifyCode);
                    json.put("codeType", String.valueOf(codeType));
                    json.put("userType", "0");
                    // The reset data goes to SetLoginPswActivity as a JSON string with isPassword
                    // set to "-1", and this screen is not finished here.
                    startActivity(new Intent(InputVerificationCodeActivity.this, SetLoginPswActivity.class)
                            .putExtra("isPassword", "-1")
                            .putExtra("resetJson", json.toJSONString())
                    );
                } else {
                    //验证码登录
                    int role = SharedPreferenceHelper.getLoginRole(AppContext.getContext());
                    // A stored role of -1 is sent as 1, for example stored 0 sends 0 and stored -1
                    // sends 1.
                    mInputVerificationCodePresenter.captchaLogin(phoneNum, verifyCode, role == -1 ? 1 : role);
                }
            } else {
                showLoadFailMsg("验证码错误，请重新输入");
            }

        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void ReplacePhoneResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The success text is shown through the same toast method used for errors, then
            // restartLogin runs before this screen closes.
            showLoadFailMsg("手机号更换成功，请重新登录");
            restartLogin();
            finish();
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
            // A non-empty list passes the raw data JSON on to CheckChildBindActivity; a null or
            // empty list opens CompleteChildInforActivity instead.
            if (childList != null && childList.size() > 0) {
                startActivity(new Intent(InputVerificationCodeActivity.this, CheckChildBindActivity.class)
                        .putExtra("childJson", dataString));
            } else {
                startActivity(new Intent(InputVerificationCodeActivity.this, CompleteChildInforActivity.class));
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }


    @Override
    public void CaptchaLoginResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            String dataString = jsonObject.getString("data");
            TokenResp tokenResp = JSON.parseObject(dataString, TokenResp.class);
            //保存token
            SharedPreferenceHelper.setUserToken(AppContext.getContext(), tokenResp.getToken());
            int role = SharedPreferenceHelper.getLoginRole(AppContext.getContext());
            // Role 0 clears the tracked activities through AppManager before opening
            // ParentActivity; any other role, -1 included, asks for the child list, answered in
            // ChildListResult.
            if (role == 0) {
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(InputVerificationCodeActivity.this, ParentActivity.class));
                finish();
            } else {
                mInputVerificationCodePresenter.getChildList();
            }


        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }


    @Override
    public void sendCaptchaResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("验证码发送成功");
            // A new code was sent, so the old entry is cleared and the countdown restarts from 60
            // seconds.
            mVerificationCodeView.setEmpty();
            Log.i("sendCaptchaResult", jsonObject.getString("data"));
            new CountDownTimerUtils(this, 60000, 1000, tvTime).start();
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

    /**
     * Required by LoginView but left empty here, since this screen never starts that login.
     */
    @Override
    public void accountWXLoginResult(Object result) {

    }
}
