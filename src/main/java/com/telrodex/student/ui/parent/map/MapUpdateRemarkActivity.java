/*
 * Lets the user edit a remark and hands it back to the launching screen as an activity result.
 * initData fills the field from the "remark" extra. Confirm refuses empty text with a toast;
 * otherwise it writes the text back under the same key and finishes with RESULT_OK. Back finishes
 * without setting a result.
 */
package com.telrodex.student.ui.parent.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.utils.ToastUtils;

/**
 * 修改备注
 */
public class MapUpdateRemarkActivity extends BaseActivity {

    @BindView(R.id.edit_remark)
    EditText mEditRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_remark_update;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("修改备注");

    }

    /**
     * Holds the incoming extra. It is only used to fill the field, and confirm reads the EditText
     * rather than this value.
     */
    private String remark;
    @Override
    public void initData() {
         remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remark)){
            mEditRemark.setText(remark);
        }
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.img_back, R.id.img_remark_close, R.id.tv_remark_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_remark_close:
                // The clear button empties the field but leaves the screen open, so the user can
                // type a new remark.
                mEditRemark.setText("");
                break;
            case R.id.tv_remark_confirm:
                if (TextUtils.isEmpty(mEditRemark.getText().toString())){
                    ToastUtils.showCenterMsg("您还没有输入备注名");
                    return;
                }
                // Reusing the launching Intent returns all of its other extras too, with "remark"
                // replaced by the edited text.
                Intent intent = getIntent();
                intent.putExtra("remark",mEditRemark.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }
}
