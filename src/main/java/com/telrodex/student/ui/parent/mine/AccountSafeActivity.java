/*
 * Account-security screen that shows the phone number, login-password state and WeChat binding,
 * with actions to change them, log out or open an account-cancellation web page. The activity is
 * the view for AccountSafePresenter. onResume asks the presenter for the password and WeChat
 * states, and each *Result callback parses a JSON reply and checks code == 0. On success it
 * updates isPassword or isWx and the matching label; otherwise it toasts the server's msg. onClick
 * later reads those two flags to decide which screen or dialog to open.
 */
package com.telrodex.student.ui.parent.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.AppContext;
import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.SelectRoleActivity;
import com.telrodex.student.ui.WebActivity;
import com.telrodex.student.ui.mvp.presenter.AccountSafePresenter;
import com.telrodex.student.ui.mvp.view.AccountSafeView;
import com.telrodex.student.utils.SystemUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.dialog.CommentDilog;

/**
 * 账号安全
 */
public class AccountSafeActivity extends BaseActivity implements AccountSafeView {

    /**
     * Raw number from the "phone" extra. PhoneActivity receives it unmasked, while the label shows
     * the output of SystemUtils.changPhoneNumber.
     */
    private String phone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_psw)
    TextView tvPsw;
    @BindView(R.id.tv_set_wx)
    TextView tvSetWx;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    private AccountSafePresenter mAccountSafePresenter;
    /**
     * Server flags kept as the strings "0" and "1". Both stay "0" until the queries answer, and
     * any reply other than "1" is reset to "0".
     */
    private String isPassword = "0";
    private String isWx = "0";

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("账号安全");
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg.setText("注销账号");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // mAccountSafePresenter is created here. onResume uses it without a check, so it depends
        // on initView having run first.
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(SystemUtils.changPhoneNumber(phone));
        }
        mAccountSafePresenter = new AccountSafePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both states are queried on every resume, not just once, so changes made on
        // SetLoginPswActivity or by binding WeChat show up on return.
        mAccountSafePresenter.querySetPassword();
        mAccountSafePresenter.queryIsBindWx();
    }

    @OnClick({R.id.layout_login_psw, R.id.layout_phone, R.id.layout_wx, R.id.tv_logout,R.id.tv_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_login_psw:
                startActivity(new Intent(AccountSafeActivity.this, SetLoginPswActivity.class).putExtra("isPassword", isPassword));
                break;
            case R.id.layout_phone:
                startActivity(new Intent(AccountSafeActivity.this, PhoneActivity.class).putExtra("phone",phone));
                break;
            case R.id.layout_wx:
                // With "0" (unbound), this starts WeChat authorization through AppContext.sendReq,
                // and the answer arrives later in receiveEvent. With "1", a confirmation dialog is
                // shown before unlinkWx is called.
                if (TextUtils.equals(isWx, "0")) {
                    AppContext.getInstance().sendReq();
                } else {
                    new CommentDilog(this, "解除微信绑定", "解绑后将无法继续使用该微信帐号\n登录爱约定，确定解绑微信？", "解除绑定", "取消", new CommentDilog.OnClickInterface() {
                        @Override
                        public void onCancle(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSure(Dialog dialog) {
                            mAccountSafePresenter.unlinkWx();
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.tv_logout:
                new CommentDilog(this, "爱约定", "确定退出当前账号吗？", "确定退出", "取消", new CommentDilog.OnClickInterface() {
                    @Override
                    public void onCancle(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSure(Dialog dialog) {
                        dialog.dismiss();
                        mAccountSafePresenter.logout();
                    }
                }).show();
                break;
            case R.id.tv_msg:
                Intent intent=new Intent(this, WebActivity.class);
                // The stored user token is appended as the token query parameter of the
                // cancellation page address.
                intent.putExtra("my_web","https://webhome.example/admin-web/cancellation.html?token="+SharedPreferenceHelper.getUserToken(AppContext.getContext()));
                intent.putExtra("title", "账号注销");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void querySetPasswordResult(Object object) {
        // The reply holds "code", "msg" and "data". "data" is read as a string and parsed a second
        // time.
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        if (jsonObject.getInteger("code") == 0) {
            JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
            isPassword = data.getString("isPassword");
            // Example: data {"isPassword":"1"} shows 已设置. A value of "0", "2" or a missing value
            // shows 未设置 and stores "0".
            if (!TextUtils.isEmpty(isPassword) && TextUtils.equals("1", isPassword)) {
                tvPsw.setText("已设置");
            } else {
                isPassword ="0";
                tvPsw.setText("未设置");
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void queryIsBindWxResult(Object object) {
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        if (jsonObject.getInteger("code") == 0) {
            JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
            isWx = data.getString("isWx");
            if (!TextUtils.isEmpty(isWx) && TextUtils.equals("1", isWx)) {
                // When bound, the label shows the WeChat nickname instead of fixed text.
                String wxName = data.getString("wxNickName");
                tvSetWx.setText(wxName);
            } else {
                isWx ="0";
                tvSetWx.setText("未设置");
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void phoneBindWxResult(Object object) {
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The success text goes through showLoadFailMsg, which just toasts any message. The
            // follow-up query refreshes isWx and the label.
            showLoadFailMsg("微信已绑定");
            mAccountSafePresenter.queryIsBindWx();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void unlinkWxResult(Object object) {
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("微信绑定已解除");
            mAccountSafePresenter.queryIsBindWx();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void logoutResult(Object object) {
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        if (jsonObject.getInteger("code") == 0) {
            // On success, all shared preferences are cleared, every activity tracked by AppManager
            // is finished, and role selection starts; this activity then finishes as well.
            SharedPreferenceHelper.clearShared(AppContext.getContext());
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(this, SelectRoleActivity.class));
            finish();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }


    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // WeChat authorization result: bind it to this phone account
        if (event.getCode() == 6710888) {
            // The event message carries the authorization code. It is passed to phoneBindWx, whose
            // answer comes back in phoneBindWxResult.
            String wxCode = event.getEventMessage();
            mAccountSafePresenter.phoneBindWx(wxCode);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes this activity receive event-bus events, which the WeChat binding
        // flow in receiveEvent depends on.
        return true;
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
        // All presenter errors and success notices end up as a centred toast.
        ToastUtils.showCenterMsg(errorMsg);
    }
}
