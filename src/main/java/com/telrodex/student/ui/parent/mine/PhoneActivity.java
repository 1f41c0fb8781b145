/*
 * Shows the phone number from the "phone" extra, formatted by SystemUtils.changPhoneNumber, and
 * opens ChangePhoneActivity when the change button is tapped.
 */
package com.telrodex.student.ui.parent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.utils.SystemUtils;

public class PhoneActivity extends BaseActivity {

	@BindView(R.id.tv_phone)
	TextView tvPhone;

	String phone;

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		initToolBar();
		showOrHideToolBarNavigation(true);
		setTitle("手机号");
	}

	@Override
	public void initView() {
		// The number is read once in initView, and nothing here refreshes it after a change made
		// on the next screen.
		phone = getIntent().getStringExtra("phone");
		tvPhone.setText(SystemUtils.changPhoneNumber(phone));
	}

	@Override
	public void initData() {

	}

	@OnClick({R.id.btn_changephone})
	public void onClick(View view){
		Intent intent = new Intent(PhoneActivity.this, ChangePhoneActivity.class);
		startActivity(intent);
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_phone;
	}
}
