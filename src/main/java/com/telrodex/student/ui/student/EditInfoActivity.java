/*
 * Lets the user edit a child's profile: avatar, nickname, sex and birthday. On every resume it
 * fetches the profile through ChildInfoPresenter and fills the avatar and three text views from
 * the response's "data" field. Sex and birthday edits each send an update request that carries
 * only that one field, and a successful update triggers a fresh fetch. The avatar goes through a
 * chain of steps: a camera permission check, a camera or album dialog, the picker result in
 * onActivityResult, an upload of each compressed image, and finally an update with the returned
 * imgUrl. Nickname editing is handed to EditNickNameActivity.
 */
package com.telrodex.student.ui.student;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.telrodex.student.utils.DateTransUtils;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;
import com.telrodex.student.view.dialog.ActionSheetDialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for three presenters. Each callback below receives a raw JSON response whose
 * integer "code" is 0 on success, and which otherwise carries a "msg" to show.
 */
public class EditInfoActivity extends BaseActivity implements ChildInfoView, UpdateChildInfoPresenter.InterfaceView
        , ChildUpLoadImageView {
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.layout_avatar)
    RelativeLayout layoutAvatar;
    @BindView(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.layout_age)
    RelativeLayout layoutAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    private RxPermissions mPermissions;
    /**
     * Passed to the camera dialog, and replaced by the picker's result list in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ChildInfoPresenter mChildInfoPresenter;
    private UpdateChildInfoPresenter mUpdateChildInfoPresenter;
    private ChildUpLoadImagePresenter mChildUpLoadImagePresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("编辑资料");

    }

    @Override
    public void initView() {
        mChildInfoPresenter = new ChildInfoPresenter(this);
        mUpdateChildInfoPresenter = new UpdateChildInfoPresenter(this);
        mChildUpLoadImagePresenter = new ChildUpLoadImagePresenter(this);

    }

    @Override
    public void initData() {
        mPermissions = new RxPermissions(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means a nickname saved in EditNickNameActivity shows up once
        // that screen finishes and this one resumes.
        mChildInfoPresenter.getChildInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @OnClick({R.id.layout_avatar, R.id.layout_nickname, R.id.layout_sex, R.id.layout_age})
    public void onClick(View v) {
        if (v == layoutAvatar) {//相机相册
            // Without camera permission no dialog opens. The request's outcome is only logged, or
            // leads to system settings, so the user has to tap again after granting.
            if (mPermissions.isGranted(Manifest.permission.CAMERA)) {
                CamearDialogHelper.showCamearDialog(EditInfoActivity.this, "选项", selectList);
            } else {
                requestPermission(Manifest.permission.CAMERA);
            }

        } else if (v == layoutNickname) {//昵称
            // Type 0 makes EditNickNameActivity save the name through the child-info update.
            startActivity(new Intent(this, EditNickNameActivity.class)
                    .putExtra("nickname", tvName.getText().toString()).putExtra("type", 0));

        } else if (v == layoutSex) {//性别

            showSexDialog();
        } else if (v == layoutAge) {//年龄

            TimePickerViewShow();

        }
    }

    /**
     * 接收APP运行过程中所需请求的各种权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission(final String... permissions) {
        // requestEach emits one Permission per requested name. The last branch is a denial with no
        // rationale to show, the "never ask again" case, where only the settings screen can grant
        // it.
        mPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // 用户已经同意该权限
                    Log.i("PermissionsDliog", "READ_PHONE_STATE granted");
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）;
                    Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");
                } else {
                    Log.i("PermissionsDliog", "READ_PHONE_STATE ");
                    PermissionsUtils.GoToSetting(EditInfoActivity.this);
                }
            }

        });
    }

    private void showSexDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder().setTitle("性别选择") ;
        // Each item sends a request with only the sex set: 男 sends "1", 女 sends "2" and 保密 sends
        // "0".
        dialog.addSheetItem("男", null, (which) -> {
                    UpdateChildInfoReq req = new UpdateChildInfoReq();
                    req.setSex("1");
                    mUpdateChildInfoPresenter.UpdateChildInfo(req);
                }
        ).addSheetItem("女", null, (which) -> {
            UpdateChildInfoReq req = new UpdateChildInfoReq();
            req.setSex("2");
            mUpdateChildInfoPresenter.UpdateChildInfo(req);
        }).addSheetItem("保密", null, (which) -> {
            UpdateChildInfoReq req = new UpdateChildInfoReq();
            req.setSex("0");
            mUpdateChildInfoPresenter.UpdateChildInfo(req);
        });
        dialog.setSheetItems();
        dialog.show();
    }

    private void TimePickerViewShow() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 February 1990, the earliest date that can
        // be picked. endDate is now, so a future birthday cannot be chosen.
        startDate.set(1990, 1, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder pvTime = new TimePickerBuilder(EditInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                UpdateChildInfoReq req = new UpdateChildInfoReq();
                // The picked date is formatted by DateTransUtils before sending. tvAge later shows
                // the birthday string exactly as the server returns it.
                req.setBirthday(DateTransUtils.getYesMonthDay(date));
                //age小等于现在时间的
                mUpdateChildInfoPresenter.UpdateChildInfo(req);
            }
        })
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate);
        pvTime.build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            //直接相册选择的
            if (requestCode == 909) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    // Only compressed entries are uploaded, from their compressed path, so an
                    // uncompressed pick sends nothing. Each compressed item starts its own upload
                    // and, later, its own head-image update.
                    if (media.isCompressed()) {//这是压缩标识
                        File file = new File(media.getCompressPath());
                        mChildUpLoadImagePresenter.upLoadImage(file, 0);
                    }
                }

            }
        }
    }

    @Override
    public void UpdateChildInfoResult(Object json) {
        JSONObject jsonObject = JSONObject.parseObject(json.toString());
        // The success toast goes through showLoadFailMsg, which here is a plain toast. The refetch
        // then shows the values as the server saved them.
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("修改成功");
            mChildInfoPresenter.getChildInfo();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void GetChildInfoResult(Object json) {
        JSONObject jsonObject = JSONObject.parseObject(json.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The "data" string is parsed again into ChildInfoResp. A null result leaves all views
            // unchanged.
            ChildInfoResp infoResp = JSON.parseObject(jsonObject.getString("data"), ChildInfoResp.class);
            if (infoResp != null) {
                GlideEngine.createGlideEngine().loadImage(this, infoResp.getHeadImg(), imgAvatar);
                tvName.setText(infoResp.getNickName());
                // A null or empty sex shows 保密. Otherwise AppUtils maps the sex code to its
                // display text.
                if (TextUtils.isEmpty(infoResp.getSex())) {
                    tvSex.setText("保密");
                } else {
                    tvSex.setText(AppUtils.sexStr(infoResp.getSex()));
                }

                tvAge.setText(infoResp.getBirthday());
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UploadImageResult(Object json) {
        JSONObject jsonObject = JSONObject.parseObject(json.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The upload response's "data" holds imgUrl, which becomes the new head image. Success
            // of that update triggers a refetch, so the avatar reloads from the server's URL.
            JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
            UpdateChildInfoReq req = new UpdateChildInfoReq();
            req.setHeadImg(data.getString("imgUrl"));
            mUpdateChildInfoPresenter.UpdateChildInfo(req);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void showProgress() {
        // hud comes from BaseActivity and wraps each presenter request.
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
