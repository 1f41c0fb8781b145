/*
 * Lets the user pick a child to tie this device to. The child list arrives as JSON in the
 * "childJson" intent extra and is shown in a single-choice list. Pressing next with a child
 * selected runs a chain of requests: fetch that child's token and store it with login role 1,
 * upload a description of this device, then fetch the child's info and show
 * CompleteChildDialogHelper's dialog with it. Each step starts only when the previous reply has
 * code 0; otherwise the reply's msg is toasted and the chain stops. The add-child label opens
 * CompleteChildInforActivity.
 */
package com.telrodex.student.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ut.device.UTDevice;
import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.CompleteChildDialogHelper;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.adapter.ChildListAdapter;
import com.telrodex.student.ui.bean.req.DeviceInfoReq;
import com.telrodex.student.ui.bean.resp.ChildInfoResp;
import com.telrodex.student.ui.bean.resp.ChildResp;
import com.telrodex.student.ui.bean.resp.TokenResp;
import com.telrodex.student.ui.mvp.presenter.BindDevicePresenter;
import com.telrodex.student.ui.mvp.presenter.ChildInfoPresenter;
import com.telrodex.student.ui.mvp.view.BindDeviceView;
import com.telrodex.student.ui.mvp.view.ChildInfoView;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.BuildHelper;
import com.telrodex.student.utils.DeviceDetector;
import com.telrodex.student.utils.MobileControlUtil.HuaweiUtils;
import com.telrodex.student.utils.MobileControlUtil.MobileControlUtil;
import com.telrodex.student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckChildBindActivity extends BaseActivity implements BindDeviceView, ChildInfoView {
    @BindView(R.id.tv_msg)
    TextView tvAddChild;
    @BindView(R.id.recycler_child)
    RecyclerView recyclerChild;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    /**
     * Starts empty and is replaced by the parsed extra when one is given. The adapter receives
     * this same list, and onClick indexes it with the adapter's selected position, so the two must
     * not be reassigned apart.
     */
    private List<ChildResp> mChildList = new ArrayList<>();
    private ChildListAdapter mChildListAdapter;
    private BindDevicePresenter mBindDevicePresenter;
    private ChildInfoPresenter mChildInfoPresenter;
    private String childJson;

    @Override
    protected void init(Bundle inState) {
        super.init(inState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("选择孩子与设备关联");
        // The tv_msg view is bound as tvAddChild and becomes the add-child action here.
        tvAddChild.setVisibility(View.VISIBLE);
        tvAddChild.setText("添加孩子");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_child_bind;
    }

    @Override
    public void initView() {
        configRecycleView(recyclerChild, new LinearLayoutManager(this));

        childJson = getIntent().getStringExtra("childJson");
        if (!TextUtils.isEmpty(childJson)) {
            // With a missing or empty extra, the list stays the initial empty ArrayList.
            mChildList = JSON.parseArray(childJson, ChildResp.class);
        }
        mChildListAdapter = new ChildListAdapter(mChildList);
        mChildListAdapter.setOnItemClickListener(new ChildListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Selection state lives in the adapter, which onClick reads back through
                // getSelectedPosition.
                mChildListAdapter.setSelect(position);
            }
        });
        recyclerChild.setAdapter(mChildListAdapter);
        mBindDevicePresenter = new BindDevicePresenter(this);
        mChildInfoPresenter = new ChildInfoPresenter(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_msg, R.id.btn_next})
    public void onClick(View view) {
        if (view == tvAddChild) {
            Intent intent = new Intent(this, CompleteChildInforActivity.class);
            startActivity(intent);

        } else if (view == btnNext) {
            // -1 means no selection. Any other value is used as an index into mChildList to get
            // the childId for the token request.
            if (mChildListAdapter.getSelectedPosition() == -1) {
                showLoadFailMsg("请选择孩子");
                return;
            }

            mBindDevicePresenter.getChildtoken(mChildList.get(mChildListAdapter.getSelectedPosition()).getChildId());
        }
    }

    @Override
    public void GetChildTokenResult(Object resp) {
        JSONObject jsonObject = JSONObject.parseObject(resp.toString());
        if (jsonObject.getInteger("code") == 0) {
            TokenResp tokenResp = JSONObject.parseObject(jsonObject.getString("data"), TokenResp.class);
            // The child token overwrites the stored user token, and the login role is set to 1,
            // before the device upload is sent. Everything after this reply therefore runs with
            // the child's token saved.
            SharedPreferenceHelper.setUserToken(AppContext.getContext(), tokenResp.getToken());
            SharedPreferenceHelper.setLoginRole(AppContext.getContext(), 1);

            DeviceInfoReq deviceInfo = new DeviceInfoReq();
            deviceInfo.setVersionCode(String.valueOf(AppUtils.getVersionCode()));
            deviceInfo.setVersionName(AppUtils.getVersionName());
            deviceInfo.setPhoneModel(BuildHelper.getPhoneMode());
            deviceInfo.setSysOs(BuildHelper.getAndroidVersion());
            // Only one vendor branch applies, tested as Huawei, Oppo, Xiaomi, then Vivo. On any
            // other maker, customOs is left unset.
            if (DeviceDetector.isHuawei()) {
                deviceInfo.setCustomOs(HuaweiUtils.getInstance().getEMUIText());
            } else if (DeviceDetector.isOppo()) {
                deviceInfo.setCustomOs(MobileControlUtil.getColorOSVersion());
            } else if (DeviceDetector.isXiaomi()) {
                deviceInfo.setCustomOs(MobileControlUtil.getMIUIVersion());
            } else if (DeviceDetector.isVivo()) {
                deviceInfo.setCustomOs(MobileControlUtil.getVivoRomVersion());
            }
            // The three service flags are always sent as "1". The unique code is UTDevice's id for
            // the application context.
            deviceInfo.setGuardService("1");
            deviceInfo.setTimeService("1");
            deviceInfo.setLocationService("1");
            deviceInfo.setUniqueCode(UTDevice.getUtdid(AppContext.getContext()));

            mBindDevicePresenter.uploadDeviceInfo(deviceInfo);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UploadDeviceInfoResult(Object resp) {
        JSONObject jsonObject = JSONObject.parseObject(resp.toString());
        if (jsonObject.getInteger("code") == 0) {
            // A successful upload leads straight to fetching the child's info, whose reply arrives
            // in GetChildInfoResult.
            mChildInfoPresenter.getChildInfo();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void GetChildInfoResult(Object resp) {
        JSONObject jsonObject = JSONObject.parseObject(resp.toString());
        if (jsonObject.getInteger("code") == 0) {
            ChildInfoResp childInfoResp = JSONObject.parseObject(jsonObject.getString("data"), ChildInfoResp.class);
            // A code-0 reply without a data object parses to null, and then nothing is shown: no
            // dialog and no toast.
            if (childInfoResp != null) {
                new CompleteChildDialogHelper(this).showCompleteChildDialog(childInfoResp);
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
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
