/*
 * Collects a child's avatar, name, sex, birthday and the parent's role, registers the child, then
 * runs a chain of server calls that ends in a success dialog. Picker dialogs and the image upload
 * callback fill the fields headImg, sex, birthday and relactive, and the complete button checks
 * them before it builds an AddChildReq; the skip button sends fixed defaults instead. Each
 * presenter answers through a callback on this activity, and each callback parses a JSON envelope
 * and goes on only when code is 0. The order is: addChild, then getChildtoken, then the token
 * result saves the token and uploads device info, then that result asks for child info, and that
 * result opens the dialog. Any other code shows the server's msg and stops the chain at that step.
 */
package com.telrodex.student.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.ut.device.UTDevice;
import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.CamearDialogHelper;
import com.telrodex.student.core.helper.CompleteChildDialogHelper;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.bean.req.AddChildReq;
import com.telrodex.student.ui.bean.req.DeviceInfoReq;
import com.telrodex.student.ui.bean.resp.AddChildResp;
import com.telrodex.student.ui.bean.resp.ChildInfoResp;
import com.telrodex.student.ui.bean.resp.TokenResp;
import com.telrodex.student.ui.mvp.presenter.BindDevicePresenter;
import com.telrodex.student.ui.mvp.presenter.ChildInfoPresenter;
import com.telrodex.student.ui.mvp.presenter.CompleteChildInforPresenter;
import com.telrodex.student.ui.mvp.view.BindDeviceView;
import com.telrodex.student.ui.mvp.view.ChildInfoView;
import com.telrodex.student.ui.mvp.view.CompleteChildInforView;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.BuildHelper;
import com.telrodex.student.utils.DateTransUtils;
import com.telrodex.student.utils.DateUtils;
import com.telrodex.student.utils.DeviceDetector;
import com.telrodex.student.utils.MobileControlUtil.HuaweiUtils;
import com.telrodex.student.utils.MobileControlUtil.MobileControlUtil;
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
 * Serves as the view for three presenters at once, so all their callbacks land here and share this
 * activity's fields and progress indicator.
 */
public class CompleteChildInforActivity extends BaseActivity implements CompleteChildInforView, BindDeviceView, ChildInfoView {

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    /**
     * The view with id tv_msg is used as the skip button; init makes it visible and gives it its
     * label.
     */
    @BindView(R.id.tv_msg)
    TextView tvSkip;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.layout_age)
    RelativeLayout layoutAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.layout_relactive)
    RelativeLayout layoutRelactive;
    @BindView(R.id.tv_relactive)
    TextView tvRelactive;
    @BindView(R.id.btn_commplete)
    AppCompatButton btnCommplete;

    /**
     * Created in init and read by showCamearDialog, so a click on the avatar depends on init
     * having run.
     */
    private RxPermissions mPermissions;
    private CompleteChildInforPresenter mCompleteChildInforPresenter;
    private BindDevicePresenter mBindDevicePresenter;
    private ChildInfoPresenter mChildInfoPresenter;

    /**
     * Handed to the camera dialog and replaced by the picker's result list in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Image URL from the last successful upload; it stays null until then, and completion is
     * refused while it is empty.
     */
    private String headImg;
    /**
     * Request-format birthday string, set only by the time picker callback.
     */
    private String birthday;
    /**
     * -1 means not chosen yet; the sex dialog sets 1 (boy) or 2 (girl).
     */
    private int sex = -1;
    /**
     * -1 means not chosen yet; the role dialog sets 1 (father), 2 (mother) or 0 (other).
     */
    private int relactive = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("完善孩子信息");
        tvSkip.setVisibility(View.VISIBLE);
        tvSkip.setText("跳过");
        mPermissions = new RxPermissions(this);
    }

    @Override
    public void initView() {
        // Every presenter receives this activity as its view, so they must exist before any click
        // or result callback reaches them.
        mCompleteChildInforPresenter = new CompleteChildInforPresenter(this);
        mBindDevicePresenter = new BindDevicePresenter(this);
        mChildInfoPresenter = new ChildInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_child_infor;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_msg, R.id.img_avatar, R.id.layout_sex, R.id.layout_age, R.id.layout_relactive, R.id.btn_commplete})
    public void onClick(View view) {
        // The skip path ignores the form and creates a child with default values, then follows the
        // same callback chain as a completed form.
        if (view == tvSkip) {
            // 先创建一个孩子，在登录成功
            AddChildReq req = new AddChildReq();
            req.setHeadImg("");
            req.setNickName("爱约定宝宝");
            //设置默认3岁
            req.setBirthday(DateTransUtils.getYesMonthDay(DateUtils.getBeforeTime(3)));
            req.setSex(2);//1男2女
            req.setRelation(2);//0其他/1父/2母
            mCompleteChildInforPresenter.addChild(req);

        } else if (view == imgAvatar) {
            showCamearDialog();
        } else if (view == layoutSex) {
            showSexDialog();
        } else if (view == layoutAge) {
            TimePickerViewShow();
        } else if (view == layoutRelactive) {
            showRelactiveDialog();
        } else if (view == btnCommplete) {
            // The checks run in form order and each one returns early, so a tap shows only the
            // first missing item; for example, with an avatar and name but no sex, only the sex
            // prompt appears.
            if (TextUtils.isEmpty(headImg)) {
                showLoadFailMsg("请上传头像");
                return;
            }

            if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                showLoadFailMsg("请输入孩子姓名");
                return;
            }

            if (sex == -1) {
                showLoadFailMsg("请选择孩子性别");
                return;
            }

            if (TextUtils.isEmpty(birthday)) {
                showLoadFailMsg("请选择孩子出生年月");
                return;
            }

            if (relactive == -1) {
                showLoadFailMsg("请选择家长角色");
                return;
            }

            AddChildReq req = new AddChildReq();
            req.setHeadImg(headImg);
            req.setNickName(TextUtils.isEmpty(editName.getText().toString().trim()) ? "爱约定宝宝" : editName.getText().toString().trim());
            req.setBirthday(birthday);
            req.setSex(sex);//1男2女
            req.setRelation(relactive);//0其他/1父/2母
            mCompleteChildInforPresenter.addChild(req);

        }
    }

    private void showCamearDialog() {

        // The camera dialog opens only when permission is already granted; otherwise permission is
        // requested, and the user has to tap the avatar again afterwards.
        if (mPermissions.isGranted(Manifest.permission.CAMERA)) {
            CamearDialogHelper.showCamearDialog(this, "选项", selectList);
        } else {
            requestPermission(Manifest.permission.CAMERA);
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermission(final String... permission) {
        // requestEach emits one Permission result for each requested name; the subscription is not
        // kept.
        mPermissions.requestEach(permission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            Log.i("PermissionsDliog", "READ_PHONE_STATE granted");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");
                        } else {
                            Log.i("PermissionsDliog", "READ_PHONE_STATE ");
                            PermissionsUtils.GoToSetting(CompleteChildInforActivity.this);
                        }
                    }
                });
    }

    private void showSexDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder()
                .setTitle("性别选择");
        // Each item writes both the label and the code, so picking again simply overwrites the
        // earlier choice.
        actionSheetDialog.addSheetItem("男", null, which -> {
            tvSex.setText("男");
            sex = 1;
        }).addSheetItem("女", null, which -> {
            tvSex.setText("女");
            sex = 2;
        });

        actionSheetDialog.setSheetItems();
        actionSheetDialog.show();
    }

    private void TimePickerViewShow() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 1);

        // The selectable range runs from startDate up to the current moment, and the initial
        // selection is now.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvAge.setText(DateTransUtils.getYesMonthDayStr(date));
                // The label and the stored value use two different formatters: tvAge shows the
                // date for display, and birthday keeps the form sent in the request.
                birthday = DateTransUtils.getYesMonthDay(date);
            }
        }).setDate(Calendar.getInstance())
                .setRangDate(startDate, Calendar.getInstance()).build();

        pvTime.show();
    }

    private void showRelactiveDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder()
                .setTitle("角色选择");
        // These codes follow the relation scale in the request comment: 0 other, 1 father, 2
        // mother.
        actionSheetDialog.addSheetItem("爸爸", null, which -> {
            tvRelactive.setText("爸爸");
            relactive = 1;
        }).addSheetItem("妈妈", null, which -> {
            tvRelactive.setText("妈妈");
            relactive = 2;
        }).addSheetItem("其他", null, which -> {
            tvRelactive.setText("其他");
            relactive = 0;
        });

        actionSheetDialog.setSheetItems();
        actionSheetDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry request code 909 and RESULT_OK are handled; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 909) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);

            // Only compressed items are uploaded, each as its own request; items without
            // compression are skipped, and each successful upload overwrites headImg, so the last
            // reply to arrive wins.
            for (LocalMedia media : selectList) {
                Log.i("图片-----》", media.getPath());
                if (media.isCompressed()) {
                    File file = new File(media.getCompressPath());
                    mCompleteChildInforPresenter.uploadImage(file);
                }
            }
        }
    }

    @Override
    public void uploadImgResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            // data is itself a JSON string, so it is parsed a second time to read imgUrl.
            JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
            String imgUrl = data.getString("imgUrl");
            Glide.with(this).load(imgUrl).into(imgAvatar);
            // Setting headImg is what unlocks the avatar check in onClick.
            headImg = imgUrl;
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void addChildSuccessResult(Object o) {
        JSONObject object = JSONObject.parseObject(o.toString());
        if (object.getInteger("code") == 0) {
            // No token request is made if data parses to null, and in that case no message is
            // shown either.
            AddChildResp resp = JSON.parseObject(object.getString("data"), AddChildResp.class);
            if (resp != null) {
                //调用获取token方法
                mBindDevicePresenter.getChildtoken(resp.getChildId());
            }
        } else {
            showLoadFailMsg(object.getString("msg"));
        }
    }

    @Override
    public void GetChildTokenResult(Object object) {
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        if (jsonObject.getInteger("code") == 0) {
            TokenResp resp = JSON.parseObject(jsonObject.getString("data"), TokenResp.class);
            // The token and login role are saved before the device upload starts.
            SharedPreferenceHelper.setUserToken(AppContext.getContext(), resp.getToken());
            //设置登录身份：1儿童
            SharedPreferenceHelper.setLoginRole(AppContext.getContext(), 1);
            //上传设备信息
            DeviceInfoReq req = new DeviceInfoReq();
            req.setVersionCode(String.valueOf(AppUtils.getVersionCode()));
            req.setVersionName(AppUtils.getVersionName());
            req.setPhoneModel(BuildHelper.getPhoneMode());
            req.setSysOs(BuildHelper.getAndroidVersion());
            //判断厂商
            if (DeviceDetector.isHuawei()) {//华为
                req.setCustomOs(HuaweiUtils.getInstance().getEMUIText());
            } else if (DeviceDetector.isOppo()) {//Oppo
                req.setCustomOs(MobileControlUtil.getColorOSVersion());
            } else if (DeviceDetector.isXiaomi()) {//小米
                req.setCustomOs(MobileControlUtil.getMIUIVersion());
            } else if (DeviceDetector.isVivo()) {//Vivo
                req.setCustomOs(MobileControlUtil.getVivoRomVersion());
            }


            //todo 权限情况需开发写出真正权限情况
            req.setGuardService("1");
            req.setTimeService("1");
            req.setLocationService("1");
            // The unique code comes from the UTDevice utdid of the application context.
            req.setUniqueCode(UTDevice.getUtdid(AppContext.getContext()));

            mBindDevicePresenter.uploadDeviceInfo(req);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UploadDeviceInfoResult(Object object) {
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        // Child info is requested only after the device info upload succeeds.
        if (jsonObject.getInteger("code") == 0) {
            //获取孩子信息
            mChildInfoPresenter.getChildInfo();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void GetChildInfoResult(Object object) {
        JSONObject jsonObject = JSONObject.parseObject(object.toString());
        if (jsonObject.getInteger("code") == 0) {
            ChildInfoResp resp = JSON.parseObject(jsonObject.getString("data"), ChildInfoResp.class);
            // The success dialog needs a parsed ChildInfoResp; a null data payload ends the flow
            // silently.
            if (resp != null) {
                //展示完善孩子成功弹框
                new CompleteChildDialogHelper(this).showCompleteChildDialog(resp);
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void showProgress() {
        // hud comes from BaseActivity and is shared by all three presenters' progress calls.
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String error) {
        // Validation prompts and server errors both end up in this centered toast.
        ToastUtils.showCenterMsg(error);
    }
}
