/*
 * Edits a single nickname for one of three targets, chosen by the "type" intent extra. Type 0
 * updates the child's own info, 1 the parent's user info, and 2 a child edited by a parent,
 * identified by the "childId" extra. The field is prefilled from the "nickname" extra. A text
 * watcher enables the confirm button and shows the clear icon only while the field has text. On
 * confirm, the text is sent through the presenter that matches type, and a successful child or
 * parent update shows a toast and closes the screen.
 */
package com.telrodex.student.ui.student;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.ui.bean.req.UpdateChildInfoReq;
import com.telrodex.student.ui.bean.req.UpdateUserInfoReq;
import com.telrodex.student.ui.mvp.presenter.ParentEditChildInfoPresenter;
import com.telrodex.student.ui.mvp.presenter.UpdateChildInfoPresenter;
import com.telrodex.student.ui.mvp.presenter.UpdateParentInfoPresenter;
import com.telrodex.student.ui.mvp.view.ParentEditChildInfoView;
import com.telrodex.student.utils.ToastUtils;

/**
 * Implements one view interface per presenter, so responses come back to the callbacks below.
 */
public class EditNickNameActivity extends BaseActivity implements UpdateChildInfoPresenter.InterfaceView
        , UpdateParentInfoPresenter.InterfaceView, ParentEditChildInfoView {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.btn_sure)
    AppCompatButton btnSure;
    private UpdateChildInfoPresenter mUpdateChildInfoPresenter;
    private UpdateParentInfoPresenter mUpdateParentInfoPresenter;
    /**
     * Defaults to 0 when the extra is absent.
     */
    private int type;//0孩子 1家长 2家长修改孩子
    /**
     * Callers must pass this extra, because initView reads its length to place the cursor.
     */
    private String nickname;
    private ParentEditChildInfoPresenter mParentEditChildInfoPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("修改昵称");
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        nickname = getIntent().getStringExtra("nickname");
        // Registered before setText so the prefilled name already sets the button state and the
        // clear icon.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btnSure.setEnabled(true);
                    btnSure.setBackgroundResource(R.drawable.btn_get_code_pressed);
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSure.setEnabled(false);
                    btnSure.setBackgroundResource(R.drawable.btn_get_code_normal);
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        editName.setText(nickname);
        editName.setFocusable(true);
        editName.setFocusableInTouchMode(true);
        // Puts the cursor after the last character of the prefilled name.
        editName.setSelection(nickname.length());
        editName.requestFocus();
        // Keeps the soft keyboard open when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mUpdateChildInfoPresenter = new UpdateChildInfoPresenter(this);
        mUpdateParentInfoPresenter = new UpdateParentInfoPresenter(this);
        mParentEditChildInfoPresenter=new ParentEditChildInfoPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }


    @OnClick({R.id.img_delete, R.id.btn_sure})
    public void onClick(View v) {
        if (v == imgDelete) {
            // Clearing the field triggers the watcher, which disables the button and hides this
            // icon.
            editName.setText("");
        } else if (v == btnSure) {
            //修改昵称
            if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                showLoadFailMsg("请输入昵称");
            } else {
                // Any type other than 0, 1 or 2 sends nothing.
                if (type == 0) {//孩子
                    UpdateChildInfoReq req = new UpdateChildInfoReq();
                    req.setNickName(editName.getText().toString());
                    mUpdateChildInfoPresenter.UpdateChildInfo(req);
                } else if (type == 1) {//家长
                    UpdateUserInfoReq req = new UpdateUserInfoReq();
                    req.setNickName(editName.getText().toString());
                    mUpdateParentInfoPresenter.updateUserInfo(req);

                } else if (type == 2) {//家长修改孩子
                    // Read at click time. If the caller gave no childId, null is set on the
                    // request.
                    String childId = getIntent().getStringExtra("childId");
                    UpdateChildInfoReq req = new UpdateChildInfoReq();
                    req.setNickName(editName.getText().toString());
                    req.setChildId(childId);
                    mParentEditChildInfoPresenter.updateChildInfo(req);

                }
            }
        }
    }

    @Override
    public void UpdateChildInfoResult(Object json) {
        JSONObject jsonObject = JSONObject.parseObject(json.toString());
        // On success it shows a toast through showLoadFailMsg and finishes, so the caller resumes.
        // EditInfoActivity, for example, refetches in onResume.
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("修改成功");
            finish();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UpdateParentInfoResult(Object json) {
        JSONObject jsonObject = JSONObject.parseObject(json.toString());
        // Same handling as the child update, for the parent's own nickname.
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("修改成功");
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
    public void showLoadFailMsg(String msg) {
        // Every message, success or failure, is shown as a centered toast.
        ToastUtils.showCenterMsg(msg);
    }
}
