/*
 * Shows the child's own profile and lets the avatar be replaced. Each onResume asks
 * ChildInfoPresenter for the profile, and GetChildInfoResult fills the fields, with fallbacks for
 * empty values. The "编辑" header text opens EditInfoActivity, so returning from it reloads the
 * data. Tapping the avatar needs camera permission and then opens a picker dialog. Its result
 * reaches onActivityResult, compressed images are uploaded, and the returned URL is shown and
 * saved as the head image through UpdateChildInfoPresenter.
 */
package com.telrodex.student.ui.student;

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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.CamearDialogHelper;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.req.UpdateChildInfoReq;
import com.telrodex.student.ui.bean.resp.ChildInfoResp;
import com.telrodex.student.ui.mvp.presenter.ChildInfoPresenter;
import com.telrodex.student.ui.mvp.presenter.ChildUpLoadImagePresenter;
import com.telrodex.student.ui.mvp.presenter.UpdateChildInfoPresenter;
import com.telrodex.student.ui.mvp.view.ChildInfoView;
import com.telrodex.student.ui.mvp.view.ChildUpLoadImageView;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.utils.SystemUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 学生信息
 */
public class StudentInfoActivity extends BaseActivity implements ChildInfoView, UpdateChildInfoPresenter.InterfaceView, ChildUpLoadImageView {


    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_phone_mode)
    TextView tvPhoneMode;
    @BindView(R.id.tv_parants_phone)
    TextView tvParantsPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_relactive)
    TextView tvRelactive;


    private RxPermissions mPermissions;
    //获取孩子详情
    private ChildInfoPresenter mChildInfoPresenter;
    //更新儿童资料
    private UpdateChildInfoPresenter mUpdateChildInfoPresenter;
    private ChildUpLoadImagePresenter mChildUpLoadImagePresenter;
    /**
     * Handed to the picker dialog and replaced by the picked media in onActivityResult, so the
     * next dialog is given the latest selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_info;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("我的资料");
        // The header's message text doubles as the edit button handled in onClick.
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("编辑");
        //相机权限请求
        mPermissions = new RxPermissions(this);
    }

    @Override
    public void initView() {
        // These presenters are used by onResume, the click handler and the callbacks, so this must
        // run before any of them.
        mChildInfoPresenter = new ChildInfoPresenter(this);
        mChildUpLoadImagePresenter = new ChildUpLoadImagePresenter(this);
        mUpdateChildInfoPresenter = new UpdateChildInfoPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so changes made in
        // EditInfoActivity appear without an explicit refresh.
        mChildInfoPresenter.getChildInfo();
    }

    @OnClick({R.id.img_avatar, R.id.tv_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                // If permission is already granted, the dialog opens at once; otherwise only the
                // request is made, and the user has to tap again after granting.
                if (mPermissions.isGranted(android.Manifest.permission.CAMERA)) {
                    CamearDialogHelper.showCamearDialog(this, "选项", selectList);
                } else {
                    requestPermission(android.Manifest.permission.CAMERA);
                }
                break;
            case R.id.tv_msg:
                startActivity(new Intent(this, EditInfoActivity.class));
                break;
        }
    }

    /**
     * requestEach emits one Permission per requested name. A grant, or a denial that still allows
     * asking again, is only logged. A denial with "don't ask again" sends the user to the settings
     * screen through PermissionsUtils.
     */
    private void requestPermission(String... permissions) {
        mPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {//授权成功
                    Log.i("PermissionsDliog", "READ_PHONE_STATE granted");

                } else if (permission.shouldShowRequestPermissionRationale) {//没有授权 可以显示rollback
                    Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");

                } else {//没有授权,点击了不再提示
                    Log.i("PermissionsDliog", "READ_PHONE_STATE ");
                    PermissionsUtils.GoToSetting(StudentInfoActivity.this);

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; only request code 909 is read as a picture selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        // Only compressed items are uploaded, from their compressed path; an
                        // uncompressed pick is logged but not sent.
                        if (media.isCompressed()) {
                            File file = new File(media.getCompressPath());
                            // Each upload answers through UploadImageResult, so several picked
                            // images lead to one upload and one profile update apiece.
                            mChildUpLoadImagePresenter.upLoadImage(file, 0);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void GetChildInfoResult(Object data) {
        JSONObject obj = JSONObject.parseObject(data.toString());
        if (obj.getInteger("code") != 0) {
            showLoadFailMsg(obj.getString("msg"));
            return;
        }
        ChildInfoResp resp = JSON.parseObject(obj.getString("data"), ChildInfoResp.class);
        if (resp != null) {
            GlideEngine.createGlideEngine().loadImage(this, resp.getHeadImg(), imgAvatar);
            tvChildName.setText(resp.getNickName());
            // An empty device model falls back to "未知设备".
            tvPhoneMode.setText(TextUtils.isEmpty(resp.getPhoneModel()) ? "未知设备" : resp.getPhoneModel());
            tvParantsPhone.setText(SystemUtils.changPhoneNumber(resp.getPhone()));
            // Empty sex and relation fall back to "保密" and "其他"; non-empty codes are turned into
            // text by AppUtils.
            if (TextUtils.isEmpty(resp.getSex())) {
                tvSex.setText("保密");
            } else {
                tvSex.setText(AppUtils.sexStr(resp.getSex()));
            }
            if (TextUtils.isEmpty(resp.getRelation())) {
                tvRelactive.setText("其他");
            } else {
                tvRelactive.setText(AppUtils.relactiveStr(resp.getRelation()));
            }
            // The birthday is shown in the age field unchanged.
            tvAge.setText(resp.getBirthday());
        }
    }

    @Override
    public void UploadImageResult(Object data) {
        JSONObject obj = JSONObject.parseObject(data.toString());
        if (obj.getInteger("code") != 0) {
            showLoadFailMsg(obj.getString("msg"));
            return;
        }
        // The avatar is shown from imgUrl right away, before the profile update is confirmed.
        JSONObject object = JSONObject.parseObject(obj.getString("data"));
        String imgUrl = object.getString("imgUrl");
        GlideEngine.createGlideEngine().loadImage(StudentInfoActivity.this, imgUrl, imgAvatar);
        // Only the head image is set on this update request.
        UpdateChildInfoReq updateChildInfoReq = new UpdateChildInfoReq();
        updateChildInfoReq.setHeadImg(imgUrl);
        mUpdateChildInfoPresenter.UpdateChildInfo(updateChildInfoReq);
    }

    @Override
    public void UpdateChildInfoResult(Object data) {
        JSONObject obj = JSONObject.parseObject(data.toString());
        // Success needs no action because the avatar is already shown; only a failure code gives
        // feedback.
        if (obj.getInteger("code") != 0) {
            showLoadFailMsg(obj.getString("msg"));
            return;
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
