/*
 * Edits the parent's profile: avatar, nickname, sex and area. Each resume reloads the profile
 * through ParentMinePresenter into userInfoResp and the text views. Sex and area changes are sent
 * straight to UpdateParentInfoPresenter as an UpdateUserInfoReq that sets only that field or group
 * of fields. An avatar takes a longer path: picked image, then onActivityResult, upload,
 * UploadImageResult, and finally an update with the returned imgUrl. Each successful update shows
 * a toast and reloads the profile, so the screen shows the saved values. The nickname is edited in
 * EditNickNameActivity, and the resume reload picks up the change.
 */
package com.telrodex.student.ui.parent.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.CamearDialogHelper;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.req.UpdateUserInfoReq;
import com.telrodex.student.ui.bean.resp.UserInfoResp;
import com.telrodex.student.ui.mvp.presenter.ParentMinePresenter;
import com.telrodex.student.ui.mvp.presenter.ParentUpLoadImagePresenter;
import com.telrodex.student.ui.mvp.presenter.UpdateParentInfoPresenter;
import com.telrodex.student.ui.mvp.view.ParentMineView;
import com.telrodex.student.ui.student.EditNickNameActivity;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;
import com.telrodex.student.view.dialog.ActionSheetDialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineInfoActivity extends BaseActivity implements ParentMineView, UpdateParentInfoPresenter.InterfaceView, ParentUpLoadImagePresenter.ParentUpLoadImageView {

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.layout_avatar)
    RelativeLayout layout_avatar;
    @BindView(R.id.layout_nickname)
    RelativeLayout layout_nickname;
    @BindView(R.id.layout_sex)
    RelativeLayout layout_sex;
    @BindView(R.id.layout_area)
    RelativeLayout layout_area;

    /**
     * Created and initialised in initView; showCityPicker reconfigures it on each use.
     */
    private CityPickerView mPicker;
    private RxPermissions mPermissions;
    private ParentMinePresenter mParentMinePresenter;
    private UpdateParentInfoPresenter mUpdateParentInfoPresenter;
    private ParentUpLoadImagePresenter mParentUpLoadImagePresenter;
    /**
     * Handed to the camera dialog helper as the current selection, and replaced by every picker
     * result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Stays null until the first successful profile load. The area tap is ignored until then
     * because showCityPicker reads from it.
     */
    private UserInfoResp userInfoResp;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("编辑资料");
        // Built in init so it already exists when onClick checks the camera permission.
        mPermissions = new RxPermissions(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mParentMinePresenter = new ParentMinePresenter(this);
        mUpdateParentInfoPresenter = new UpdateParentInfoPresenter(this);
        // One presenter per server call; the activity implements the view interface of each, so
        // replies come back to the methods below.
        mParentUpLoadImagePresenter = new ParentUpLoadImagePresenter(this);
        mPicker = new CityPickerView();
        mPicker.init(this);//必须调用，建议在application里初始化

    }

    @Override
    protected void onResume() {
        super.onResume();
        mParentMinePresenter.getUserInfo();
    }


    @OnClick({R.id.layout_avatar, R.id.layout_nickname, R.id.layout_sex, R.id.layout_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_avatar:
                // Without camera permission, the tap only requests it. The dialog opens on a later
                // tap once permission is granted.
                if (mPermissions.isGranted(Manifest.permission.CAMERA)) {
                    CamearDialogHelper.showCamearDialog(this, "选项", selectList);
                }else{
                    requestPermission(Manifest.permission.CAMERA);
                }
                break;
            case R.id.layout_nickname:
                // Passes the name currently on screen and type 1; the new name appears when
                // onResume reloads the profile.
                startActivity(new Intent(this, EditNickNameActivity.class).putExtra("nickname", tvName.getText().toString()).putExtra("type", 1));

                break;
            case R.id.layout_sex:
                showSexDialog();
                break;
            case R.id.layout_area:
                // The picker starts from the loaded area, so it waits for the profile.
                if (userInfoResp == null) {
                    break;
                }
                showCityPicker();
                break;
        }
    }

    /**
     * Handles each requested permission's outcome. Granted, and denied with a rationale to show,
     * both only log. Denied with no rationale sends the user to the app settings through
     * PermissionsUtils.GoToSetting.
     */
    private void requestPermission(@NonNull String... permissions) {
        mPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    Log.i("PermissionsDliog", "READ_PHONE_STATE granted");
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");
                } else {
                    Log.i("PermissionsDliog", "READ_PHONE_STATE ");
                    PermissionsUtils.GoToSetting(MineInfoActivity.this);
                }
            }
        });
    }

    private void showSexDialog() {

        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setTitle("性别选择");
        // Codes sent for sex are 1 for 男, 2 for 女 and 0 for 保密. getUserInfoResult shows 0 as 未知.
        dialog.addSheetItem("男", null, which -> {
            UpdateUserInfoReq req = new UpdateUserInfoReq();
            req.setSex("1");
            mUpdateParentInfoPresenter.updateUserInfo(req);
        }).addSheetItem("女", null, which -> {
            UpdateUserInfoReq req = new UpdateUserInfoReq();
            req.setSex("2");
            mUpdateParentInfoPresenter.updateUserInfo(req);
        }).addSheetItem("保密", null, which -> {
            UpdateUserInfoReq req = new UpdateUserInfoReq();
            req.setSex("0");
            mUpdateParentInfoPresenter.updateUserInfo(req);
        });
        dialog.setSheetItems();
        dialog.show();
    }

    private void showCityPicker() {

        // A null or empty province, city or district from the profile becomes "", so the picker
        // gets a string for each default. For example, a null district is passed as "".
        CityConfig cityConfig = new CityConfig.Builder()
                .title(null)//标题
                .titleBackgroundColor(null)//标题栏背景色
                .titleTextColor(null)//标题字色
                .confirTextColor(null)//确认按钮字色
                .provinceCyclic(false)//省份滚轮是否循环滚动
                .cityCyclic(false)//城市滚轮是否循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .setLineColor("#f5f5f5")//中间横线的颜色
                .setCustomItemLayout(R.layout.item_custome_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_custome_city_name_tv)//自定义item布局里面的textViewid
                .province(TextUtils.isEmpty(userInfoResp.getProvince()) ? "" : userInfoResp.getProvince())    //默认显示的省份
                .city(TextUtils.isEmpty(userInfoResp.getCity()) ? "" : userInfoResp.getCity())
                .district(TextUtils.isEmpty(userInfoResp.getDistrict()) ? "" : userInfoResp.getDistrict())
                .build();
        mPicker.setConfig(cityConfig);
        // Setting a new listener on each opening replaces the last one. One selection sends the
        // province, city and district names together in a single update.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                UpdateUserInfoReq req = new UpdateUserInfoReq();
                req.setProvince(province.getName());
                req.setCity(city.getName());
                req.setDistrict(district.getName());
                mUpdateParentInfoPresenter.updateUserInfo(req);
            }
        });
        mPicker.showCityPicker();
    }

    @Override
    public void getUserInfoResult(Object result) {
        // The reply is JSON with code 0 on success and the profile object under data; otherwise
        // msg is shown.
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // Storing the profile here is what enables the area picker.
            userInfoResp = JSON.parseObject(jsonObject.getString("data"), UserInfoResp.class);
            if (userInfoResp != null) {
                GlideEngine.createGlideEngine().loadImage(this, userInfoResp.getHeadImg(), imgAvatar);
                tvName.setText(userInfoResp.getNickName());
                // A sex value other than 0, 1 or 2 leaves the previous text in tvSex.
                if (userInfoResp.getSex() == 0) {
                    tvSex.setText("未知");
                } else if (userInfoResp.getSex() == 1) {
                    tvSex.setText("男");
                } else if (userInfoResp.getSex() == 2) {
                    tvSex.setText("女");
                }
                // The area shows as "province-city" only when both are set. For example, province
                // "A" and city "B" give "A-B", and the district is not shown.
                if (TextUtils.isEmpty(userInfoResp.getProvince()) || TextUtils.isEmpty(userInfoResp.getCity())) {
                    tvArea.setText("未知");
                } else {
                    tvArea.setText(userInfoResp.getProvince() + "-" + userInfoResp.getCity());
                }
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }


    }

    /**
     * Left empty because this screen never asks for share content.
     */
    @Override
    public void GetShareContextResult(Object result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Only a successful result with request code 909 is treated as picked images; other
            // results are ignored.
            if (requestCode == 909) {
                selectList = PictureSelector.obtainMultipleResult(intent);
                // Each picked item is handled on its own, so two compressed images mean two
                // uploads, each followed by its own profile update.
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    // 只上传压缩后的图片
                    if (media.isCompressed()) {
                        File file = new File(media.getCompressPath());
                        mParentUpLoadImagePresenter.upLoadImage(file);
                    }
                }
            }
        }
    }

    @Override
    public void UploadImageResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // data is itself a JSON string, parsed again to read imgUrl.
            String imgUrl = JSONObject.parseObject(jsonObject.getString("data")).getString("imgUrl");
            UpdateUserInfoReq req = new UpdateUserInfoReq();
            req.setHeadImg(imgUrl);
            mUpdateParentInfoPresenter.updateUserInfo(req);

        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UpdateParentInfoResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // showLoadFailMsg only shows a toast, so it is also used for the success text.
            showLoadFailMsg("修改成功");
            // Reloading refreshes both the views and userInfoResp, which the next area picker uses
            // as its default.
            mParentMinePresenter.getUserInfo();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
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
