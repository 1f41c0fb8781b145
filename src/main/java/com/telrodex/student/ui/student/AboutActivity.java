package com.telrodex.student.ui.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.SelectRoleActivity;
import com.telrodex.student.ui.bean.resp.VersionInfoResp;
import com.telrodex.student.ui.mvp.presenter.AboutPresenter;
import com.telrodex.student.ui.mvp.view.AboutView;
import com.telrodex.student.ui.service.CoreService;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.dialog.CheckUpdateDialog;
import com.telrodex.student.view.dialog.LogoutDilog;

/**
 * 关于：版本号、检查更新，孩子端（角色 1）还可退出登录
 */
public class AboutActivity extends BaseActivity implements AboutView {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.layout_check_update)
    RelativeLayout layoutCheckUpdate;
    @BindView(R.id.layout_logout)
    RelativeLayout layoutLogout;

    private AboutPresenter mAboutPresenter;
    private CheckUpdateDialog mUpdateDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("关于");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        tvVersion.setText("当前版本 v" + AppUtils.getVersionName());
        // The parent's mine tab opens this screen too; only the child device can log out here.
        if (SharedPreferenceHelper.getLoginRole(this) == 1) {
            layoutLogout.setVisibility(View.VISIBLE);
        } else {
            layoutLogout.setVisibility(View.GONE);
        }
        mAboutPresenter = new AboutPresenter(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.layout_check_update, R.id.layout_logout})
    public void onClick(View v) {
        if (v == layoutCheckUpdate) {
            mAboutPresenter.getRVersionInfo();
        } else if (v == layoutLogout) {
            new LogoutDilog(this, new LogoutDilog.OnClickInterface() {
                @Override
                public void onCancle(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onSure(Dialog dialog) {
                    dialog.dismiss();
                    mAboutPresenter.logout();
                }
            }).show();
        }
    }

    @Override
    public void checkUpdataResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            VersionInfoResp versionInfoResp = JSON.parseObject(jsonObject.getString("data"), VersionInfoResp.class);
            if (versionInfoResp != null && versionInfoResp.getVersionCode() > AppUtils.getVersionCode()) {
                mUpdateDialog = new CheckUpdateDialog(this, versionInfoResp, new CheckUpdateDialog.OnClickInterface() {
                    @Override
                    public void onUpdate(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNoUpdate(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                mUpdateDialog.show();
            } else {
                showLoadFailMsg("当前已是最新版本");
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CheckUpdateDialog.REQUEST_INSTALL_PERMISSION && mUpdateDialog != null) {
            mUpdateDialog.onInstallPermissionResult();
        }
    }

    @Override
    public void logoutResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            stopService(new Intent(this, CoreService.class));
            SharedPreferenceHelper.setUserToken(this, "");
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(this, SelectRoleActivity.class));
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
        ToastUtils.showCenterMsg(msg);
    }
}
