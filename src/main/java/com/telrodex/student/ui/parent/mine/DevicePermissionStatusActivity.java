/*
 * Shows, for one child's device, whether its guard, time and location services are on, using the
 * same ChildDevicePresenter and ChildDeviceView contract as ChildDeviceActivity. initData requests
 * the device info for the childId from the intent. For each flag, a value of 1 shows "已开启" in
 * text_color_hind, and any other value shows "未开启" in color_FFFF3B30. Tapping a row opens
 * PermissionDescriptionActivity with a type number, and the service link opens WebActivity.
 */
package com.telrodex.student.ui.parent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.ui.WebActivity;
import com.telrodex.student.ui.bean.resp.DeviceInfoResp;
import com.telrodex.student.ui.mvp.presenter.ChildDevicePresenter;
import com.telrodex.student.ui.mvp.view.ChildDeviceView;
import com.telrodex.student.utils.ToastUtils;

/**
 * Only the info half of ChildDeviceView is used here; this screen never calls removeDevice.
 */
public class DevicePermissionStatusActivity extends BaseActivity implements ChildDeviceView {

    @BindView(R.id.tv_accessibility)
    TextView tvAccessibility;
    @BindView(R.id.tv_app_use)
    TextView tvAppUse;
    @BindView(R.id.tv_permission_location)
    TextView tvPermissionLocation;
    private ChildDevicePresenter mChildDevicePresenter;
    private String childId;
    /**
     * Kept only inside GetDeviceInfoResult; nothing else in this class reads it.
     */
    private DeviceInfoResp deviceInfoResp;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("设备权限状态");
    }

    @Override
    public void initView() {
        childId = getIntent().getStringExtra("childId");
        mChildDevicePresenter = new ChildDevicePresenter(this);

    }

    @Override
    public void initData() {
        // Needs initView to have created the presenter and read childId first.
        mChildDevicePresenter.getChildDeviceInfo(childId);
    }

    @OnClick({R.id.layout_accessible, R.id.tv_service, R.id.layout_useage, R.id.layout_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_accessible:
                // permission_type tells PermissionDescriptionActivity which row was tapped: 0 for
                // accessible, 1 for usage and 2 for location.
                startActivity(new Intent(this, PermissionDescriptionActivity.class).putExtra("permission_type", 0));
                break;
            case R.id.layout_useage:
                startActivity(new Intent(this, PermissionDescriptionActivity.class).putExtra("permission_type", 1));
                break;
            case R.id.layout_location:
                startActivity(new Intent(this, PermissionDescriptionActivity.class).putExtra("permission_type", 2));
                break;
            case R.id.tv_service:
                // WebActivity receives the page address in "my_web" and its toolbar title in
                // "title".
                Intent myIntent = new Intent(this, WebActivity.class);
                myIntent.putExtra("my_web", "https://service.example/admin-web/services.html");
                myIntent.putExtra("title", "爱约定服务");
                startActivity(myIntent);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_permission_status;
    }

    @Override
    public void GetDeviceInfoResult(Object response) {
        JSONObject baseObject = JSONObject.parseObject(response.toString());
        // A non-zero code shows the server message and leaves the three texts as they were.
        if (baseObject.getInteger("code") == 0) {
            deviceInfoResp = JSON.parseObject(baseObject.getString("data"), DeviceInfoResp.class);
            // A missing or null "data" parses to null, in which case the texts keep their layout
            // defaults.
            if (deviceInfoResp != null) {
                if (deviceInfoResp.getGuardService() == 1) {
                    tvAccessibility.setText("已开启");
                    tvAccessibility.setTextColor(getResources().getColor(R.color.text_color_hind));
                } else {
                    tvAccessibility.setText("未开启");
                    tvAccessibility.setTextColor(getResources().getColor(R.color.color_FFFF3B30));
                }
                if (deviceInfoResp.getTimeService() == 1) {
                    tvAppUse.setText("已开启");
                    tvAppUse.setTextColor(getResources().getColor(R.color.text_color_hind));
                } else {
                    tvAppUse.setText("未开启");
                    tvAppUse.setTextColor(getResources().getColor(R.color.color_FFFF3B30));
                }
                if (deviceInfoResp.getLocationService() == 1) {
                    tvPermissionLocation.setText("已开启");
                    tvPermissionLocation.setTextColor(getResources().getColor(R.color.text_color_hind));
                } else {
                    tvPermissionLocation.setText("未开启");
                    tvPermissionLocation.setTextColor(getResources().getColor(R.color.color_FFFF3B30));
                }
            }
        } else {
            showLoadFailMsg(baseObject.getString("msg"));
        }

    }

    /**
     * Empty because this screen never requests removal, so no reply ever arrives here.
     */
    @Override
    public void RemoveDeviceResult(Object response) {

    }

    @Override
    public void showProgress() {
        // hud comes from BaseActivity and is shown and dismissed by the presenter around each
        // request.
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
