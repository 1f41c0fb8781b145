/*
 * A modal dialog that lists the three permissions the app uses. onCreate sizes the window, then
 * initView finds the rows, makes this dialog their click listener and fills each status through
 * checkPermission. Tapping a row opens the matching system settings screen while the dialog stays
 * open, so checkPermission is public for refreshing the status afterwards. The two buttons dismiss
 * the dialog and report to the OnClickInterface.
 */
package com.telrodex.student.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrodex.student.R;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.PermissionsUtils;

/**
 * 守护所需权限：无障碍、使用情况访问、定位。每行显示是否已开启，点击去系统设置开启
 */
public class PermissionsDliog extends Dialog implements View.OnClickListener {
    /**
     * Whether "暂不开启" was already tapped in this run; passed to onCliclNouse so only the first
     * decline uploads the stored flags.
     */
    private static boolean isClickNouse = false;

    private Activity activity;
    private OnClickInterface mOnClickInterface;
    /**
     * These are set in initView during onCreate, so checkPermission needs the dialog to have been
     * created first.
     */
    private View layoutAccessibility, layoutUsage, layoutLocation;
    private TextView tvAccessibilityState, tvUsageState, tvLocationState;
    private TextView tvAgree, tvNouse;

    public PermissionsDliog(Activity activity, OnClickInterface onClickInterface) {
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.mOnClickInterface = onClickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);
        // Neither Back nor an outside tap closes the dialog, so it ends only through the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the display width, such as 972 px on a 1080 px display.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9); //设置宽度
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        layoutAccessibility = findViewById(R.id.layout_permission_accessibility);
        layoutUsage = findViewById(R.id.layout_permission_usage);
        layoutLocation = findViewById(R.id.layout_permission_location);
        tvAccessibilityState = findViewById(R.id.tv_accessibility_state);
        tvUsageState = findViewById(R.id.tv_usage_state);
        tvLocationState = findViewById(R.id.tv_location_state);
        tvAgree = findViewById(R.id.tv_agree);
        tvNouse = findViewById(R.id.tv_nouse);

        layoutAccessibility.setOnClickListener(this);
        layoutUsage.setOnClickListener(this);
        layoutLocation.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvNouse.setOnClickListener(this);
        checkPermission();
    }

    /**
     * 刷新三项权限的开启状态（从设置页返回时调用）
     */
    public void checkPermission() {
        // Each check reads the current system state, so calling it again shows changes made in
        // settings.
        setState(tvAccessibilityState, AppUtils.isAccessibilitySettingsOn(activity));
        setState(tvUsageState, AppUtils.allowGetAppUsageState(activity));
        setState(tvLocationState, AppUtils.checkLocationPermission(activity));
    }

    private void setState(TextView textView, boolean isOn) {
        if (isOn) {
            textView.setText("已开启");
            textView.setTextColor(ContextCompat.getColor(activity, R.color.text_color_hind));
        } else {
            textView.setText("去开启");
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_007AFF));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the fields set in initView.
        if (v == layoutAccessibility) {
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } else if (v == layoutUsage) {
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } else if (v == layoutLocation) {
            // Location has no screen of its own here, so the app details page is opened.
            PermissionsUtils.GoToSetting(activity);
        } else if (v == tvAgree) {
            dismiss();
            mOnClickInterface.onClickAgree();
        } else if (v == tvNouse) {
            dismiss();
            // The callback gets the flag as it was before this tap. Because the field is static,
            // it stays true for new dialog instances until the process ends.
            mOnClickInterface.onCliclNouse(isClickNouse);
            isClickNouse = true;
        }
    }

    /**
     * Implemented by the host to react to the two buttons.
     */
    public interface OnClickInterface {
        void onClickAgree();

        void onCliclNouse(boolean isClickNouse);
    }
}
