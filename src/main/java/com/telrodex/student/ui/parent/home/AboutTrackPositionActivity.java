/*
 * Shows an info screen about location and tracks, titled on creation, whose tappable areas close
 * it, open the device permission status screen for the selected child, or open the track setting
 * screen.
 */
package com.telrodex.student.ui.parent.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.parent.mine.DevicePermissionStatusActivity;

public class AboutTrackPositionActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_track_position;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("关于位置和轨迹");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * ButterKnife routes clicks on all three ids to this one handler, and the switch picks the
     * action from the clicked view's id.
     */
    @OnClick({R.id.img_back, R.id.layout_track_permission, R.id.layout_track_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_track_permission: {
                // The child id is read when the area is tapped, so a child chosen elsewhere
                // meanwhile is picked up; if none is stored, the empty default is passed on as the
                // childId extra.
                String currentChild = SharedPreferenceHelper.getString(AppContext.getContext(),
                        "current_child_id", "");
                startActivity(new Intent(AboutTrackPositionActivity.this,
                        DevicePermissionStatusActivity.class).putExtra("childId", currentChild));
                break;
            }
            case R.id.layout_track_setting: {
                startActivity(new Intent(AboutTrackPositionActivity.this,
                        SetTrackPositionActivity.class));
                break;
            }
        }
    }
}
