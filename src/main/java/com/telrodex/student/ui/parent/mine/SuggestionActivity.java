package com.telrodex.student.ui.parent.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.CamearDialogHelper;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.ui.adapter.RecyclerGridImageApater;
import com.telrodex.student.ui.bean.req.UserFeedbackReq;
import com.telrodex.student.ui.mvp.presenter.SuggestionPresenter;
import com.telrodex.student.ui.mvp.view.SuggestionView;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.FullyGridLayoutManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a new suggestion with optional pictures. Each picked picture is uploaded at once and its
 * URL kept; submitting sends the text with those URLs.
 */
public class SuggestionActivity extends BaseActivity implements SuggestionView {

    @BindView(R.id.edit_suggestion)
    EditText editSuggestion;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.layout_add_picture)
    LinearLayout layoutAddPicture;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private RxPermissions mPermissions;
    private SuggestionPresenter mSuggestionPresenter;
    private RecyclerGridImageApater mRecyclerGridImageApater;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs of the uploaded pictures, in upload order; the grid shows this same list.
     */
    private List<String> pictureList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("意见建议");
        mPermissions = new RxPermissions(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initView() {
        mSuggestionPresenter = new SuggestionPresenter(this);
        recyclerImg.setLayoutManager(new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false));
        mRecyclerGridImageApater = new RecyclerGridImageApater(this, pictureList);
        recyclerImg.setAdapter(mRecyclerGridImageApater);
        editSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The field's maxLength is 240, so the count never passes it.
                tvTextSize.setText(editable.length() + "/" + 240);
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.layout_add_picture, R.id.btn_submit})
    public void onClick(View view) {
        if (view == layoutAddPicture) {
            if (mPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Each pick adds to the pictures already uploaded, so the picker starts with
                // nothing selected.
                selectList.clear();
                CamearDialogHelper.showCamearDialog(this, "选项", selectList);
            } else {
                requestPermission(Manifest.permission.CAMERA);
            }
        } else if (view == btnSubmit) {
            if (TextUtils.isEmpty(editSuggestion.getText().toString().trim())) {
                showLoadFailMsg("请输入您的意见或建议");
                return;
            }
            UserFeedbackReq req = new UserFeedbackReq();
            req.setContent(editSuggestion.getText().toString());
            req.setPictureList(pictureList);
            mSuggestionPresenter.userFeedback(req);
        }
    }

    private void requestPermission(String... permissions) {
        mPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    Log.i("PermissionsDliog", "CAMERA granted");
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.i("PermissionsDliog", "CAMERA shouldShowRequestPermissionRationale");
                } else {
                    PermissionsUtils.GoToSetting(SuggestionActivity.this);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 909) {
            selectList = PictureSelector.obtainMultipleResult(intent);
            for (LocalMedia media : selectList) {
                // 只上传压缩后的图片
                if (media.isCompressed()) {
                    mSuggestionPresenter.upLoadImage(new File(media.getCompressPath()));
                }
            }
        }
    }

    @Override
    public void UploadImageResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            String imgUrl = JSONObject.parseObject(jsonObject.getString("data")).getString("imgUrl");
            pictureList.add(imgUrl);
            recyclerImg.setVisibility(View.VISIBLE);
            mRecyclerGridImageApater.notifyDataSetChanged();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void SuggestionResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("提交成功");
            // FeedbackListAllFragment reloads its list from page 1 on this event.
            EventBusHelper.sendEvent(new Event<>(8947849));
            finish();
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
    public void showLoadFailMsg(String errorMsg) {
        ToastUtils.showCenterMsg(errorMsg);
    }
}
