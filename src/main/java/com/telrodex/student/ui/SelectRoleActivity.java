/*
 * Start screen that either forwards a logged-in user to the home screen of the stored role or lets
 * the user pick a role and continue to LoginActivity. initView runs its checks in order: first the
 * stored token and role, then the expired-login extra, then the agreement dialog. Role 0 leads to
 * ParentActivity and role 1 to HomeActivity, and these are the same two numbers that onClick
 * stores.
 */
package com.telrodex.student.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.student.HomeActivity;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.dialog.UserAgreementDialog;

/**
 * 启动页：选择身份
 */
public class SelectRoleActivity extends BaseActivity {

    @BindView(R.id.btn_parent)
    AppCompatButton btnParent;
    @BindView(R.id.btn_child)
    AppCompatButton btnChild;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_role;
    }

    @Override
    public void initView() {
        // A stored token goes straight to the home of the stored role; role -1 stays here.
        if (!TextUtils.isEmpty(SharedPreferenceHelper.getUserToken(this))) {
            int role = SharedPreferenceHelper.getLoginRole(this);
            if (role == 0) {
                startActivity(new Intent(this, ParentActivity.class));
                // finish and return keep this screen off the back stack and skip the toast and
                // dialog below.
                finish();
                return;
            } else if (role == 1) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                return;
            }
        }

        //登录过期
        if (getIntent().getIntExtra("tokenOverdue", 0) == 1) {
            ToastUtils.showCenterMsg("登录已过期，请重新登录");
        }

        //首次启动：用户协议
        if (!SharedPreferenceHelper.getUserAgreement(this)) {
            UserAgreementDialog userAgreementDialog = new UserAgreementDialog(this);
            // Not cancelable, so back presses and outside taps cannot dismiss the dialog.
            userAgreementDialog.setCancelable(false);
            userAgreementDialog.show();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_parent, R.id.btn_child})
    public void onClick(View view) {
        // Compared by identity with the bound buttons; a view that matches neither leaves the
        // stored role unchanged but still opens login.
        if (view == btnParent) {
            //家长
            SharedPreferenceHelper.setLoginRole(this, 0);
        } else if (view == btnChild) {
            //孩子设备
            SharedPreferenceHelper.setLoginRole(this, 1);
        }
        // This screen is not finished, so pressing back from login returns to the role choice.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
