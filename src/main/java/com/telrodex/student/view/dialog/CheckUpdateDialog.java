/*
 * Offers an app update described by a VersionInfoResp, downloads the APK when the user agrees, and
 * hands the file to the system installer. An update click hides the button, shows the progress
 * area and starts an OkHttpUtils download into ApiUrl.downApkPath. Progress goes through a Handler
 * that updates the bar and closes the dialog at 100%, and the finished file goes to installAPK. On
 * Android 8 and later, if the app may not install unknown apps, the path is kept in pendingApk and
 * the settings screen is opened for a result. The hosting activity must then keep this dialog and
 * call onInstallPermissionResult when that result arrives.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telrodex.student.R;
import com.telrodex.student.core.network.api.ApiUrl;
import com.telrodex.student.ui.bean.resp.VersionInfoResp;
import com.telrodex.student.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class CheckUpdateDialog extends Dialog implements View.OnClickListener {
    /** Request code of the screen where the user allows this app to install unknown apps. */
    public static final int REQUEST_INSTALL_PERMISSION = 1001;
    private Activity activity;
    private TextView tvUpdate;
    private TextView tvNoUpdate;
    private TextView tv_update_context;
    /**
     * This receives the decline click together with the dialog, so the caller decides whether to
     * dismiss it.
     */
    private OnClickInterface mOnClickInterface;
    /**
     * The version info supplies the HTML description, the version code used in the file name and
     * the download URL. It must be non-null before onCreate runs.
     */
    private VersionInfoResp mVersionInfo;
    private RelativeLayout layoutDown;
    private ProgressBar downProgress;
    private TextView tvProgress;
    /** The downloaded APK that waits for the permission to install unknown apps. */
    private String pendingApk;

    public CheckUpdateDialog(Activity activity, VersionInfoResp versionInfoResp, OnClickInterface onClickInterface){
        super(activity, R.style.mdialog);
        this.activity = activity;
        this.mVersionInfo = versionInfoResp;
        this.mOnClickInterface = onClickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_update);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90% of the display width in pixels, as in the other dialogs of this
        // package.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9); //设置宽度
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        tv_update_context = findViewById(R.id.tv_update_context);
        tvUpdate = findViewById(R.id.tv_update);
        tvNoUpdate = findViewById(R.id.tv_no_update);

        tvUpdate.setOnClickListener(this);
        tvNoUpdate.setOnClickListener(this);

        // The description is rendered as HTML only when it is non-empty. Otherwise the layout's
        // own text stays.
        if(!TextUtils.isEmpty(mVersionInfo.getContent())){
            tv_update_context.setText(Html.fromHtml(mVersionInfo.getContent()));
        }

        layoutDown = findViewById(R.id.layout_down);
        downProgress = findViewById(R.id.down_progress);
        tvProgress = findViewById(R.id.tv_progress);
    }

    @Override
    public void onClick(View v) {
        // The update button is hidden before the download starts, so a second tap cannot start
        // another download. The decline button is relabelled but still only calls onNoUpdate.
        if(v == tvUpdate){
            tvUpdate.setVisibility(View.GONE);
            layoutDown.setVisibility(View.VISIBLE);
            downLoadApk();
            tvNoUpdate.setText("取消");
        } else if(v == tvNoUpdate){
            mOnClickInterface.onNoUpdate(CheckUpdateDialog.this);
        }
    }

    public interface OnClickInterface{
        void onUpdate(Dialog dialog);
        void onNoUpdate(Dialog dialog);
    }

    /**
     * Handler() binds to the looper of the thread that creates the dialog, so progress messages
     * update the views on that thread. arg1 carries a whole-number percent.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            downProgress.setProgress(msg.arg1);
            tvProgress.setText(msg.arg1+"%");
            // Only an exact 100 closes the dialog. Installing continues from onResponse
            // regardless, because installAPK works through the activity and not through this
            // window.
            if(msg.arg1 == 100){
                dismiss();
            }
        }
    };

    /**
     * 下载包更新
     */
    private void downLoadApk() {
        // This catch covers only failures while building or enqueueing the request. Failures
        // during the transfer arrive in onError instead.
        try {
            // The file name is the fixed prefix plus the version code. For example, version code
            // 25 gives a name ending in "_25.apk". onResponse rebuilds the same path from
            // ApiUrl.downApkPath and this name.
            String apkName = "aiyueding_"+mVersionInfo.getVersionCode()+".apk";
            OkHttpUtils
                    .get()
                    .url(mVersionInfo.getApkUrl())
                    .build()
                    .execute(new FileCallBack(ApiUrl.downApkPath, apkName) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("okHttpDownLoadApk", "onError :" + e.getMessage());
                            // The update button comes back so the user can try again.
                            ToastUtils.showCenterMsg("下载失败，请重试");
                            // The update button and progress area are restored, so the user can
                            // tap update again and start a fresh download.
                            tvUpdate.setVisibility(View.VISIBLE);
                            layoutDown.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            Log.e("okHttpDownLoadApk", apkName + "下载完成");
                            installAPK(ApiUrl.downApkPath + "/" + apkName);
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                            // progress is a fraction from 0 to 1, and the cast truncates it. For
                            // example, 0.457 becomes 45, and 0.999 becomes 99. So the handler sees
                            // 100 only when progress reaches 1.0.
                            int percent = (int) (progress * 100);
                            Log.e("okHttpDownLoadApk", "APK下载进度 :" + percent);
                            Message msg = new Message();
                            msg.arg1 = percent;
                            handler.sendMessage(msg);
                        }
                    });
        } catch (Exception e) {
            Log.e("okHttpDownLoadApk", "okHttpDownLoadApk broken : " + e.toString());
        }
    }

    /**
     * A missing file returns without any message. From Android 7, the file is shared through
     * FileProvider under the authority "<package>.fileProvider", which must match the provider
     * declared for the app, and read permission is granted to the installer. Below Android 7, a
     * file Uri is used with the new-task flag.
     */
    private void installAPK(String filePathName) {
        File apkFile = new File(filePathName);
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //加入标记
                Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // When the check fails, the method returns here without starting the installer.
                // onInstallPermissionResult resumes the install later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                    // 跳转至“安装未知应用”权限界面，引导用户开启权限
                    // The APK is kept and installed when that screen returns with the permission.
                    pendingApk = filePathName;
                    startInstallPermissionSettingActivity();
                    return;
                }
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The installer is started only if some activity resolves the intent; otherwise
            // nothing happens. Any Throwable, such as FileProvider rejecting a path outside its
            // configured roots, is only printed.
            if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                activity.startActivity(intent);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The result is delivered to the activity's onActivityResult with
        // REQUEST_INSTALL_PERMISSION, not to this dialog.
        activity.startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
    }

    /**
     * Called with the result of the permission screen: installs the waiting APK once the user has
     * allowed this app to install unknown apps.
     */
    public void onInstallPermissionResult() {
        // The null check runs first, so on devices below Android 8, where pendingApk is never set,
        // canRequestPackageInstalls is never called. If the user returns without granting the
        // permission, pendingApk stays set, so a later call can retry. It is cleared after the
        // attempt, so a repeated result does not start the install again.
        if (pendingApk != null && activity.getPackageManager().canRequestPackageInstalls()) {
            installAPK(pendingApk);
            pendingApk = null;
        }
    }
}
