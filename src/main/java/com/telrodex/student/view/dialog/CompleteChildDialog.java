/*
 * Shows a child's profile for confirmation: avatar, nickname, phone, device model, sex, relation
 * and birthday. The data must be handed in through setChildInfoResp before the dialog is first
 * shown, because onCreate fills the views once through initView and initData. The confirm button
 * reports to OnClickTureInterface with the dialog.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrodex.student.R;
import com.telrodex.student.ui.bean.resp.ChildInfoResp;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.SystemUtils;
import com.telrodex.student.view.CircleImageView;

public class CompleteChildDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private OnClickTureInterface mOnClickTureInterface;
    private CircleImageView imgAvatar;
    private TextView tvChildName;
    private TextView tvPhoneMode;
    private TextView tvSex;
    private TextView tvAge;
    private TextView tvParantsPhone;
    private TextView tvRelactive;
    private Button btnTure;
    private ChildInfoResp childInfoResp;

    public CompleteChildDialog(Activity activity, OnClickTureInterface clickTureInterface) {
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.mOnClickTureInterface = clickTureInterface;
    }

    /**
     * Calls made after the dialog has been created do not refresh the views, because initData runs
     * only from onCreate.
     */
    public void setChildInfoResp(ChildInfoResp childInfoResp){
        this.childInfoResp = childInfoResp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complete_child);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90% of the display width in pixels.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9); //设置宽度
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        imgAvatar = (findViewById(R.id.img_avatar));
        tvChildName = (findViewById(R.id.tv_child_name));
        tvPhoneMode = (findViewById(R.id.tv_phone_mode));
        tvSex = (findViewById(R.id.tv_sex));
        tvAge = (findViewById(R.id.tv_age));
        tvParantsPhone = (findViewById(R.id.tv_parants_phone));
        tvRelactive = findViewById(R.id.tv_relactive);
        btnTure = (findViewById(R.id.btn_ture));

        btnTure.setOnClickListener(this);

        initData();
    }

    private void initData() {
        // Without data, every view keeps its layout default.
        if (childInfoResp == null) {
            return;
        }
        // Glide loads the avatar with the activity as its lifecycle owner. avatar_normal_child is
        // shown when the load fails.
        Glide.with(activity).load(childInfoResp.getHeadImg()).apply(new RequestOptions().error(R.mipmap.avatar_normal_child)).into(imgAvatar);
        tvChildName.setText(childInfoResp.getNickName());
        // The phone is shown as returned by SystemUtils.changPhoneNumber, not as the raw value.
        tvParantsPhone.setText(SystemUtils.changPhoneNumber(childInfoResp.getPhone()));
        // An empty or null model shows a fixed fallback label.
        tvPhoneMode.setText(TextUtils.isEmpty(childInfoResp.getPhoneModel())?"未知设备":childInfoResp.getPhoneModel());
        // An empty sex or relation shows a fixed default. Otherwise the stored code is mapped to
        // display text by AppUtils.
        if(TextUtils.isEmpty(childInfoResp.getSex())) tvSex.setText("保密");
        else tvSex.setText(AppUtils.sexStr(childInfoResp.getSex()));
        if(TextUtils.isEmpty(childInfoResp.getRelation())) tvRelactive.setText("其他");
        else tvRelactive.setText(AppUtils.relactiveStr(childInfoResp.getRelation()));
        // The birthday goes into the age field as it is.
        tvAge.setText(childInfoResp.getBirthday());
    }

    @Override
    public void onClick(View v) {
        if (v == btnTure) {
            // The dialog is not dismissed here; the callback receives it to do so.
            mOnClickTureInterface.onClickTure(CompleteChildDialog.this);
        }
    }

    public interface OnClickTureInterface {
        void onClickTure(Dialog dialog);
    }
}
