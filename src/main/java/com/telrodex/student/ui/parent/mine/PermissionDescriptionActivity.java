/*
 * Shows a guide for one of three permissions, chosen by the int extra "permission_type". The guide
 * is an image loaded with Glide, a name, a short hint and step-by-step set-up directions.
 */
package com.telrodex.student.ui.parent.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;

public class PermissionDescriptionActivity extends BaseActivity {
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.tv_permission_name)
    TextView tvPermissionName;
    @BindView(R.id.tv_permission_hind)
    TextView tvPermissionHind;
    @BindView(R.id.tv_permission_context)
    TextView tvPermissionContext;
    
    /**
     * Defaults to 0, so an intent without the extra shows the first guide.
     */
    private int permission_type=0;
    
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("权限说明");
    }
    
    @Override
    public void initView() {
        permission_type=getIntent().getIntExtra("permission_type",0);
        // Only 0, 1 and 2 are handled. Any other value leaves the image and the three texts as the
        // layout defines them.
        switch (permission_type) {
            case 0:
                // Glide is tied to this activity, so the load follows the activity's lifecycle.
                Glide.with(PermissionDescriptionActivity.this).load(R.mipmap.guide_accessible).into(imgGif);
                tvPermissionName.setText("爱约定服务");
                tvPermissionHind.setText("无障碍相关服务");
                tvPermissionContext.setText("在孩子手机打开「设置」→「辅助功能」→「无障碍」→「爱约定服务」，打开开关启用服务。");
                break;
            case 1:
                Glide.with(PermissionDescriptionActivity.this).load(R.mipmap.guide_usage).into(imgGif);
                tvPermissionName.setText("使用情况访问权限");
                tvPermissionHind.setText("统计应用使用时间");
                tvPermissionContext.setText("在孩子手机打开「设置」→「应用」→「权限管理」→「特殊访问权限」→「使用情况访问权限」→「爱约定」，打开开关开启权限。");
                break;
            case 2:
                Glide.with(PermissionDescriptionActivity.this).load(R.mipmap.guide_location).into(imgGif);
                tvPermissionName.setText("定位权限");
                tvPermissionHind.setText("获知孩子位置信息");
                tvPermissionContext.setText("在孩子手机打开「设置」→「应用」→「权限管理」→「爱约定」→「位置信息」，打开开关开启权限。");
                break;
        }
    }
    
    @Override
    public void initData() {
    
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_description;
    }
}
