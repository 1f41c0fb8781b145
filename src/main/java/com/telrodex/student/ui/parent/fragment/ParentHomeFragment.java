/*
 * Drives the parent's home screen. It loads the parent's children through ParentPresenter and
 * builds one pager page per child, plus a trailing placeholder page used to add a child. Below the
 * pager it shows the selected child's usage timeline, usage statistics and last known location.
 * The selected child's id lives in shared preferences under "current_child_id": page selection and
 * the switch-child sheet write it, while the feature gates and the three data requests read it.
 * The presenter answers through the ParentView callbacks with JSON text, parsed with fastjson and
 * accepted only when "code" is 0. The fragment also uploads device details, runs a four-step
 * first-use guide and reacts to two event-bus codes.
 */
package com.telrodex.student.ui.parent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ut.device.UTDevice;
import com.telrodex.student.AppContext;
import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseFragmentPageAdapter;
import com.telrodex.student.core.base.BaseImmersionFragment;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.SelectRoleActivity;
import com.telrodex.student.ui.adapter.ChildListAdapter;
import com.telrodex.student.ui.adapter.ChildUsageAdapter;
import com.telrodex.student.ui.adapter.ChildrenListAdapter;
import com.telrodex.student.ui.adapter.UseStatisticsAdapter;
import com.telrodex.student.ui.bean.req.DeviceInfoReq;
import com.telrodex.student.ui.bean.resp.AppUseConditionResp;
import com.telrodex.student.ui.bean.resp.ChildLocationResp;
import com.telrodex.student.ui.bean.resp.ChildUserInfoResp;
import com.telrodex.student.ui.bean.resp.UseStatisticsResq;
import com.telrodex.student.ui.bean.resp.UseTimeByDayResp;
import com.telrodex.student.ui.mvp.presenter.ParentPresenter;
import com.telrodex.student.ui.mvp.view.ParentView;
import com.telrodex.student.ui.parent.home.AppUseConditionActivity;
import com.telrodex.student.ui.parent.home.MapTrackActivity;
import com.telrodex.student.ui.parent.mine.AddChildActivity;
import com.telrodex.student.ui.parent.mine.DevicePermissionStatusActivity;
import com.telrodex.student.ui.student.AppUseStatisticalActivity;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.BuildHelper;
import com.telrodex.student.utils.DateUtils;
import com.telrodex.student.utils.DensityUtil;
import com.telrodex.student.utils.DeviceDetector;
import com.telrodex.student.utils.LogUtils;
import com.telrodex.student.utils.MobileControlUtil.HuaweiUtils;
import com.telrodex.student.utils.MobileControlUtil.MobileControlUtil;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.MaxHeightRecyclerView;
import com.telrodex.student.view.ParentPopWinView;
import com.telrodex.student.view.ScaleCircleNavigator;
import com.telrodex.student.view.WrapContentHeightViewPager;
import com.telrodex.student.view.dialog.ChangeChildBottomDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Each data request reads the child id from preferences rather than from a field, so whatever was
 * stored last decides which child the results belong to.
 */
public class ParentHomeFragment extends BaseImmersionFragment implements ParentView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recycler_usage)
    RecyclerView recyclerUsage;
    @BindView(R.id.layout_parent_use_statistical)
    LinearLayout layoutParentUseStatistical;

    @BindView(R.id.layout_empty)
    LinearLayout layoutUsageEmpty;

    @BindView(R.id.recycler_statistics)
    RecyclerView recyclerStatistics;
    @BindView(R.id.layout_statistics_empty)
    LinearLayout layoutStatisticsEmpty;
    /**
     * Backing list of ChildUsageAdapter, shared by reference. appUseTimeListResult clears and
     * refills it in place, then notifies the adapter; it never holds more than three entries.
     */
    private List<UseTimeByDayResp> mUsagDatas = new ArrayList<>();
    /**
     * Backing list of UseStatisticsAdapter, refilled in place with at most three apps by
     * useTimeDataResult.
     */
    private List<UseStatisticsResq.AppListBean> mChildStatisticsDatas = new ArrayList<>();
    /**
     * Server children plus one empty ChildUserInfoResp appended last. Index i here is page i of
     * the pager and mFragments, so every position lookup in this class depends on that order.
     */
    private List<ChildUserInfoResp> mChildUserInfos = new ArrayList<>();

    private ChildUsageAdapter mChildUsageAdapter;
    private UseStatisticsAdapter mUseStatisticsAdapter;

    private ParentPresenter mParentPresenter;
    /**
     * Rebuilt from scratch on every successful child-list load, one ChildInfoFragment per entry in
     * mChildUserInfos, placeholder included.
     */
    private ArrayList<Fragment> mFragments;
    private BaseFragmentPageAdapter mBaseFragmentPageAdapter;

    @BindView(R.id.tv_look)
    TextView tvLook;

    //权限问题
    @BindView(R.id.layout_permission_err)
    RelativeLayout layoutPermissionErr;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.tv_statistics_date)
    TextView tvStatisticsDate;
    @BindView(R.id.layout_bottom_location)
    RelativeLayout layoutBottomLocation;

    @BindView(R.id.layout_use_condition)
    LinearLayout layoutUseCondition;
    @BindView(R.id.img_close)
    ImageView imgClose;

    //底部地图
    @BindView(R.id.home_child_location_map)
    TextureMapView homeChildLocationMap;
    @BindView(R.id.layout_map)
    RelativeLayout layoutMap;
    @BindView(R.id.tv_show_location)
    TextView tvShowLocation;
    //头像
    private String mChildHeadImg;
    @BindView(R.id.layout_child_avatar)
    LinearLayout layoutChildAvatar;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    @BindView(R.id.layout_page1)
    RelativeLayout layouPage1;
    @BindView(R.id.img_page1_close)
    ImageView imgPage1Close;
    @BindView(R.id.tv_page1_next)
    TextView tvPage1Next;
    @BindView(R.id.layout_page2)
    RelativeLayout layoutPage2;
    @BindView(R.id.img_page2_close)
    ImageView imgPage2Close;
    @BindView(R.id.tv_page2_last)
    TextView tvPage2Last;
    @BindView(R.id.tv_page2_next)
    TextView tvPage2Next;

    @BindView(R.id.layout_page3)
    RelativeLayout layoutPage3;
    @BindView(R.id.img_page3_close)
    ImageView imgPage3Close;
    @BindView(R.id.tv_page3_last)
    TextView tvPage3Last;
    @BindView(R.id.tv_page3_next)
    TextView tvPage3Next;

    @BindView(R.id.layout_page4)
    RelativeLayout layoutPage4;
    @BindView(R.id.img_page4_close)
    ImageView imgPage4Close;
    @BindView(R.id.tv_page4_next)
    TextView tvPage4Next;


    /**
     * Created on the first tap of the left toolbar icon and reused after that.
     */
    private ParentPopWinView mParentPopWinView;

    /**
     * Null until the first successful child-list load, so the change-child menu entry does nothing
     * before then; replaced by a fresh dialog on each reload.
     */
    private ChangeChildBottomDialog switchChildDialog;
    private ChildrenListAdapter childrenListAdapter;
    /**
     * Kept with childrenListAdapter so the dialog's list can be highlighted before it is shown.
     */
    private MaxHeightRecyclerView childrenListView;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static ParentHomeFragment getInstance() {
        return new ParentHomeFragment();
    }

    /**
     * Switches the status bar to dark icons and lets ImmersionBar pad the toolbar so it sits below
     * the status bar.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true);
        ImmersionBar.setStatusBarView(this, toolbar);
    }

    /**
     * Sets up listeners and empty adapters before any data exists; the presenter must be created
     * here because initData and every later callback path use it.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {

        mParentPresenter = new ParentPresenter(this);

        configRecycleView(recyclerUsage, new LinearLayoutManager(getContext()));
        configRecycleView(recyclerStatistics, new LinearLayoutManager(getContext()));
        // The adapters hold the same list objects the result callbacks refill, so a notify call is
        // enough to redraw them.
        mChildUsageAdapter = new ChildUsageAdapter(mUsagDatas);
        recyclerUsage.setAdapter(mChildUsageAdapter);
        // Tapping a usage row opens the detail screen only when a child id is stored; on the
        // placeholder page the id is empty and a toast asks the parent to add a child and bind a
        // device.
        mChildUsageAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                if (!childIdIsEmpty()) {
                    startActivity(new Intent(getContext(), AppUseConditionActivity.class));
                } else {
                    showLoadFailMsg("请添加孩子并关联设备后再使用该功能服务！");
                }
            }
        });
        mUseStatisticsAdapter = new UseStatisticsAdapter(mChildStatisticsDatas);
        recyclerStatistics.setAdapter(mUseStatisticsAdapter);
        mUseStatisticsAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                if (!childIdIsEmpty()) {
                    startActivity(new Intent(getContext(), AppUseStatisticalActivity.class));
                } else {
                    showLoadFailMsg("请添加孩子并关联设备后再使用该功能服务！");
                }
            }
        });

        // Pull-to-refresh reloads the whole child list, which rebuilds the pager. The spinner is
        // closed at once, not when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mParentPresenter.getChildUserList();
                refreshLayout.finishRefresh();
            }
        });
        // There is no paging on this screen, so load-more ends immediately.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });

        // The map preview opens the track screen, passing the head image that
        // getChildLocationResult stored. It is null until a location result has matched one of the
        // children.
        homeChildLocationMap.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (!childIdIsEmpty()) {
                    startActivity(new Intent(getContext(), MapTrackActivity.class).putExtra("childHeadImg", mChildHeadImg));
                } else {
                    showLoadFailMsg("请添加孩子并关联设备后再使用该功能服务！");
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        //去除百度地图logo
        homeChildLocationMap.removeViewAt(1);
        //隐藏地图放大缩小按钮
        homeChildLocationMap.showZoomControls(false);
        //设置不可以拖动
        UiSettings mUiSettings = homeChildLocationMap.getMap().getUiSettings();
        // Gestures are turned off so the map stays a fixed preview of the child's position.
        mUiSettings.setAllGesturesEnabled(false);//设置地图上所有手势是否可用
        mUiSettings.setOverlookingGesturesEnabled(false);//设置地图3D俯视手势是否生效
        mUiSettings.setZoomGesturesEnabled(false);//设置缩放手势是否生效
        // Both date labels start at today's date; the timeline and statistics results replace them
        // with the dates the server returns.
        tvCurrentDate.setText(DateUtils.getDate());
        tvStatisticsDate.setText(DateUtils.getDate());
    }


    /**
     * Runs after initView. It first starts the child-list load that drives the rest of the screen,
     * then builds and sends the device report.
     */
    @Override
    public void initData() {
        mParentPresenter.getChildUserList();
        //设备信息上传
        DeviceInfoReq deviceInfoReq = new DeviceInfoReq();
        deviceInfoReq.setVersionCode(String.valueOf(AppUtils.getVersionCode()));
        deviceInfoReq.setVersionName(AppUtils.getVersionName());
        deviceInfoReq.setPhoneModel(BuildHelper.getPhoneMode());
        deviceInfoReq.setSysOs(BuildHelper.getAndroidVersion());
        // The push client id is cached in preferences. When the cache is empty it is fetched from
        // PushManager and saved; because the check uses isEmpty, an empty value is fetched again
        // on the next call.
        String clientid = SharedPreferenceHelper.getClientId(AppContext.getContext());
        if (TextUtils.isEmpty(clientid)) {
            clientid = PushManager.getInstance().getClientid(AppContext.getContext());
            SharedPreferenceHelper.setClientId(AppContext.getContext(), clientid);
        }
        Log.e("推送clientid", "clientid:" + clientid);
        deviceInfoReq.setClientId(clientid);
        // Only these four vendor checks fill customOs, and the first match wins; on any other
        // device the field is left unset.
        if (DeviceDetector.isHuawei()) {
            deviceInfoReq.setCustomOs(HuaweiUtils.getInstance().getEMUIText());
        } else if (DeviceDetector.isOppo()) {
            deviceInfoReq.setCustomOs(MobileControlUtil.getColorOSVersion());
        } else if (DeviceDetector.isXiaomi()) {
            deviceInfoReq.setCustomOs(MobileControlUtil.getMIUIVersion());
        } else if (DeviceDetector.isVivo()) {
            deviceInfoReq.setCustomOs(MobileControlUtil.getVivoRomVersion());
        }
        // The device's UTDID is sent as the unique code.
        deviceInfoReq.setUniqueCode(UTDevice.getUtdid(AppContext.getContext()));


        // The reply goes to UploadDeviceInfoResult, which ignores it.
        mParentPresenter.uploadDeviceInfo(deviceInfoReq);
    }

    /**
     * One handler for the toolbar icon, the permission banner and the three feature areas. Every
     * feature entry except the permission screen is gated on a stored child id.
     */
    @OnClick({R.id.img_close, R.id.img_left, R.id.tv_look, R.id.layout_use_condition, R.id.layout_parent_use_statistical, R.id.layout_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                showPopWin();
                break;
            case R.id.layout_use_condition:
                //使用情况
                if (!childIdIsEmpty()) {
                    startActivity(new Intent(getContext(), AppUseConditionActivity.class));
                } else {
                    showLoadFailMsg("请添加孩子并关联设备后再使用该功能服务！");
                }
                break;
            case R.id.layout_parent_use_statistical:
                if (!childIdIsEmpty()) {
                    startActivity(new Intent(getContext(), AppUseStatisticalActivity.class));
                } else {
                    showLoadFailMsg("请添加孩子并关联设备后再使用该功能服务！");
                }
                break;
            // Takes the child of the page currently shown, so the permission screen follows the
            // pager rather than the stored preference.
            case R.id.tv_look:
                startActivity(new Intent(getActivity(), DevicePermissionStatusActivity.class)
                        .putExtra("childId", mChildUserInfos.get(viewPager.getCurrentItem()).getChildId()));
                break;
            // Hides the permission banner only until the next page selection or list load, which
            // set its visibility again from the child's status.
            case R.id.img_close:
                layoutPermissionErr.setVisibility(View.GONE);
                break;
            case R.id.layout_map:
                //轨迹
                if (!childIdIsEmpty()) {
                    startActivity(new Intent(getContext(), MapTrackActivity.class).putExtra("childHeadImg", mChildHeadImg));
                } else {
                    showLoadFailMsg("请添加孩子并关联设备后再使用该功能服务！");
                }
                break;

        }
    }

    /**
     * Steps through the four guide overlays with next, back and close. Every close, and the last
     * step, marks the guide as shown. Moving from step 2 to 3 scrolls to the bottom and going back
     * from 3 scrolls to the top, so each overlay sits over the part of the page it describes.
     */
    @OnClick({R.id.tv_page1_next,R.id.img_page1_close,R.id.img_page2_close,R.id.tv_page2_last,R.id.tv_page2_next,R.id.tv_page3_last,R.id.img_page3_close,R.id.tv_page3_next,R.id.img_page4_close,R.id.tv_page4_next})
    public void onGuideClick(View view) {
        switch (view.getId()) {
            case R.id.img_page1_close:
                layouPage1.setVisibility(View.GONE);
                SharedPreferenceHelper.setGuideShowStatus(AppContext.getContext(), true);
                break;
            case R.id.tv_page1_next:
                layouPage1.setVisibility(View.GONE);
                layoutPage2.setVisibility(View.VISIBLE);
                break;
            case R.id.img_page2_close:
                layoutPage2.setVisibility(View.GONE);
                SharedPreferenceHelper.setGuideShowStatus(AppContext.getContext(), true);

                break;
            case R.id.tv_page2_last:
                layouPage1.setVisibility(View.VISIBLE);
                layoutPage2.setVisibility(View.GONE);
                break;
            case R.id.tv_page2_next:
                scrollView.fullScroll(View.FOCUS_DOWN);
                layoutPage2.setVisibility(View.GONE);
                layoutPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.img_page3_close:
                layoutPage3.setVisibility(View.GONE);
                SharedPreferenceHelper.setGuideShowStatus(AppContext.getContext(), true);
                break;
            case R.id.tv_page3_last:
                scrollView.fullScroll(View.FOCUS_UP);
                layoutPage3.setVisibility(View.GONE);
                layoutPage2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_page3_next:
                layoutPage3.setVisibility(View.GONE);
                layoutPage4.setVisibility(View.VISIBLE);
                break;
            case R.id.img_page4_close:
            case R.id.tv_page4_next:
                layoutPage4.setVisibility(View.GONE);
                SharedPreferenceHelper.setGuideShowStatus(AppContext.getContext(), true);
                break;
        }
    }

    /**
     * True when the stored id is missing or empty. Selecting the placeholder page writes an empty
     * string, so the placeholder counts as "no child".
     */
    private boolean childIdIsEmpty() {
        String childId = SharedPreferenceHelper.getString(getContext(), "current_child_id", "");
        if (TextUtils.isEmpty(childId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the menu popup once with a 132dp by 132dp size, then shows it below the left icon,
     * shifted 36 px to the right, on each call. setFocusable comes before showAsDropDown so the
     * popup takes focus when it opens.
     */
    private void showPopWin() {
        if (mParentPopWinView == null) {
            mParentPopWinView = new ParentPopWinView(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Highlights the stored child before the sheet opens. Index i comes from
                        // mChildUserInfos but is used as an adapter position; the two agree while
                        // the trailing placeholder is the only entry with an empty id, since the
                        // sheet's list drops just those.
                        case R.id.layout_change_child:
                            mParentPopWinView.dismiss();
                            if (switchChildDialog != null) {
                                String currentId = SharedPreferenceHelper.getString(getContext(), "current_child_id", "");
                                for (int i = 0; i < mChildUserInfos.size(); i++) {
                                    if (TextUtils.equals(currentId, mChildUserInfos.get(i).getChildId())) {
                                        childrenListAdapter.setSelect(i);
                                    }
                                }
                                switchChildDialog.show();
                            }
                            break;
                        // Opens the add-child screen and closes the menu.
                        case R.id.layout_add_child:
                            startActivity(new Intent(getContext(), AddChildActivity.class));
                            mParentPopWinView.dismiss();
                            break;
                    }
                }
            }, DensityUtil.dip2px(getContext(), 132), DensityUtil.dip2px(getContext(), 132)
            );
        }
        mParentPopWinView.setFocusable(true);
        mParentPopWinView.showAsDropDown(imgLeft, 36, 0);
        mParentPopWinView.update();
    }

    /**
     * Inflates a new bottom sheet on each child-list load, so it reflects the latest list. Entries
     * with an empty id, which includes the placeholder, are left out, so the sheet lists only real
     * children.
     */
    private void initChildrenListBottomSheetView() {
        View bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.home_switch_child_bottom_layout, null, false);
        switchChildDialog = new ChangeChildBottomDialog(getContext(), bottomSheetView);
        childrenListView = bottomSheetView.findViewById(R.id.home_bottom_children_list);
        bottomSheetView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchChildDialog != null) {
                    switchChildDialog.dismiss();
                }
                startActivity(new Intent(getContext(), AddChildActivity.class));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        childrenListView.setLayoutManager(linearLayoutManager);
        List<ChildUserInfoResp> tempChildInfoList = new ArrayList<>();
        for (int i = 0; i < mChildUserInfos.size(); i++) {
            if (!TextUtils.isEmpty(mChildUserInfos.get(i).getChildId())) {
                tempChildInfoList.add(mChildUserInfos.get(i));
            }
        }
        childrenListAdapter = new ChildrenListAdapter(tempChildInfoList);
        childrenListView.setAdapter(childrenListAdapter);
        // Stores the tapped child's id, closes the sheet and moves the pager to that page. The
        // page-change listener then loads that child's data; if that page is already showing, no
        // page event fires and nothing reloads.
        childrenListAdapter.setOnItemClickListener(new ChildListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                childrenListAdapter.setSelect(position);
                SharedPreferenceHelper.setString(ParentHomeFragment.this.getContext(), "current_child_id", mChildUserInfos.get(position).getChildId());
                if (switchChildDialog != null) {
                    switchChildDialog.dismiss();
                }
                viewPager.setCurrentItem(position);
            }
        });
    }


    /**
     * Makes the base class register this fragment on the event bus so receiveEvent is called.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loadingData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent_home;
    }

    @Override
    public void UploadDeviceInfoResult(Object o) {
    }

    /**
     * Handles the child list. On code 0 it replaces mChildUserInfos with the server list plus the
     * placeholder, builds the pages, and sets the banner from the first child. After that it
     * rebuilds the indicator, which also restores the selection, and then the switch-child sheet.
     * Any other code shows the server's "msg" as a toast.
     */
    @Override
    public void childUserListResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            List<ChildUserInfoResp> data = JSON.parseArray(jsonObject.getString("data"), ChildUserInfoResp.class);
            if (mChildUserInfos.size() > 0) {
                mChildUserInfos.clear();
            }
            // A null parse result here would throw before the placeholder is added.
            mChildUserInfos.addAll(data);

            // 末尾追加一个空孩子，用于"添加孩子"页
            mChildUserInfos.add(new ChildUserInfoResp());


            // One fragment per entry; with two children this gives three pages, the last one being
            // the add-child page.
            mFragments = new ArrayList<>();
            for (int i = 0; i < mChildUserInfos.size(); i++) {
                mFragments.add(ChildInfoFragment.getInstance(mChildUserInfos.get(i)));
            }
            if (mChildUserInfos.size() > 0) {
                // The banner appears only when the child's systemStatus is non-zero and it has a
                // device id. For example, status 1 with device "d" shows it, while status 0, or an
                // empty device id, hides it.
                if (mChildUserInfos.get(0).getSystemStatus() == 0 || TextUtils.isEmpty(mChildUserInfos.get(0).getDeviceId())) {
                    layoutPermissionErr.setVisibility(View.GONE);
                } else {
                    layoutPermissionErr.setVisibility(View.VISIBLE);
                }
            }

            // Uses the parent fragment manager. The offscreen limit equals the page count, so
            // every page is kept alive; with three pages the limit is 3.
            mBaseFragmentPageAdapter = new BaseFragmentPageAdapter(getParentFragmentManager(), mFragments);
            viewPager.setAdapter(mBaseFragmentPageAdapter);
            viewPager.setOffscreenPageLimit(mFragments.size());
            viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dimen_8px));
            initMagicIndicator();

            // Must follow the list refill, because the sheet copies its entries from
            // mChildUserInfos at build time.
            initChildrenListBottomSheetView();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }

    }

    /**
     * Rebuilds the dot indicator for the current page count and wires it both ways to the pager.
     * It then chooses the starting page and loads that child's data. It reads mFragments and
     * mChildUserInfos, so it must run after childUserListResult has filled them.
     */
    private void initMagicIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getContext());
        scaleCircleNavigator.setCircleCount(mFragments.size());
        scaleCircleNavigator.setNormalCircleColor(getResources().getColor(R.color.color_2E3C3C43));
        scaleCircleNavigator.setSelectedCircleColor(getResources().getColor(R.color.color_FF007AFF));
        // Spacing and the two radii are passed straight to ScaleCircleNavigator; the selected dot
        // grows from 6 to 8.
        scaleCircleNavigator.setCircleSpacing(20);
        scaleCircleNavigator.setMinRadius(6);
        scaleCircleNavigator.setMaxRadius(8);
        scaleCircleNavigator.setFollowTouch(true);
        // Tapping a dot selects the matching page, which fires the page listener below.
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        // A reload binds anew, so the listeners of the last load go first.
        viewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // On each page change, this listener keeps the stored child id and the lower half of the
        // screen in step with the page shown.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e("czl" + position);
                // Placeholder page: shows empty states, hides the avatar, moves the map to a fixed
                // default centre and clears the stored id, so the feature gates then refuse.
                if (TextUtils.isEmpty(mChildUserInfos.get(position).getChildId())) {
                    layoutUsageEmpty.setVisibility(View.VISIBLE);
                    recyclerUsage.setVisibility(View.GONE);
                    layoutStatisticsEmpty.setVisibility(View.VISIBLE);
                    recyclerStatistics.setVisibility(View.GONE);
                    layoutChildAvatar.setVisibility(View.GONE);
                    layoutBottomLocation.setVisibility(View.VISIBLE);

                    // Fixed fallback centre, also used in getChildLocationResult whenever there is
                    // no point to show.
                    LatLng cenpt = new LatLng(22.864234, 108.286235);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(cenpt).zoom(18.0f);
                    //给地图设置状态
                    homeChildLocationMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    tvShowLocation.setText("请添加孩子并关联设备");
                    SharedPreferenceHelper.setString(AppContext.getContext(), "current_child_id", "");
                } else {
                    // The id is stored before the three requests, because each request reads the
                    // child id from preferences.
                    SharedPreferenceHelper.setString(AppContext.getContext(), "current_child_id", mChildUserInfos.get(position).getChildId());
                    if (mChildUserInfos.get(position).getSystemStatus() == 0 || TextUtils.isEmpty(mChildUserInfos.get(position).getDeviceId())) {
                        layoutPermissionErr.setVisibility(View.GONE);
                    } else {
                        layoutPermissionErr.setVisibility(View.VISIBLE);
                    }
                    getAppUseTimeList();
                    getUseTimeData();
                    getChildLocation();
                    // The guide appears only once: the flag is written as soon as step 1 is shown,
                    // and it is skipped while no child id is stored.
                    if (SharedPreferenceHelper.getGuideShowStatus(AppContext.getContext(), false) == false && !childIdIsEmpty()) {
                        layouPage1.setVisibility(View.VISIBLE);
                        SharedPreferenceHelper.setGuideShowStatus(AppContext.getContext(), true);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Restores the selection. With no stored id, page 0 is selected and, if it is a real
        // child, its id is stored.
        String strChildId = SharedPreferenceHelper.getString(AppContext.getContext(), "current_child_id", "");

        if (TextUtils.isEmpty(strChildId)) {
            viewPager.setCurrentItem(0);
            if (mChildUserInfos.get(0) != null) {
                if (!TextUtils.isEmpty(mChildUserInfos.get(0).getChildId())) {
                    SharedPreferenceHelper.setString(AppContext.getContext(), "current_child_id", mChildUserInfos.get(0).getChildId());
                }
            }
        } else {
            // If the stored id matches no child (it was removed), the first page becomes current
            // and its id, empty for the placeholder, is stored instead.
            boolean found = false;
            // Checks every entry; a match moves the pager to that child's page.
            for (int i = 0; i < mChildUserInfos.size(); i++) {
                if (TextUtils.equals(strChildId, mChildUserInfos.get(i).getChildId())) {
                    viewPager.setCurrentItem(i);
                    found = true;
                }
            }
            if (!found) {
                viewPager.setCurrentItem(0);
                SharedPreferenceHelper.setString(AppContext.getContext(), "current_child_id", mChildUserInfos.get(0).getChildId());
            }
        }
        // Loads data for the starting child here as well, since setCurrentItem on the page already
        // showing (page 0 right after setAdapter) fires no onPageSelected. When the page does
        // change, the listener issues the same requests too.
        getAppUseTimeList();
        getUseTimeData();
        getChildLocation();
        // Same once-only guide rule as in the page listener, for the starting page.
        if (SharedPreferenceHelper.getGuideShowStatus(AppContext.getContext(), false) == false && !childIdIsEmpty()) {
            layouPage1.setVisibility(View.VISIBLE);
            SharedPreferenceHelper.setGuideShowStatus(AppContext.getContext(), true);
        }

    }


    /**
     * Requests the usage timeline for whatever id is stored at call time; an empty id is sent
     * unchanged.
     */
    private void getAppUseTimeList() {
        //根据childid获取时间线
        String strChildId = SharedPreferenceHelper.getString(AppContext.getContext(), "current_child_id", "");
        mParentPresenter.getTimeLine(strChildId);
    }

    /**
     * Requests usage statistics for the stored child; the reply goes to useTimeDataResult.
     */
    private void getUseTimeData() {
        String strChildId = SharedPreferenceHelper.getString(AppContext.getContext(), "current_child_id", "");
        mParentPresenter.getUseStatistics(strChildId);
    }

    /**
     * Requests location for the stored child; the reply goes to getChildLocationResult.
     */
    private void getChildLocation() {
        //根据childid获取孩子位置信息
        String strChildId = SharedPreferenceHelper.getString(AppContext.getContext(), "current_child_id", "");
        mParentPresenter.getChildLocation(strChildId);
    }

    /**
     * Uses only the first day in the response: its date goes on the label and at most its first
     * three entries are shown. With 5 entries, entries 0 to 2 are kept; with 2, both are kept. A
     * null or empty data array switches to the empty layout.
     */
    @Override
    public void appUseTimeListResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            List<AppUseConditionResp> data = JSON.parseArray(jsonObject.getString("data"), AppUseConditionResp.class);
            if (data != null && data.size() > 0) {
                layoutUsageEmpty.setVisibility(View.GONE);
                recyclerUsage.setVisibility(View.VISIBLE);
                List<UseTimeByDayResp> tempList = data.get(0).getList();
                tvCurrentDate.setText(data.get(0).getTime());
                if (mUsagDatas.size() > 0) {
                    mUsagDatas.clear();
                }
                if (tempList.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        mUsagDatas.add(tempList.get(i));
                    }
                } else {
                    mUsagDatas.addAll(tempList);
                }

                mChildUsageAdapter.notifyDataSetChanged();
            } else {
                layoutUsageEmpty.setVisibility(View.VISIBLE);
                recyclerUsage.setVisibility(View.GONE);
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    /**
     * A null data object or app list shows the empty state and leaves the date label untouched.
     * Otherwise at most the first three apps are shown.
     */
    @Override
    public void useTimeDataResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            UseStatisticsResq data = JSON.parseObject(jsonObject.getString("data"), UseStatisticsResq.class);
            if (data == null || data.getAppList() == null) {
                layoutStatisticsEmpty.setVisibility(View.VISIBLE);
                recyclerStatistics.setVisibility(View.GONE);
                return;
            }
            tvStatisticsDate.setText(data.getCreateTime());
            if (data.getAppList().size() > 0) {
                layoutStatisticsEmpty.setVisibility(View.GONE);
                recyclerStatistics.setVisibility(View.VISIBLE);
                if (mChildStatisticsDatas.size() > 0) {
                    mChildStatisticsDatas.clear();
                }
                if (data.getAppList().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        mChildStatisticsDatas.add(data.getAppList().get(i));
                    }
                } else {
                    mChildStatisticsDatas.addAll(data.getAppList());
                }
                // The bar maximum is the sum of the shown apps' totals, so each bar is that app's
                // share of the total. For totals "30", "20" and "10" the maximum is 60, and the
                // first bar fills half. A totalTime that is not an integer string makes parseInt
                // throw.
                int totalCount = 0;
                for (int i = 0; i < mChildStatisticsDatas.size(); i++) {
                    totalCount = totalCount + Integer.parseInt(mChildStatisticsDatas.get(i).getTotalTime());
                }
                mUseStatisticsAdapter.setProgressBarMax(totalCount);
                mUseStatisticsAdapter.notifyDataSetChanged();
            } else {
                layoutStatisticsEmpty.setVisibility(View.VISIBLE);
                recyclerStatistics.setVisibility(View.GONE);
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    /**
     * Only the first child entry in the response is used. Its id selects the avatar and the head
     * image passed to the track screen, and the last element of its location list is taken as the
     * newest point. Every fallback centres the map on the default point and hides the avatar.
     */
    @Override
    public void getChildLocationResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        if (jsonObject.getInteger("code") == 0) {
            ChildLocationResp data = JSON.parseObject(jsonObject.getString("data"), ChildLocationResp.class);

            if (data != null) {
                List<ChildLocationResp.ChildLocationInfo> list = data.getList();
                if (list != null && list.size() > 0) {
                    ChildLocationResp.ChildLocationInfo.LocationListBean locationListBean;
                    for (int i = 0; i < mChildUserInfos.size(); i++) {
                        if (TextUtils.equals(list.get(0).getChildId(), mChildUserInfos.get(i).getChildId())) {
                            mChildHeadImg = mChildUserInfos.get(i).getHeadImg();
                            GlideEngine.createGlideEngine().loadImage(getContext(), mChildUserInfos.get(i).getHeadImg(), imgAvatar);
                        }
                    }
                    if (list.get(0).getLocationList() != null && list.get(0).getLocationList().size() > 0) {
                        layoutChildAvatar.setVisibility(View.VISIBLE);
                        layoutBottomLocation.setVisibility(View.VISIBLE);
                        // With four points, index 3 is used. Lat and lng arrive as strings and are
                        // parsed with Double.valueOf, which throws on text that is not a number.
                        locationListBean = list.get(0).getLocationList().get(list.get(0).getLocationList().size() - 1);
                        // Clears existing map overlays before the camera moves to the new point.
                        homeChildLocationMap.getMap().clear();
                        LatLng cenpt = new LatLng(Double.valueOf(locationListBean.getLat()),
                                Double.valueOf(locationListBean.getLng()));
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(cenpt).zoom(18.0f);
                        //给地图设置状态
                        homeChildLocationMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        // The label shows the point's time after a "history location" prefix.
                        tvShowLocation.setText("历史位置信息" + locationListBean.getPointTime());
                    } else {
                        layoutChildAvatar.setVisibility(View.GONE);
                        layoutBottomLocation.setVisibility(View.VISIBLE);
                        LatLng cenpt = new LatLng(22.864234, 108.286235);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(cenpt).zoom(18.0f);
                        //给地图设置状态
                        homeChildLocationMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                        // No point yet: the text depends on whether a child is stored, telling the
                        // parent either to add a child or that a location request is pending.
                        if (childIdIsEmpty()) {
                            tvShowLocation.setText("请添加孩子并关联设备");
                        } else {
                            tvShowLocation.setText("已发起位置请求，等待位置更新");
                        }
                    }
                }else{
                    // Same fallback as above when the response has no child entries.
                    layoutChildAvatar.setVisibility(View.GONE);
                    layoutBottomLocation.setVisibility(View.VISIBLE);
                    LatLng cenpt = new LatLng(22.864234, 108.286235);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(cenpt).zoom(18.0f);
                    //给地图设置状态
                    homeChildLocationMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    if (childIdIsEmpty()) {
                        tvShowLocation.setText("请添加孩子并关联设备");
                    } else {
                        tvShowLocation.setText("已发起位置请求，等待位置更新");
                    }
                }
            } else {
                // A null data object always shows the add-child text, whatever id is stored.
                layoutChildAvatar.setVisibility(View.GONE);
                layoutBottomLocation.setVisibility(View.VISIBLE);
                LatLng cenpt = new LatLng(22.864234, 108.286235);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(cenpt).zoom(18.0f);
                //给地图设置状态
                homeChildLocationMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                tvShowLocation.setText("请添加孩子并关联设备");
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    /**
     * The base class handles the event first. For one code, all preferences are cleared, every
     * activity is finished and SelectRoleActivity starts in a new cleared task with tokenOverdue
     * set to 1. The other code reloads the child list, which rebuilds the pager and sheet.
     */
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        //挤下线
        if (event.getCode() == 8947848) {
            SharedPreferenceHelper.clearShared(AppContext.getContext());
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(getContext(), SelectRoleActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("tokenOverdue", 1)
            );
        }
        //刷新孩子列表
        if (event.getCode() == 7829367) {
            mParentPresenter.getChildUserList();
        }
    }


    /**
     * Both progress calls go to the inherited hud.
     */
    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    /**
     * Every failure path in this class, whether a server "msg" or the add-child prompt, ends in
     * this centred toast.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.showCenterMsg(msg);
    }

}
