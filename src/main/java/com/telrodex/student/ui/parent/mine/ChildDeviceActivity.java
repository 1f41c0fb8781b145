/*
 * Shows one child's device details and lets the parent unlink that device. The childId from the
 * launching intent goes to a ChildDevicePresenter, whose reply comes back in GetDeviceInfoResult:
 * with code 0 it fills the model, OS, custom OS and version texts and stores the parsed
 * DeviceInfoResp. The stored DeviceInfoResp gives the device id when the remove dialog is
 * confirmed, and RemoveDeviceResult closes the screen once the server reports code 0. Tapping the
 * permission row opens DevicePermissionStatusActivity for the same child.
 */
package com.telrodex.student.ui.parent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.ui.bean.resp.DeviceInfoResp;
import com.telrodex.student.ui.mvp.presenter.ChildDevicePresenter;
import com.telrodex.student.ui.mvp.view.ChildDeviceView;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.dialog.RemoveDeviceDialog;

/**
 * Description:孩子设备信息
 */
public class ChildDeviceActivity extends BaseActivity implements ChildDeviceView {
    @BindView(R.id.tv_device_mode)
    TextView tvDeviceMode;
    @BindView(R.id.tv_device_system)
    TextView tvDeviceSystem;
    @BindView(R.id.tv_order_system)
    TextView tvOrderSystem;
    @BindView(R.id.tv_aipromise)
    TextView tvAipromise;
    @BindView(R.id.tv_permission_status)
    TextView tvPermissionStatus;
    @BindView(R.id.img_permission_status)
    ImageView imgPermissionStatus;
    @BindView(R.id.tv_remore_device)
    TextView tvRemoreDevice;
    /**
     * Read from the "childId" intent extra and passed unchanged to every presenter call and to the
     * permission screen; it is null if the extra was not supplied.
     */
    private String childId;
    private ChildDevicePresenter mChildDevicePresenter;
    /**
     * Stays null until a reply with code 0 arrives, so the remove button does nothing before then.
     */
    private DeviceInfoResp deviceInfoResp;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("设备信息");
    }

    @Override
    public void initView() {
        childId = getIntent().getStringExtra("childId");

        mChildDevicePresenter = new ChildDevicePresenter(this);
    }

    /**
     * Needs initView to have created mChildDevicePresenter first, otherwise this call throws a
     * NullPointerException.
     */
    @Override
    public void initData() {
        mChildDevicePresenter.getChildDeviceInfo(childId);
    }

    @OnClick({R.id.tv_remore_device, R.id.layout_device_permission})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_device_permission:
                startActivity(new Intent(this, DevicePermissionStatusActivity.class).putExtra("childId", childId));
                break;
            case R.id.tv_remore_device:
                // Nothing to remove until the device info has loaded.
                if (deviceInfoResp == null) {
                    break;
                }
                RemoveDeviceDialog removeDeviceDialog = new RemoveDeviceDialog(this, new RemoveDeviceDialog.OnClickInterface() {
                    @Override
                    public void onClickSure() {
                        // The device id comes from the last successful GetDeviceInfoResult.
                        mChildDevicePresenter.removeDevice(childId, deviceInfoResp.getDeviceId());
                    }
                });
                removeDeviceDialog.show();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_child_device;
    }

    @Override
    public void GetDeviceInfoResult(Object response) {
        // The reply is read as a JSON object with "code", "msg" and "data"; code 0 means success,
        // and any other code shows "msg" as a toast.
        JSONObject baseObject = JSONObject.parseObject(response.toString());
        if (baseObject.getInteger("code") == 0) {
            deviceInfoResp = JSON.parseObject(baseObject.getString("data"), DeviceInfoResp.class);
            tvDeviceMode.setText(deviceInfoResp.getPhoneModel());
            // The OS field is shown with an "Android " prefix, so a sysOs of "10" is displayed as
            // "Android 10".
            tvDeviceSystem.setText("Android " + deviceInfoResp.getSysOs());
            tvOrderSystem.setText(deviceInfoResp.getCustomOs());
            tvAipromise.setText(deviceInfoResp.getVersionName());
            // The status reads normal only if all three service flags equal 1; for example guard
            // 1, time 1 and location 0 shows "权限异常" with the fail icon.
            if (deviceInfoResp.getGuardService() == 1 && deviceInfoResp.getTimeService() == 1 && deviceInfoResp.getLocationService() == 1) {
                tvPermissionStatus.setText("权限正常");
                imgPermissionStatus.setBackgroundResource(R.mipmap.button_selected_radio);
            } else {
                tvPermissionStatus.setText("权限异常");
                imgPermissionStatus.setBackgroundResource(R.mipmap.icon_fail14);
            }
        } else {
            showLoadFailMsg(baseObject.getString("msg"));
        }
    }

    @Override
    public void RemoveDeviceResult(Object response) {
        JSONObject baseObject = JSONObject.parseObject(response.toString());
        if (baseObject.getInteger("code") == 0) {
            // The success text goes through showLoadFailMsg because that method only shows a
            // centred toast, whatever the message; the screen then closes.
            showLoadFailMsg("设备移除成功");
            finish();
        } else {
            showLoadFailMsg(baseObject.getString("msg"));
        }
    }

    @Override
    public void showProgress() {
        // hud is the progress indicator inherited from BaseActivity; the presenter drives it
        // through showProgress and hideProgress.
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
