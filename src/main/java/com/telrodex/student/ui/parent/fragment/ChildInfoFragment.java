/*
 * Renders a child's status card from a ChildUserInfoResp handed in at creation, and opens
 * child-related screens when parts of the card are tapped. initView runs a fixed sequence of
 * blocks: child or no-child panel, device or login panel, online state, then permission state.
 * Later blocks overwrite what earlier ones set, so a missing device or an offline state resets
 * step count and battery to zero, and a permission problem replaces the online icon. The response
 * lives only in a field and not in the arguments, so an instance built without getInstance skips
 * all of initView.
 */
package com.telrodex.student.ui.parent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseFragment;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.resp.ChildUserInfoResp;
import com.telrodex.student.ui.parent.mine.AddChildActivity;
import com.telrodex.student.ui.parent.mine.ChildDeviceActivity;
import com.telrodex.student.ui.parent.mine.ChildInfoActivity;
import com.telrodex.student.ui.parent.mine.DevicePermissionStatusActivity;
import com.telrodex.student.view.CircleImageView;

public class ChildInfoFragment extends BaseFragment {

    @BindView(R.id.layout_child_info)
    RelativeLayout layoutChildInfo;
    @BindView(R.id.relate_no_child)
    RelativeLayout relateNoChild;
    @BindView(R.id.tv_add_child)
    TextView tvAddChild;
    @BindView(R.id.relate_child)
    RelativeLayout relateChild;
    @BindView(R.id.img_child_icon)
    CircleImageView imgChild;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_step_count)
    TextView tvStepCount;
    @BindView(R.id.img_battery)
    ImageView imgBattery;
    @BindView(R.id.tv_battery_percent)
    TextView tvBatteryPercent;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.layout_phone_info)
    LinearLayout layoutPhoneInfo;
    @BindView(R.id.layout_permission_status)
    LinearLayout layoutPermissionStatus;
    @BindView(R.id.tv_phone_mode)
    TextView tvPhoneMode;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_system_status)
    TextView tvSystemStatus;
    @BindView(R.id.img_online_status)
    ImageView imgOnlineStatus;

    /**
     * Set only by getInstance; read by initView and by every click that passes a childId.
     */
    private ChildUserInfoResp mChildUserInfoResp;

    public static ChildInfoFragment getInstance(ChildUserInfoResp mChildUserInfoResp) {
        ChildInfoFragment childFragment = new ChildInfoFragment();
        childFragment.mChildUserInfoResp = mChildUserInfoResp;
        return childFragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // With a null response, no block runs and every view stays as inflated.
        if (null != mChildUserInfoResp) {
            // A null or empty childId means no child is linked, so only the add-child panel is
            // shown.
            if (TextUtils.isEmpty(mChildUserInfoResp.getChildId())) {
                relateNoChild.setVisibility(View.VISIBLE);
                relateChild.setVisibility(View.GONE);
            } else {
                relateNoChild.setVisibility(View.GONE);
                relateChild.setVisibility(View.VISIBLE);
                GlideEngine.createGlideEngine().loadImage(
                        getContext(),
                        mChildUserInfoResp.getHeadImg(),
                        imgChild
                );
                tvChildName.setText(mChildUserInfoResp.getNickName());
                tvStepCount.setText(String.valueOf(mChildUserInfoResp.getStepCount()));
                // Maps the battery level to an icon: 0 gives battery5, 1 to 25 battery4, 26 to 50
                // battery3, 51 to 75 battery2, 76 to 100 battery1; for example 40 gives
                // icon_battery3, and values below 0 or above 100 set no icon.
                int percent = mChildUserInfoResp.getBatteryPercent();
                if (percent == 0) {
                    imgBattery.setBackground(getResources().getDrawable(R.mipmap.icon_battery5));
                } else if (percent > 0 && percent <= 25) {
                    imgBattery.setBackground(getResources().getDrawable(R.mipmap.icon_battery4));
                } else if (percent > 25 && percent <= 50) {
                    imgBattery.setBackground(getResources().getDrawable(R.mipmap.icon_battery3));
                } else if (percent > 50 && percent <= 75) {
                    imgBattery.setBackground(getResources().getDrawable(R.mipmap.icon_battery2));
                } else if (percent > 75 && percent <= 100) {
                    imgBattery.setBackground(getResources().getDrawable(R.mipmap.icon_battery1));
                }
                // Zero shows "0" with no percent sign, while 40 shows "40%".
                tvBatteryPercent.setText(percent == 0 ? "0" : percent + "%");
            }
            // With no deviceId the login prompt replaces the phone and permission rows, and step
            // count and battery are forced to zero whatever the child block set.
            if (TextUtils.isEmpty(mChildUserInfoResp.getDeviceId())) {
                layoutLogin.setVisibility(View.VISIBLE);
                layoutPhoneInfo.setVisibility(View.GONE);
                layoutPermissionStatus.setVisibility(View.GONE);

                tvStepCount.setText("0");
                tvBatteryPercent.setText("0");
                imgBattery.setBackground(getResources().getDrawable(R.mipmap.icon_battery5));
            } else {
                layoutLogin.setVisibility(View.GONE);
                layoutPhoneInfo.setVisibility(View.VISIBLE);
                layoutPermissionStatus.setVisibility(View.VISIBLE);
                // An empty phone model falls back to a fixed unknown-device label.
                tvPhoneMode.setText(TextUtils.isEmpty(mChildUserInfoResp.getPhoneModel())?"未知设备":mChildUserInfoResp.getPhoneModel());
            }
            // Only a status of 1 counts as online; any other value dims the texts and also zeroes
            // step count and battery.
            if (mChildUserInfoResp.getOnLineStatus() == 1) {
                tvPhoneMode.setTextColor(getResources().getColor(R.color.text_color_title));
                tvOnline.setText("在线");
                tvOnline.setTextColor(getResources().getColor(R.color.text_color_title));
                tvSystemStatus.setTextColor(getResources().getColor(R.color.text_color_title));
                imgOnlineStatus.setBackground(getResources().getDrawable(R.mipmap.button_selected_radio));
            } else {
                tvPhoneMode.setTextColor(getResources().getColor(R.color.color_4D3C3C43));
                tvOnline.setText("离线");
                tvOnline.setTextColor(getResources().getColor(R.color.color_4D3C3C43));
                tvSystemStatus.setTextColor(getResources().getColor(R.color.color_4D3C3C43));
                imgOnlineStatus.setBackground(getResources().getDrawable(R.mipmap.button_complete_14));
                tvStepCount.setText("0");
                tvBatteryPercent.setText("0");
                imgBattery.setBackground(getResources().getDrawable(R.mipmap.icon_battery5));
            }

            // A status of 0 means permissions are normal; any other value sets the abnormal text
            // and overwrites the online icon with the failure icon, which only works because this
            // block runs after the online block.
            if (mChildUserInfoResp.getSystemStatus() == 0) {
                tvSystemStatus.setText("权限正常");
            } else {
                tvSystemStatus.setText("权限异常");
                imgOnlineStatus.setBackground(getResources().getDrawable(R.mipmap.icon_fail14));
            }

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadingData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_info;
    }

    @OnClick({R.id.tv_add_child, R.id.tv_login, R.id.layout_child_info, R.id.layout_phone_info, R.id.layout_permission_status})
    public void onClick(View view) {
        // Dispatches by comparing the clicked view with the bound fields; the add-child and login
        // buttons both open AddChildActivity.
        if (view == tvAddChild) {
            startActivity(new Intent(getActivity(), AddChildActivity.class));
        } else if (view == tvLogin) {
            startActivity(new Intent(getActivity(), AddChildActivity.class));
        } else if (view == layoutChildInfo) {
            // This branch and the two below read childId from mChildUserInfoResp, so they need
            // getInstance to have supplied a response.
            startActivity(new Intent(getActivity(), ChildInfoActivity.class)
                    .putExtra("childId", mChildUserInfoResp.getChildId()));
        } else if (view == layoutPhoneInfo) {
            startActivity(new Intent(getActivity(), ChildDeviceActivity.class)
                    .putExtra("childId", mChildUserInfoResp.getChildId()));
        } else if (view == layoutPermissionStatus) {
            startActivity(new Intent(getActivity(), DevicePermissionStatusActivity.class)
                    .putExtra("childId", mChildUserInfoResp.getChildId()));
        }
    }
}
