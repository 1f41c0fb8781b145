/*
 * Lets a parent view and edit one child's profile (avatar, nickname, sex and birthday) for the
 * child id passed in the intent. Every resume loads the profile through ParentChildInfoPresenter,
 * and getChildInfoResult fills the four rows. Sex and birthday edits each build an
 * UpdateChildInfoReq that carries only the changed field plus childId. The avatar first goes
 * through the camera/album dialog; onActivityResult uploads each compressed image, and
 * UploadImageResult puts the returned URL into an update. A successful update reloads the profile,
 * and nickname editing is handed to EditNickNameActivity, whose result appears through the reload
 * on resume.
 */
package com.telrodex.student.ui.parent.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.telrodex.student.ui.mvp.presenter.ParentChildInfoPresenter;
import com.telrodex.student.ui.mvp.presenter.ParentEditChildInfoPresenter;
import com.telrodex.student.ui.mvp.presenter.ParentUpLoadImagePresenter;
import com.telrodex.student.ui.mvp.view.ParentChildInfoView;
import com.telrodex.student.ui.mvp.view.ParentEditChildInfoView;
import com.telrodex.student.ui.student.EditNickNameActivity;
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
 * Serves as the view for three presenters; each callback gets a raw response whose JSON text
 * carries code, msg and data fields.
 */
public class EditChildInfoActivity extends BaseActivity implements ParentChildInfoView, ParentEditChildInfoView , ParentUpLoadImagePresenter.ParentUpLoadImageView{

    @BindView(R.id.layout_avatar)
    RelativeLayout layoutAvatar;
    @BindView(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;
    @BindView(R.id.layout_age)
    RelativeLayout layoutAge;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;

    /**
     * Created in init, before any click can reach onClick, which reads it to check the camera
     * permission.
     */
    private RxPermissions mPermissions;
    /**
     * Handed to the picker dialog as the current selection and replaced by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ParentChildInfoPresenter mParentChildInfoPresenter;
    private ParentEditChildInfoPresenter mParentEditChildInfoPresenter;
    private ParentUpLoadImagePresenter mParentUpLoadImagePresenter;
    /**
     * Taken from the intent in initView and attached to every fetch and update request this screen
     * sends.
     */
    private String childId;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("编辑资料");

        mPermissions = new RxPermissions(EditChildInfoActivity.this);
    }

    @Override
    public void initView() {
        // Read before the presenters are built, so every later request already has the id.
        childId = getIntent().getStringExtra("childId");
        mParentChildInfoPresenter = new ParentChildInfoPresenter(this);
        mParentEditChildInfoPresenter = new ParentEditChildInfoPresenter(this);
        mParentUpLoadImagePresenter =new ParentUpLoadImagePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first start, so a nickname saved in
        // EditNickNameActivity shows when the user comes back.
        mParentChildInfoPresenter.getChildInfo(childId);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_child_info;
    }

    @OnClick({R.id.layout_avatar, R.id.layout_nickname, R.id.layout_sex, R.id.layout_age})
    public void onClick(View view){
        // ButterKnife passes the clicked row, so it is matched against the bound layout fields by
        // identity.
        if(view == layoutAvatar){
            // With camera permission the picker dialog opens at once; otherwise only the
            // permission request runs, and the dialog is not opened from its callback, so the user
            // taps again after granting.
            if (mPermissions.isGranted(Manifest.permission.CAMERA)) {
                CamearDialogHelper.showCamearDialog(EditChildInfoActivity.this, "选项", selectList);
            } else {
                requestPermission(Manifest.permission.CAMERA);
            }
        }else if(view == layoutNickname){
            // Sends the shown name, type 2 and the childId; the edited name comes back through the
            // reload in onResume.
            startActivity(new Intent(EditChildInfoActivity.this, EditNickNameActivity.class).putExtra("nickname", tvName.getText().toString()).putExtra("type",2)
                    .putExtra("childId", childId));
        }else if(view == layoutSex){
            showSexDialog();
        }else if(view == layoutAge){
            TimePickerViewShow();
        }
    }

    private void requestPermission(String... permissions) {
        // requestEach emits one Permission per name; only the case with neither grant nor
        // rationale sends the user to the system settings, and the other two cases just log.
        mPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    Log.i("PermissionsDliog", "READ_PHONE_STATE granted");

                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");
                } else {
                    Log.i("PermissionsDliog", "READ_PHONE_STATE ");
                    PermissionsUtils.GoToSetting(EditChildInfoActivity.this);
                }
            }
        });
    }

    private void showSexDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setTitle("性别选择");
        // Each item sends sex alone, with 男 as "1", 女 as "2" and 保密 as "0", and sets no other
        // field on the request.
        dialog.addSheetItem("男", null, which -> {
            UpdateChildInfoReq req = new UpdateChildInfoReq();
            req.setSex("1");
            req.setChildId(childId);
            mParentEditChildInfoPresenter.updateChildInfo(req);
        }).addSheetItem("女", null, which -> {
            UpdateChildInfoReq req = new UpdateChildInfoReq();
            req.setSex("2");
            req.setChildId(childId);
            mParentEditChildInfoPresenter.updateChildInfo(req);
        }).addSheetItem("保密", null, which -> {
            UpdateChildInfoReq req = new UpdateChildInfoReq();
            req.setSex("0");
            req.setChildId(childId);
            mParentEditChildInfoPresenter.updateChildInfo(req);
        });
        dialog.setSheetItems();
        dialog.show();
    }

    //时间选择器
    private void TimePickerViewShow() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this makes the earliest selectable date 1 February
        // 1990.
        startDate.set(1990, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                UpdateChildInfoReq req = new UpdateChildInfoReq();
                // The chosen date is formatted by DateTransUtils before sending; the screen later
                // shows the birthday text returned by the server, not this value.
                req.setBirthday(DateTransUtils.getYesMonthDay(date));
                req.setChildId(childId);
                mParentEditChildInfoPresenter.updateChildInfo(req);
            }
        }).setDate(Calendar.getInstance()).setRangDate(startDate, Calendar.getInstance()).build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    // Replaces selectList so the next picker dialog starts from this selection.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        // Only compressed items are uploaded, each in its own request; two
                        // compressed images mean two uploads and then two head-image updates.
                        if (media.isCompressed()) {
                            File file = new File(media.getCompressPath());
                            mParentUpLoadImagePresenter.upLoadImage(file);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }
    @Override
    public void getChildInfoResult(Object result) {
        // Code 0 means success and data holds the child record; any other code shows the server's
        // msg.
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            ChildInfoResp mChildInfoResp = JSON.parseObject(jsonObject.getString("data"), ChildInfoResp.class);
            tvName.setText(mChildInfoResp.getNickName());
            GlideEngine.createGlideEngine().loadImage(this, mChildInfoResp.getHeadImg(), imgAvatar);
            // AppUtils.sexStr turns the stored sex code into the text shown in the row.
            tvSex.setText(AppUtils.sexStr(mChildInfoResp.getSex()));
            tvAge.setText(mChildInfoResp.getBirthday());
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UpdateChildInfoResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The success notice goes through the same toast method, and the reload then refreshes
            // every row, including the avatar after an upload.
            showLoadFailMsg("修改成功");
            mParentChildInfoPresenter.getChildInfo(childId);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UploadImageResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The data field is parsed a second time to read imgUrl, which is then saved as the
            // head image in a separate update request.
            String imgUrl = JSONObject.parseObject(jsonObject.getString("data")).getString("imgUrl");
            UpdateChildInfoReq req = new UpdateChildInfoReq();
            req.setHeadImg(imgUrl);
            req.setChildId(childId);
            mParentEditChildInfoPresenter.updateChildInfo(req);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    /**
     * Required by a view interface; no call in this class deletes a child, so it does nothing.
     */
    @Override
    public void deleteChildResult(Object result) {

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
