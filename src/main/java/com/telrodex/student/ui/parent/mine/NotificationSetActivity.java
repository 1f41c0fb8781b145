/*
 * Shows and edits the user's push-notification settings. initView creates the presenter and
 * initData asks it for the settings, passing true. GetUserSettingResult parses the JSON reply into
 * userSetResp and sets the three switch images from whether each flag is "1". Tapping a switch
 * sends all three flags through pushSetting, built from the stored userSetResp with one flag
 * flipped. PushSettingResult then reloads the settings on success, so the switches redraw from the
 * server's state. Separately, onResume checks whether the system lets the app post notifications
 * and enables the row that opens the app settings only when it does not.
 */
package com.telrodex.student.ui.parent.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.ui.bean.resp.UserSetResp;
import com.telrodex.student.ui.mvp.presenter.NotificationSetPresenter;
import com.telrodex.student.ui.mvp.view.NotificationSetView;
import com.telrodex.student.utils.NotificationsUtils;
import com.telrodex.student.utils.ToastUtils;

public class NotificationSetActivity extends BaseActivity implements NotificationSetView {
    @BindView(R.id.img_open_notification)
    ImageView imgOpenNotifi;
    @BindView(R.id.layout_notifi)
    LinearLayout layoutNotifi;
    @BindView(R.id.layout_go_open)
    RelativeLayout layoutGoOpen;
    @BindView(R.id.tv_sysytem_notifi_permission)
    TextView tvSysytemNotifiPermission;
    @BindView(R.id.img_reportPush)
    ImageView imgReportPush;
    @BindView(R.id.img_safetyPush)
    ImageView imgSafetyPush;
    
    private NotificationSetPresenter mNotificationSetPresenter;
    /**
     * Last settings read from the server. It is null until the first successful load, and the
     * switch branches of onClick read it to fill in the flags they do not change.
     */
    private UserSetResp userSetResp;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("消息通知");
    }
    
    @Override
    public void initView() {
        mNotificationSetPresenter=new NotificationSetPresenter(this);
    }
    
    @Override
    public void initData() {
        mNotificationSetPresenter.getUserSetting(true);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the settings screen opened through
        // layoutGoOpen refreshes the label and the row.
        boolean isOpen = NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
        if(isOpen){
            tvSysytemNotifiPermission.setText("已开启");
            tvSysytemNotifiPermission.setTextColor(getResources().getColor(R.color.text_color_hind));
            // A disabled view gets no clicks, so the row only opens the settings while
            // notifications are off.
            layoutGoOpen.setEnabled(false);
        }else{
            tvSysytemNotifiPermission.setText("未开启");
            tvSysytemNotifiPermission.setTextColor(getResources().getColor(R.color.red));
            layoutGoOpen.setEnabled(true);
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_set;
    }
    
    @OnClick({R.id.img_open_notification,R.id.layout_go_open,R.id.img_reportPush,R.id.img_safetyPush})
    public void onClick(View view){
        // The settings row is tested before the null check, so it works before the settings have
        // loaded.
        if(view==layoutGoOpen){
            NotificationsUtils.startAppSetting(NotificationSetActivity.this);
        }else if(userSetResp==null){
            // The switches resend the loaded settings, so they wait for them.
        }else if(view==imgOpenNotifi){//isPush
            // Anything other than the string "1", including null or empty, counts as off. Turning
            // the master switch off sends "0" for all three flags and turning it on sends "1" for
            // all three, so the two sub-switches follow it.
            if(!TextUtils.isEmpty(userSetResp.getIsPush()) && userSetResp.getIsPush().equals("1")){
                mNotificationSetPresenter.pushSetting("0","0","0");
            }else {
                mNotificationSetPresenter.pushSetting("1","1","1");
            }
        }else if(view==imgReportPush){//reportPush
            // The argument order is isPush, safetyPush, reportPush, as the other branches show.
            // Only the last one is flipped and the others are resent as stored; for example, a
            // stored 1/1/1 sends "1","1","0".
            if(!TextUtils.isEmpty(userSetResp.getReportPush()) && userSetResp.getReportPush().equals("1")){
                mNotificationSetPresenter.pushSetting(userSetResp.getIsPush(),userSetResp.getSafetyPush(),"0");
            }else {
                mNotificationSetPresenter.pushSetting(userSetResp.getIsPush(),userSetResp.getSafetyPush(),"1");
            }
        }else if(view==imgSafetyPush){//safetyPush
            // Only the middle argument, safetyPush, is flipped. For example, stored isPush "1",
            // safetyPush null and reportPush "0" send "1","1","0", because null counts as off.
            if(!TextUtils.isEmpty(userSetResp.getSafetyPush()) && userSetResp.getSafetyPush().equals("1")){
                mNotificationSetPresenter.pushSetting(userSetResp.getIsPush(),"0",userSetResp.getReportPush());
            }else {
                mNotificationSetPresenter.pushSetting(userSetResp.getIsPush(),"1",userSetResp.getReportPush());
            }
        }
    }
    @Override
    public void GetUserSettingResult(Object result) {
        // The reply is JSON with an integer code where 0 means success, a data string holding the
        // settings, and a msg that is shown otherwise.
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if(jsonObject.getInteger("code")==0){
            // userSetResp is replaced even when data parses to null, which puts onClick back into
            // its waiting state.
            userSetResp=JSON.parseObject(jsonObject.getString("data"),UserSetResp.class);
            if(userSetResp!=null){
                if(!TextUtils.isEmpty(userSetResp.getIsPush()) && userSetResp.getIsPush().equals("1")){
                    // The sub-switch block layoutNotifi is visible only while the master flag is
                    // "1".
                    layoutNotifi.setVisibility(View.VISIBLE);
                    imgOpenNotifi.setBackgroundResource(R.mipmap.switch_on);
                }else {
                    layoutNotifi.setVisibility(View.GONE);
                    imgOpenNotifi.setBackgroundResource(R.mipmap.switch_off);
                }
                if(!TextUtils.isEmpty(userSetResp.getReportPush()) && userSetResp.getReportPush().equals("1")){
                    imgReportPush.setBackgroundResource(R.mipmap.switch_on);
                }else {
                    imgReportPush.setBackgroundResource(R.mipmap.switch_off);
                }
                if(!TextUtils.isEmpty(userSetResp.getSafetyPush()) && userSetResp.getSafetyPush().equals("1")){
                    imgSafetyPush.setBackgroundResource(R.mipmap.switch_on);
                }else {
                    imgSafetyPush.setBackgroundResource(R.mipmap.switch_off);
                }
            }
        }else{
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }
    
    @Override
    public void PushSettingResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if(jsonObject.getInteger("code")==0){
            // On success the settings are reloaded rather than patched in userSetResp, so the
            // switches and the next toggle use the saved values; this call passes false where
            // initData passes true.
            mNotificationSetPresenter.getUserSetting(false);
        }else{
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
