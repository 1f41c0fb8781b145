/*
 * Runs the student home screen: a profile header over a background image, an app-use ranking list,
 * two time-of-day charts, and a collapsing app bar that fades the toolbar to white. initView
 * creates the views, the package-change receiver and the four presenters. initData then sends the
 * requests, and their answers come back through the *Result callbacks, so it depends on everything
 * initView built. At startup the launcher packages are sent for verification, and each package the
 * server returns is passed to UploadIntentService, followed by one final isLast intent. Events
 * delivered to receiveEvent reuse the same verify and upload calls for single packages, and the
 * permission dialog decides when CoreService is started.
 */
package com.telrodex.student.ui.student;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.CamearDialogHelper;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.adapter.AppUserListAdapter;
import com.telrodex.student.ui.bean.req.AppInfoReq;
import com.telrodex.student.ui.bean.req.DeviceInfoReq;
import com.telrodex.student.ui.bean.req.PackageNameReq;
import com.telrodex.student.ui.bean.req.UpdateChildInfoReq;
import com.telrodex.student.ui.bean.resp.ChildInfoResp;
import com.telrodex.student.ui.bean.resp.RankingResp;
import com.telrodex.student.ui.mvp.presenter.ChildInfoPresenter;
import com.telrodex.student.ui.mvp.presenter.ChildUpLoadImagePresenter;
import com.telrodex.student.ui.mvp.presenter.CoreServicePresenter;
import com.telrodex.student.ui.mvp.presenter.HomePresenter;
import com.telrodex.student.ui.mvp.presenter.UpdateChildInfoPresenter;
import com.telrodex.student.ui.mvp.view.ChildInfoView;
import com.telrodex.student.ui.mvp.view.ChildUpLoadImageView;
import com.telrodex.student.ui.mvp.view.HomeView;
import com.telrodex.student.ui.receiver.PackageUpdatedReceiver;
import com.telrodex.student.ui.service.CoreService;
import com.telrodex.student.ui.service.UploadIntentService;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.DeviceDetector;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.utils.SaveBitmapToSDCard;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;
import com.telrodex.student.view.DashLineView;
import com.telrodex.student.view.PermissionsDliog;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements four presenter view interfaces, so each presenter hands its response to one of the
 * callback methods below.
 */
public class HomeActivity extends BaseActivity implements ChildInfoView, ChildUpLoadImageView, UpdateChildInfoPresenter.InterfaceView, HomeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout homeRefresh;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_home_bg)
    ImageView imgHomeBg;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_use_all_time)
    TextView tvAllTime;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.layout_app_user)
    RelativeLayout layoutAppUser;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.dashlineview1)
    DashLineView mDashlineview1;
    @BindView(R.id.dashlineview2)
    DashLineView mDashlineview2;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_app_use_more)
    TextView tvAppUseMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Built over mRankingList, so the list and the adapter must stay the same instances for
     * notifyDataSetChanged to show new rows.
     */
    private AppUserListAdapter mAppUserListAdapter;
    private ChildInfoPresenter mChildInfoPresenter;
    private HomePresenter mHomePresenter;
    private String TAG = getClass().getSimpleName();
    /**
     * RankingListResult clears and refills this list in place; assigning a new list here would
     * leave the adapter drawing the old one.
     */
    private List<RankingResp>  mRankingList = new ArrayList<>();
    private ChildUpLoadImagePresenter mChildUpLoadImagePresenter;
    /**
     * Created in initData, so the camera-permission check in onClick depends on initData having
     * run.
     */
    private RxPermissions mPermissions;
    private UpdateChildInfoPresenter mUpdateChildInfoPresenter;
    /**
     * Only created when initPermission finds a missing grant, which is why onResume and onDestroy
     * check it for null.
     */
    private PermissionsDliog mPermissionsDliog;
    /**
     * Registered in initView and unregistered in onDestroy; the two calls must stay paired.
     */
    private PackageUpdatedReceiver packageUpdatedReceiver;
    /**
     * Passed to the camera dialog each time it opens, and replaced with the picker result in
     * onActivityResult, so the next dialog receives the latest selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Pads layout_bar below the status bar and uses light status icons, because the header
        // starts expanded over the background image.
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.layout_bar))
                .statusBarDarkFont(false)
                .init();

        configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mAppUserListAdapter = new AppUserListAdapter(mRankingList);
        // Stops the RecyclerView from dispatching nested scrolls itself, so scrolling is left to
        // its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAppUserListAdapter);

        //点击事件
        mAppUserListAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v,Object item, int position) {
                // The cast holds because the adapter only holds RankingResp items taken from
                // mRankingList.
                RankingResp rankingResp = (RankingResp) item;
                startActivity(new Intent(HomeActivity.this, PersonalUseDetailActivity.class)
                .putExtra("childId", rankingResp.getChildId()));
            }
        });

        homeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reruns the whole startup sequence, including the app scan and initPermission.
                // finishRefresh is called straight away rather than when the answers arrive, so
                // the spinner closes before the new data is shown.
                initData();
                homeRefresh.finishRefresh();
            }
        });

        //初始化广播接收者
        packageUpdatedReceiver = new PackageUpdatedReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so the filter must declare this scheme or none
        // of the three actions will match.
        intentFilter.addDataScheme("package");
        this.registerReceiver(packageUpdatedReceiver,intentFilter);

        // Each presenter takes this activity as its view; a presenter must exist before initData
        // calls it.
        mChildInfoPresenter = new ChildInfoPresenter(this);
        mHomePresenter = new HomePresenter(this);
        mChildUpLoadImagePresenter = new ChildUpLoadImagePresenter(this);
        mUpdateChildInfoPresenter = new UpdateChildInfoPresenter(this);

      setAppBarOffsetListener();
    }

    private void setAppBarOffsetListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction of the collapse reached. For example, an offset of -150 with a
                // scroll range of 300 gives 0.5, and a fully collapsed bar gives 1.
                float offsetAlpha = (Math.abs(verticalOffset * 1.0f)) / ((appBarLayout).getTotalScrollRange());
                // An offset of 0 means fully expanded. Any negative offset, even one pixel,
                // switches to the dark icon, visible title and dark status font so they stay
                // readable on the whitening toolbar.
                if (verticalOffset >= 0){
                    imgMore.setBackgroundResource(R.mipmap.button_more);
                    tvTitle.setVisibility(View.GONE);
                    ImmersionBar.with(HomeActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                }else {
                    imgMore.setBackgroundResource(R.mipmap.button_black_more);
                    tvTitle.setVisibility(View.VISIBLE);
                    ImmersionBar.with(HomeActivity.this)
                            .statusBarDarkFont(true)
                            .init();
                }
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE,offsetAlpha));
            }
        });
    }
    /**
     * Keeps the RGB channels and scales only the existing alpha. For white (alpha 255) with a
     * fraction of 0.5, (int) 127.5 gives alpha 127.
     */
    public int changeAlpha(int color, float fraction){
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int newAlpha = (int)(Color.alpha(color) * fraction);
        return Color.argb(newAlpha, red, green, blue);
    }

    /**
     * Called from pull-to-refresh as well as at startup. The four requests finish asynchronously,
     * so their callbacks may update the screen in any order.
     */
    @Override
    public void initData() {

        //获取app信息
        getAllApps();

        //请求排名列表
        mHomePresenter.rankingList();

        //查询时段使用
        mHomePresenter.getTimeList();

        //获取孩子信息
        mChildInfoPresenter.getChildInfo();

        // The permission check runs after the requests are sent, so data loads whether or not the
        // dialog appears.
        initPermission();
        mPermissions = new RxPermissions(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog stays open while the user visits the settings screens, so coming back
        // re-checks the grants it is waiting for.
        if(mPermissionsDliog != null && mPermissionsDliog.isShowing()){
            mPermissionsDliog.checkPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initView. The dialog is dismissed here so it does
        // not outlive the window.
        unregisterReceiver(packageUpdatedReceiver);
        if(mPermissionsDliog != null){
            mPermissionsDliog.dismiss();
            mPermissionsDliog = null;
        }
    }

    private void initPermission() {
        // The dialog appears if any one of three checks fails: the accessibility service,
        // usage-stats access or location permission. When all three pass, CoreService is started
        // without asking.
        if(!AppUtils.isAccessibilitySettingsOn(AppContext.getContext()) || !AppUtils.allowGetAppUsageState(AppContext.getContext()) || !AppUtils.checkLocationPermission(this)){
            mPermissionsDliog = new PermissionsDliog(this, new PermissionsDliog.OnClickInterface() {
                @Override
                public void onClickAgree() {
                    // The flags default to 0 when they have never been stored, so the first
                    // agreement always reports all three services as 1. Storing 1 afterwards skips
                    // the upload on later agreements until a flag is 0 again.
                    if(SharedPreferenceHelper.getInt(AppContext.getContext(),"timeService",0)==0 || SharedPreferenceHelper.getInt(AppContext.getContext(),"locationService",0)==0 || SharedPreferenceHelper.getInt(AppContext.getContext(),"guardService",0) == 0){
                        //开启一个设置
                        DeviceInfoReq deviceInfoReq = new DeviceInfoReq();
                        deviceInfoReq.setTimeService(String.valueOf(1));
                        deviceInfoReq.setLocationService(String.valueOf(1));
                        deviceInfoReq.setGuardService(String.valueOf(1));
                        CoreServicePresenter.uploadDeviceInfo(deviceInfoReq);

                        SharedPreferenceHelper.setInt(AppContext.getContext(),"timeService",1);
                        SharedPreferenceHelper.setInt(AppContext.getContext(),"locationService",1);
                        SharedPreferenceHelper.setInt(AppContext.getContext(),"guardService",1);
                    }
                    hideProgress();
                    startCoreService();
                }

                @Override
                public void onCliclNouse(boolean isClickNouse) {
                    // When isClickNouse is false, the stored flags are reported as they are,
                    // giving 0 for any flag never set. In both branches CoreService is started
                    // anyway.
                    if(!isClickNouse){
                        //开启一个设置
                        DeviceInfoReq deviceInfoReq = new DeviceInfoReq();
                        int timeService = SharedPreferenceHelper.getInt(AppContext.getContext(),"timeService",0);
                        int locationService = SharedPreferenceHelper.getInt(AppContext.getContext(),"locationService",0);
                        int guardService = SharedPreferenceHelper.getInt(AppContext.getContext(),"guardService",0);

                        deviceInfoReq.setTimeService(String.valueOf(timeService));
                        deviceInfoReq.setLocationService(String.valueOf(locationService));
                        deviceInfoReq.setGuardService(String.valueOf(guardService));
                        CoreServicePresenter.uploadDeviceInfo(deviceInfoReq);
                    }

                    startCoreService();
                }
            });
            mPermissionsDliog.show();
        }else {
            startCoreService();
        }
    }
    /**
     * 启动核心服务
     */
    private void startCoreService() {
        // Only role 1 starts the service; any other role leaves it stopped.
        int role = SharedPreferenceHelper.getLoginRole(HomeActivity.this);
        if (role == 1) {
            //启动核心服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LogUtils.i(TAG, "启动核心服务");
                Intent serviceIntent = new Intent(HomeActivity.this, CoreService.class);
                // From API 26 a background-capable start must use startForegroundService, and the
                // platform then requires the service to call startForeground promptly.
                startForegroundService(serviceIntent);
            } else {
                Intent serviceIntent = new Intent(HomeActivity.this, CoreService.class);
                startService(serviceIntent);
            }
        }
    }

    /**
    * 获取全部app信息
    */
    private void getAllApps() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager packageManager = this.getPackageManager();
            // Returns one entry per launcher activity, so a package with several launcher
            // activities appears more than once in the list sent to verifyApp.
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
            List<PackageNameReq> list = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                ResolveInfo ri = apps.get(i);
                String packageName = ri.activityInfo.packageName;
                PackageNameReq packageNameReq = new PackageNameReq();
                packageNameReq.setPackageName(packageName);
                list.add(packageNameReq);
            }
            // These fixed package names are added on the vendor devices that DeviceDetector
            // recognises, whether or not they are installed. The first two are added for either
            // vendor, and the last two for one vendor each.
            if(DeviceDetector.isXiaomi() || DeviceDetector.isHuawei()){
                PackageNameReq packageNameReq = new PackageNameReq();
                packageNameReq.setPackageName("com.android.incallui");
                list.add(packageNameReq);
            }
            if(DeviceDetector.isXiaomi() || DeviceDetector.isHuawei()){
                PackageNameReq packageNameReq = new PackageNameReq();
                packageNameReq.setPackageName("com.tencent.appbrandui");
                list.add(packageNameReq);
            }
            if(DeviceDetector.isXiaomi()){
                PackageNameReq packageNameReq = new PackageNameReq();
                packageNameReq.setPackageName("com.miui.hybrid");
                list.add(packageNameReq);
            }
            if(DeviceDetector.isHuawei()){
                PackageNameReq packageNameReq = new PackageNameReq();
                packageNameReq.setPackageName("com.huawei.fastapp");
                list.add(packageNameReq);
            }

            //校验app是否合规
            mHomePresenter.verifyApp(list);

        } catch (Exception e) {
            // Any exception during the scan is only printed, so verifyApp is not called for that
            // run.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_info, R.id.img_more, R.id.layout_app_user,R.id.tv_app_use_more,R.id.img_home_bg,R.id.tv_show_more})
    public void onClick(View view) {
        // Views are matched by identity. The two "more" text views open the same list screen.
        if(view == imgHomeBg){
            if(mPermissions.isGranted(android.Manifest.permission.CAMERA)){
                // With the camera grant, the picker dialog opens, and its result comes back
                // through onActivityResult.
                CamearDialogHelper.showCamearDialog(HomeActivity.this,"更换背景图片",selectList);
            }else{
                // Requesting the grant does not open the dialog, so the user has to tap the
                // background again after allowing it.
                requestPermission(android.Manifest.permission.CAMERA);
            }
        }else if (view == layoutInfo) {
            startActivity(new Intent(HomeActivity.this, StudentInfoActivity.class));
        }else if(view == imgMore){
            startActivity(new Intent(HomeActivity.this, AboutActivity.class));
        }else if (view == layoutAppUser){
            startActivity(new Intent(HomeActivity.this, AppUseStatisticalActivity.class));
        }else if(view == tvAppUseMore){
            startActivity(new Intent(HomeActivity.this,AppUseListActivity.class));
        }else if(view == tvShowMore){
            startActivity(new Intent(HomeActivity.this,AppUseListActivity.class));
        }
    }

    private void requestPermission(String ...permissions){
        // requestEach emits one Permission per name, and each is judged separately. The log lines
        // use fixed text whatever permission is passed.
        mPermissions.requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Log.i("PermissionsDliog","READ_PHONE_STATE granted");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.i("PermissionsDliog","READ_PHONE_STATE shouldShowRequestPermissionRationale");
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            Log.i("PermissionsDliog","READ_PHONE_STATE ");
                            // 用户拒绝了该权限，并且选中『不再询问』
                            PermissionsUtils.GoToSetting(HomeActivity.this);
                        }
                    }
                });
    }

    @Override
    public void GetChildInfoResult(Object result) {
        // Responses are JSON with an integer "code", where 0 means success, a "data" payload and a
        // "msg" text that is shown on failure.
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        int code = jsonObject.getInteger("code");
        if (code == 0) {
            String data = jsonObject.getString("data");
            ChildInfoResp infoResp = JSON.parseObject(data, ChildInfoResp.class);
            if(infoResp != null){
                GlideEngine.createGlideEngine().loadImage(this,infoResp.getBackgroundImage(),imgHomeBg);
                GlideEngine.createGlideEngine().loadImage(this,infoResp.getHeadImg(),imgAvatar);
                tvName.setText(infoResp.getNickName());
                // The child id is persisted under current_child_id each time the profile loads.
                SharedPreferenceHelper.setString(HomeActivity.this, "current_child_id", infoResp.getChildId());
            }
        }else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UploadImageResult(Object result) {
        // This is the middle of the background-change chain: onActivityResult uploads the file,
        // this callback shows the returned imgUrl, and then it saves that URL through
        // UpdateChildInfo.
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        int code = jsonObject.getInteger("code");
        if (code == 0) {
            String data = jsonObject.getString("data");
            JSONObject dataObject = JSONObject.parseObject(data);
            String imgUrl = dataObject.getString("imgUrl");
            GlideEngine.createGlideEngine().loadImage(this,imgUrl,imgHomeBg);
            UpdateChildInfoReq updateChildInfoReq = new UpdateChildInfoReq();
            updateChildInfoReq.setBackgroundImage(imgUrl);
            mUpdateChildInfoPresenter.UpdateChildInfo(updateChildInfoReq);
        }else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UpdateChildInfoResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        int code = jsonObject.getInteger("code");
        // Success is silent; only a failure shows its msg.
        if (code != 0) {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void VerifyAppResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        int code = jsonObject.getInteger("code");
        List<String> uploadedPackages = new ArrayList<>();
        if (code == 0) {
            String data = jsonObject.getString("data");
            List<PackageNameReq> verifyAppList = JSON.parseArray(data, PackageNameReq.class);
            if(verifyAppList != null && verifyAppList.size()>0){
                // The server's subset is serialized again so installed packages can be found by
                // substring search. A package a.b matches the text "a.b" in the JSON, but a
                // shorter a would not, because the quotes bound the match.
                String verifyAppJson = new Gson().toJson(verifyAppList);
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                PackageManager packageManager = this.getPackageManager();
                // The launcher query is run again here instead of reusing the request list. Names
                // added by hand in getAllApps are therefore only uploaded if they also have a
                // launcher activity.
                List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
                for (int i = 0; i < apps.size(); i++) {
                    ResolveInfo ri = apps.get(i);
                    String packageName = ri.activityInfo.packageName;
                    // The quoted name must stand whole in the serialized list from the server.
                    if( verifyAppJson.contains("\"" + packageName + "\"")) {
                        // uploadedPackages keeps each package uploaded once, even when it has several
                        // launcher activities.
                        if(!uploadedPackages.contains(packageName)){
                                Log.i("realTimeMsg", "SaveAllAppPkgListSuccess() upload:" + packageName);
                                uploadedPackages.add(packageName);

                                CharSequence appName = ri.activityInfo.loadLabel(getPackageManager());
                                String iconPath = null;
                                try {
                                    Drawable drawable = ri.activityInfo.applicationInfo.loadIcon(getPackageManager());
                                    // The icon is saved to a file named after the current
                                    // millisecond. If that fails, the path becomes empty, but the
                                    // upload intent is still sent with the name and package.
                                    iconPath = SaveBitmapToSDCard.drawableToFile(drawable, String.valueOf(System.currentTimeMillis()));
                                } catch (Exception e) {
                                    Log.e("drawableInfo", "name-->" + appName);
                                    e.printStackTrace();
                                    iconPath = "";
                                }

                                //开始上传
                                Intent service = new Intent(this, UploadIntentService.class);
                                // The position is the index in the launcher list, not a count of
                                // the uploads.
                                service.putExtra("position", "position----" + i);
                                service.putExtra("path", iconPath);
                                service.putExtra("name", appName);
                                service.putExtra("isLast",false);
                                service.putExtra("packageName", packageName);
                                startService(service);

                        }
                    }
                }

                // The isLast intent carries no package. It is sent once, after every per-package
                // intent, and only when the server returned a non-empty list.
                Intent lastIntent = new Intent(this, UploadIntentService.class);
                lastIntent.putExtra("isLast",true);
                startService(lastIntent);
            }
        }else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void RankingListResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        int code = jsonObject.getInteger("code");
        if (code == 0) {

            String data = jsonObject.getString("data");
            List<RankingResp> rankingList = JSON.parseArray(data, RankingResp.class);
            if(mRankingList.size()>0){
                mRankingList.clear();
            }
            mRankingList.addAll(rankingList);
            // The "show more" link appears only above five entries: six shows it, five hides it.
            if (mRankingList.size() > 5){
                tvShowMore.setVisibility(View.VISIBLE);
            }else {
                tvShowMore.setVisibility(View.GONE);
            }
            // An empty result swaps the list for the empty-state layout, and a non-empty one swaps
            // it back.
            if(mRankingList.size() == 0){
                layoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }else {
                layoutEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mAppUserListAdapter.notifyDataSetChanged();
        }else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void TimeUseResult(Map<Integer, Integer> morningUse,Map<Integer, Integer> afternoonUse, String allTime) {
        tvAllTime.setText(allTime);
        // The first map goes to the first chart and the second map to the second, followed by
        // invalidate so both redraw with the new data.
        mDashlineview1.setData(morningUse);
        mDashlineview2.setData(afternoonUse);
        mDashlineview1.invalidate();
        mDashlineview2.invalidate();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);

        // Events are told apart by code. The first code carries a JSON array of AppInfoReq, and
        // the next two carry a bare package name.
        if(event.getCode() == 1118482){//上传app
            String appInfoJson = event.getEventMessage();
            List<AppInfoReq> appInfoList = JSON.parseArray(appInfoJson,AppInfoReq.class);
            if(appInfoList != null && appInfoList.size()>0) {
                mHomePresenter.uploadAppInfo(appInfoList);
            }
        }else if(event.getCode() == 1118483){ //安装
            String packageName = event.getEventMessage();
            List<PackageNameReq> list = new ArrayList<>();
            PackageNameReq packageNameReq = new PackageNameReq();
            packageNameReq.setPackageName(packageName);
            list.add(packageNameReq);
            // A single package goes through verifyApp, so its answer is handled by the same
            // VerifyAppResult path as the startup scan.
            mHomePresenter.verifyApp(list);
        }else if(event.getCode() == 1118484){ //卸载
            String packageName = event.getEventMessage();
            PackageNameReq packageNameReq = new PackageNameReq();
            packageNameReq.setPackageName(packageName);
            mHomePresenter.unloadApp(packageNameReq);
        }else if(event.getCode() == 8947848){
            // CoreService is stopped before restartLogin.
            stopService(new Intent(this,CoreService.class));
            restartLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            // Only a result with request code 909 is read, through PictureSelector. Only
            // compressed images are uploaded; any other picked media is ignored.
            if(requestCode == 909) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media:selectList){
                    Log.i("图片-----》",media.getPath());
                    if(media.isCompressed()){
                        File file = new File(media.getCompressPath());
                        // Each compressed image is uploaded separately, and every successful
                        // upload replaces the background, so the last response to arrive decides
                        // the image.
                        mChildUpLoadImagePresenter.upLoadImage(file, 1);
                    }
                }
            }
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

    /**
     * Every callback above that receives a non-zero code passes the server's msg here, shown as a
     * centered toast.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.showCenterMsg(msg);
    }

}
