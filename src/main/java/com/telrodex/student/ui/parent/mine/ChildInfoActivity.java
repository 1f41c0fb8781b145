/*
 * Shows a child's profile and whether a device is linked, with actions to edit, add a device, view
 * device details or delete the child. The childId from the intent drives every request. onResume
 * fetches the child info on each return to the foreground, so the data is loaded again after
 * coming back from the edit or add screens. getChildInfoResult stores the ChildInfoResp and
 * switches the header between the "no device" state and the "linked device" state. Deletion runs
 * only after the dialog is confirmed, and a code-0 reply posts an EventBus event and closes the
 * screen.
 */
package com.telrodex.student.ui.parent.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.resp.ChildInfoResp;
import com.telrodex.student.ui.mvp.presenter.ParentChildInfoPresenter;
import com.telrodex.student.ui.mvp.view.ParentChildInfoView;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;
import com.telrodex.student.view.dialog.DeleteDialog;

/**
 * Description:孩子信息
 */
public class ChildInfoActivity extends BaseActivity implements ParentChildInfoView {
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_sex)
    TextView tvChildSex;
    @BindView(R.id.tv_phone_mode)
    TextView tvPhoneMode;
    @BindView(R.id.tv_delete_child)
    TextView tvDeleteChild;
    /**
     * Taken from the "childId" extra; AddChildActivity is started without it.
     */
    private String childId;
    private ParentChildInfoPresenter mParentChildInfoPresenter;
    /**
     * Null until the first reply with code 0, then replaced by each later reply.
     */
    private ChildInfoResp childInfoResp;

    /**
     * Relies on initView having created mParentChildInfoPresenter before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mParentChildInfoPresenter.getChildInfo(childId);
    }

    @Override
    public void initView() {
        // Light status bar text over the header background.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        childId = getIntent().getStringExtra("childId");

        mParentChildInfoPresenter = new ParentChildInfoPresenter(this);
    }

    /**
     * Left empty because onResume already performs the load, and loading here as well would send a
     * duplicate request.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_info;
    }


    @OnClick({R.id.img_back, R.id.btn_login, R.id.tv_child_edit, R.id.layout_device, R.id.tv_delete_child})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:
                startActivity(new Intent(this, AddChildActivity.class));
                break;
            case R.id.tv_child_edit:
                startActivity(new Intent(this, EditChildInfoActivity.class).putExtra("childId", childId));
                break;
            case R.id.layout_device:
                // The route follows the same rule as getChildInfoResult: no device id leads to
                // adding one, otherwise to the device details. Before childInfoResp has loaded
                // the row does nothing.
                if (childInfoResp == null) {
                    break;
                }
                if (TextUtils.isEmpty(childInfoResp.getDeviceId())) {
                    startActivity(new Intent(this, AddChildActivity.class));
                } else {
                    startActivity(new Intent(this, ChildDeviceActivity.class).putExtra("childId", childId));
                }
                break;
            case R.id.tv_delete_child:
                // The presenter is called only from the dialog's confirm callback, so cancelling
                // the dialog sends nothing.
                DeleteDialog deleteDialog = new DeleteDialog(this, new DeleteDialog.DeleteChildInterface() {
                    @Override
                    public void onClickDelete() {
                        mParentChildInfoPresenter.deleteChild(childId);
                    }
                });
                deleteDialog.show();
                break;
        }
    }


    @Override
    public void getChildInfoResult(Object response) {
        JSONObject baseObject = JSONObject.parseObject(response.toString());
        // Any code other than 0 leaves the previous view state and childInfoResp unchanged and
        // only shows the server's message.
        if (baseObject.getInteger("code") == 0) {
            childInfoResp = JSON.parseObject(baseObject.getString("data"), ChildInfoResp.class);
            tvChildName.setText(childInfoResp.getNickName());
            GlideEngine.createGlideEngine().loadImage(this, childInfoResp.getHeadImg(), imgAvatar);
            // Displayed as "<sex text> | <birthday>", with the sex value converted by
            // AppUtils.sexStr.
            tvChildSex.setText(AppUtils.sexStr(childInfoResp.getSex()) + " | " + childInfoResp.getBirthday());
            // TextUtils.isEmpty treats a null device id and an empty one alike, so both show the
            // add button and "未关联设备".
            if (TextUtils.isEmpty(childInfoResp.getDeviceId())) {
                imgMore.setVisibility(View.GONE);
                btnLogin.setVisibility(View.VISIBLE);
                tvPhoneMode.setText("未关联设备");
            } else {
                imgMore.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.GONE);
                // A linked device whose reply carries no model falls back to "未知设备".
                if (TextUtils.isEmpty(childInfoResp.getPhoneModel())) {
                    tvPhoneMode.setText("未知设备");
                } else
                    tvPhoneMode.setText(childInfoResp.getPhoneModel());
            }
        } else {
            showLoadFailMsg(baseObject.getString("msg"));
        }
    }

    @Override
    public void deleteChildResult(Object response) {
        JSONObject baseObject = JSONObject.parseObject(response.toString());
        if (baseObject.getInteger("code") == 0) {
            // Other screens subscribed to the EventBus receive an Event carrying 7829367 before
            // this screen closes.
            EventBusHelper.sendEvent(new Event<>(7829367));
            finish();

        } else {
            showLoadFailMsg(baseObject.getString("msg"));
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
