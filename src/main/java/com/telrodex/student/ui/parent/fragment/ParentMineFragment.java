/*
 * Shows the parent's profile page: an avatar, a name, a phone number and a child count, plus rows
 * that open settings, feedback, about and sharing screens. ParentMinePresenter is created in
 * initView and asked for user info on every onResume, and again when a matching event arrives or a
 * profile update succeeds. Each presenter result comes back as a JSON object; a "code" of 0 means
 * success, and any other code shows the "msg" text as a toast. The share row first checks that the
 * share app is installed, then fetches share content, and the result opens a bottom sheet whose
 * two buttons pass that content to WXShareUtil.
 */
package com.telrodex.student.ui.parent.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseImmersionFragment;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.CamearDialogHelper;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.resp.ShareContextResp;
import com.telrodex.student.ui.bean.resp.UserInfoResp;
import com.telrodex.student.ui.mvp.presenter.ParentMinePresenter;
import com.telrodex.student.ui.mvp.view.ParentMineView;
import com.telrodex.student.ui.parent.mine.AccountSafeActivity;
import com.telrodex.student.ui.parent.mine.FeedbackListActivity;
import com.telrodex.student.ui.parent.mine.MineChildActivity;
import com.telrodex.student.ui.parent.mine.MineInfoActivity;
import com.telrodex.student.ui.parent.mine.NotificationSetActivity;
import com.telrodex.student.ui.student.AboutActivity;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.utils.SystemUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;
import com.telrodex.student.wxapi.WXShareUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks reach onClick through ParentMineFragment_ViewBinding, which also fills the four view
 * fields below.
 */
public class ParentMineFragment extends BaseImmersionFragment implements ParentMineView {

    public static ParentMineFragment getInstance() {
        return new ParentMineFragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_parants_name)
    TextView tvParantsName;
    @BindView(R.id.tv_parants_phone)
    TextView tvParantsPhone;
    @BindView(R.id.tv_child_num)
    TextView tvChildNum;
    /**
     * This list is handed to CamearDialogHelper on every avatar tap; the fragment itself never
     * reads it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Stays null until the first successful getUserInfoResult, so readers such as the layout_safe
     * click must handle null.
     */
    private UserInfoResp userInfoResp;
    private ParentMinePresenter mParentMinePresenter;
    /**
     * Replaced on every shareDialog call; the button listeners dismiss whatever dialog this field
     * holds when they run.
     */
    private BottomSheetDialog dialogs_share;

    @Override
    public void onResume() {
        super.onResume();
        mParentMinePresenter.getUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent_mine;
    }

    @Override
    public void loadingData() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mParentMinePresenter = new ParentMinePresenter(this);
    }

    @OnClick({R.id.tv_child_num, R.id.layout_safe, R.id.layout_notification, R.id.tv_parants_name, R.id.tv_parants_phone,
            R.id.layout_mine_info, R.id.img_avatar, R.id.layout_suggestion, R.id.layout_about, R.id.layout_share})
    public void onClick(View view) {
        // The whole profile row, the name and the phone all open the same MineInfoActivity.
        switch (view.getId()) {
            case R.id.layout_mine_info:
            case R.id.tv_parants_name:
            case R.id.tv_parants_phone:
                startActivity(new Intent(getContext(), MineInfoActivity.class));
                break;
            case R.id.tv_child_num:
                startActivity(new Intent(getContext(), MineChildActivity.class));
                break;
            case R.id.layout_safe:
                // Before user info has loaded, the "phone" extra is sent as an empty string
                // instead of failing.
                startActivity(new Intent(getContext(), AccountSafeActivity.class).putExtra("phone", userInfoResp == null ? "" : userInfoResp.getUserName()));
                break;
            case R.id.layout_notification:
                startActivity(new Intent(getContext(), NotificationSetActivity.class));
                break;
            case R.id.layout_suggestion:
                startActivity(new Intent(getContext(), FeedbackListActivity.class));
                break;
            case R.id.layout_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.layout_share:
                // The installed-app check comes before the network call, so no share content is
                // fetched when sharing could not happen. Success continues in
                // GetShareContextResult.
                if (AppUtils.isWeixinAvilible(AppContext.getContext())) {
                    mParentMinePresenter.getShareContext();
                } else {
                    showLoadFailMsg("未安装微信");
                }
                break;
            case R.id.img_avatar:
                // The picker opens only when the camera permission is already granted. Otherwise
                // the permission is requested, and the grant callback only logs, so the picker
                // opens on a later tap.
                if (new RxPermissions(ParentMineFragment.this).isGranted(Manifest.permission.CAMERA)) {
                    CamearDialogHelper.showCamearDialog(getActivity(), "选项", selectList);
                } else {
                    requestPermission(Manifest.permission.CAMERA);
                }
                break;
            default:
                break;
        }
    }

    private void shareDialog(ShareContextResp contextResp) {
        // Both buttons capture the same contextResp. They differ only in the integer given to
        // WXShare, 0 for the friend layout and 1 for the moments layout.
        View view = View.inflate(getContext(), R.layout.dialog_custom, null);
        view.findViewById(R.id.weChat_friend_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享给微信好友
                WXShareUtil.WXShare(getContext(), 0, contextResp);
                dialogs_share.dismiss();
            }
        });
        view.findViewById(R.id.weChat_moments_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到朋友圈
                WXShareUtil.WXShare(getContext(), 1, contextResp);
                dialogs_share.dismiss();
            }
        });
        dialogs_share = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        dialogs_share.setContentView(view);
        dialogs_share.show();
    }

    private void requestPermission(String... rPermissions) {
        // requestEach emits one Permission per requested name, so several names would each get
        // their own branch below.
        new RxPermissions(ParentMineFragment.this).requestEach(rPermissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            Log.i("PermissionsDliog", "READ_PHONE_STATE granted");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");
                        } else {
                            Log.i("PermissionsDliog", "READ_PHONE_STATE ");
                            PermissionsUtils.GoToSetting(getActivity());
                        }

                    }
                });
    }

    @Override
    public void getUserInfoResult(Object model) {
        // The presenter's result is read through toString, so it must be a JSON text with "code",
        // "data" and "msg".
        JSONObject object = JSONObject.parseObject(model.toString());
        if (object.getInteger("code") == 0) {
            // The data object is stored so later clicks (layout_safe) can read the user name. A
            // null or missing "data" leaves the header untouched.
            userInfoResp = JSON.parseObject(object.getString("data"), UserInfoResp.class);
            if (userInfoResp != null) {
                GlideEngine.createGlideEngine().loadImage(getContext(), userInfoResp.getHeadImg(), imgAvatar);
                tvParantsName.setText(userInfoResp.getNickName());
                tvParantsPhone.setText(SystemUtils.changPhoneNumber(userInfoResp.getUserName()));
                // With childNum 2 the label reads "我的孩子(2)".
                tvChildNum.setText("我的孩子(" + userInfoResp.getChildNum() + ")");
            }
        } else {
            showLoadFailMsg(object.getString("msg"));
        }
    }

    @Override
    public void UpdateParentInfoResult(Object model) {
        JSONObject object = JSONObject.parseObject(model.toString());
        if (object.getInteger("code") == 0) {
            // A successful update triggers a full reload instead of patching the views, so the
            // header always shows the server's copy.
            mParentMinePresenter.getUserInfo();
        } else {
            showLoadFailMsg(object.getString("msg"));
        }
    }

    @Override
    public void GetShareContextResult(Object model) {
        JSONObject object = JSONObject.parseObject(model.toString());
        if (object.getInteger("code") == 0) {
            // A success with null data opens no dialog and shows no message.
            ShareContextResp contextResp = JSONObject.parseObject(object.getString("data"), ShareContextResp.class);
            if (contextResp != null) {
                shareDialog(contextResp);
            }
        } else {
            showLoadFailMsg(object.getString("msg"));
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        // The base class handles the event first; only this one code triggers a reload, and every
        // other code is ignored here.
        super.receiveEvent(event);
        switch (event.getCode()) {
            // profile changed elsewhere, reload user info
            case 1118485:
                mParentMinePresenter.getUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // hud belongs to the base fragment; these three methods let the presenter drive loading
        // and error display through ParentMineView.
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String errMsg) {
        ToastUtils.showCenterMsg(errMsg);
    }

}
