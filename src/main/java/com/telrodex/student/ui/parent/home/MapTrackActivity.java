/*
 * Shows a child's recent location track on a Baidu map, one day at a time, across a seven-day
 * strip. initMapTimeData builds the day entries. initData posts getChildLocation, whose response
 * sets the avatars, attaches each returned day's points and trail id to the matching entry, and
 * then draws either day 0 through setMapData or one notified point through showNoticeMapMarker. A
 * tap on a day calls setMapData, which clears the map and redraws that day's route, its hourly
 * markers and the child marker. datas, points, mLocationList and currentposition hold the selected
 * day, which the drawing code and the click handlers share.
 */
package com.telrodex.student.ui.parent.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.manager.LocationManager;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.adapter.MapTrackTimeAdapter;
import com.telrodex.student.ui.bean.req.ChildLocationReq;
import com.telrodex.student.ui.bean.req.LocationReq;
import com.telrodex.student.ui.bean.resp.TrackTimeResp;
import com.telrodex.student.ui.parent.map.MapSafeAreaActivity;
import com.telrodex.student.utils.DateUtils;
import com.telrodex.student.utils.DensityUtil;
import com.telrodex.student.utils.HorizontalItemDecoration;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.view.CircleImageView;
import com.telrodex.student.view.StrokeTextView;
import com.telrodex.student.view.dialog.MapPopupWindow;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class MapTrackActivity extends BaseActivity {
    private final static String TAG = MapTrackActivity.class.getSimpleName();


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_navigation)
    TextView mTvNavigation;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_track_map)
    MapView homeTrackMap;
    @BindView(R.id.layout_navigation)
    LinearLayout layoutNavigation;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.img_child_avatar)
    CircleImageView mImgChild;
    @BindView(R.id.img_parent_avatar)
    CircleImageView mImgParent;
    /**
     * One entry per day in the strip; an entry's position in this list is also its adapter
     * position, its index and the value stored in currentposition.
     */
    private List<TrackTimeResp> datas = new ArrayList<>();
    private MapTrackTimeAdapter mMapTrackTimeAdapter;
    /**
     * Parsed coordinates of the selected day, in the same order and count as mLocationList, so
     * index i in one matches index i in the other; the last element is treated as the child's
     * latest position.
     */
    List<LatLng> points = new ArrayList<>();

    private String mParentHeadUrl;
    private String mChildHeadUrl;
    /**
     * A non-empty mPointId makes the first draw a single notified point instead of day 0; mTrailId
     * picks the day by its trail id and mPointId picks the point inside that day.
     */
    private String mTrailId;
    private String mPointId;
    private View mMapChildView;
    private RxPermissions mPermissions;
    /**
     * Working copy of the selected day's points, cleared and refilled by setMapData on every
     * redraw.
     */
    private List<LocationReq> mLocationList = new ArrayList<>();
    /**
     * Index into datas of the selected day; it starts at 0, so the first setMapData call clears
     * the selection of day 0 before it sets its own.
     */
    private int currentposition;
    private String mChildId;
    /**
     * Marker view for the parent, carrying the parent avatar when the server returned one.
     */
    private View mParentView;
    /**
     * Handle of the parent marker currently added, kept so showParentMapMarker can remove it
     * before adding a new one.
     */
    private Overlay mOverlay;


    @Override
    public int getLayoutId() {
        return R.layout.activity_map_track;
    }

    @Override
    public void initView() {
        ImmersionBar.with(MapTrackActivity.this).titleBar(findViewById(R.id.layout_bar)).statusBarDarkFont(false).init();
        // reverseLayout is true, so entry 0 sits at the trailing end of the horizontal strip and
        // later entries run back from it.
        configRecycleView(mRecyclerView, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        // The response handler in getChildLocation writes into datas and notifies this adapter, so
        // it relies on both having been built here.
        initMapTimeData();
    }

    private void initMapTimeData() {
        // Builds seven entries, index 0 to 6, each dated by DateUtils.subDay with offset -i; these
        // dates are the keys that the server's days are matched against.
        for (int i = 0; i < 7; i++) {
            TrackTimeResp date = new TrackTimeResp();
            date.setIndex(i);
            date.setDate(DateUtils.subDay(System.currentTimeMillis(), -i));
            datas.add(date);
        }
        mMapTrackTimeAdapter = new MapTrackTimeAdapter(datas);
        mRecyclerView.addItemDecoration(new HorizontalItemDecoration(8));

        mRecyclerView.setAdapter(mMapTrackTimeAdapter);
        mMapTrackTimeAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // A tap redraws the map for that position; an entry without points is still
                // selected and gets only the fallback view.
                setMapData(position);
            }
        });
    }

    @Override
    public void initData() {
        // These extras are optional: a missing one is null and is handled below, in the response
        // handler, or by the pointId check that decides the first draw.
        mChildHeadUrl = getIntent().getStringExtra("childHeadImg");
        mTrailId = getIntent().getStringExtra("trailId");
        mPointId = getIntent().getStringExtra("pointId");
        mChildId = getIntent().getStringExtra("childId");
        // When the caller passed an avatar URL, the child marker view is inflated now, so
        // setMapData reuses it instead of building its own.
        if (!TextUtils.isEmpty(mChildHeadUrl)) {
            mMapChildView = LayoutInflater.from(MapTrackActivity.this).inflate(R.layout.layout_marker_child, null);
            CircleImageView imgChildAvatar = mMapChildView.findViewById(R.id.img_map_child_avatar);
            GlideEngine.createGlideEngine().loadImage(MapTrackActivity.this, mChildHeadUrl, imgChildAvatar);
        }
        if (TextUtils.isEmpty(mChildId)) {
            // Without a childId extra, the id saved under current_child_id is used; its fallback
            // is an empty string, which is still sent.
            mChildId = SharedPreferenceHelper.getString(MapTrackActivity.this, "current_child_id", "");
        }
        getChildLocation(mChildId);
        // Starts a device location fetch now; the parent-avatar click draws only once
        // LocationManager holds a current LatLng.
        LocationManager.getInstance(MapTrackActivity.this).getLocation();
        mPermissions = new RxPermissions(this);
    }

    /**
     * Posts the child id. On a response whose code is 0, it fills the avatars, merges the returned
     * days into datas and performs the first map draw. Any other code leaves the screen as it is,
     * and any exception inside the handler is only logged.
     */
    private void getChildLocation(String childId) {
        ChildLocationReq req = new ChildLocationReq();
        Log.i("childId", "childId=" + childId);
        req.setChildId(childId);
        // The request body is the JSON of a ChildLocationReq holding only the child id; onFailure
        // only logs, which leaves the default map and an empty strip.
        OkHttpHelper.PostRequest("https://track-service.example/api/v1/parent/index/getChildLocation", req.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.i("GetChildLocation()", response.toString());
                try {
                    JSONObject jsObj = JSONObject.parseObject(response.toString());
                    int code = jsObj.getInteger("code");
                    if (code == 0) {
                        JSONObject data = jsObj.getJSONObject("data");
                        // mChildHeadUrl replaces the intent value and is the URL setMapData uses
                        // if it has to inflate the child marker view itself.
                        mChildHeadUrl = data.getString("childHeadUrl");
                        mParentHeadUrl = data.getString("parentHeadUrl");
                        //更新头像
                        if (!TextUtils.isEmpty(mChildHeadUrl)) {
                            GlideEngine.createGlideEngine().loadImage(MapTrackActivity.this, mChildHeadUrl, mImgChild);
                        }
                        if (!TextUtils.isEmpty(mParentHeadUrl)) {
                            GlideEngine.createGlideEngine().loadImage(MapTrackActivity.this, mParentHeadUrl, mImgParent);
                        }
                        // showParentMapMarker inflates mParentView itself if this response never
                        // succeeded.
                        mParentView = LayoutInflater.from(MapTrackActivity.this).inflate(R.layout.layout_marker_parent, null);
                        if (!TextUtils.isEmpty(mParentHeadUrl)) {
                            // The parent marker layout reuses the img_child_avatar id for its
                            // avatar image.
                            CircleImageView imgParentAvatar = mParentView.findViewById(R.id.img_child_avatar);
                            GlideEngine.createGlideEngine().loadImage(MapTrackActivity.this, mParentHeadUrl, imgParentAvatar);
                        }
                        // Each element is one day with createTime, trailId and locationList.
                        JSONArray jsArr = data.getJSONArray("list");
                        if (jsArr != null && jsArr.size() > 0) {
                            // Each returned day is compared with every entry by date. A match
                            // takes its point list and trail id, and only a non-empty list sets
                            // the flag that marks the day as having a track. A day outside the
                            // seven dates is ignored, and when two returned days share a date the
                            // later one stays.
                            for (int i = 0; i < jsArr.size(); i++) {//获取7天内轨迹内容
                                String createTime = jsArr.getJSONObject(i).getString("createTime");
                                for (int j = 0; j < datas.size(); j++) {
                                    // DateUtils.subDay with offset 0 turns createTime into a date
                                    // value that is compared by equals with the entry dates built
                                    // in initMapTimeData.
                                    if (DateUtils.subDay(createTime, 0).equals(datas.get(j).getDate())) {
                                        JSONObject dayObj = jsArr.getJSONObject(i);
                                        List<LocationReq> locationList = JSON.parseArray(dayObj.getJSONArray("locationList").toString(), LocationReq.class);
                                        datas.get(j).setLocationList(locationList);
                                        datas.get(j).setTrailId(dayObj.getString("trailId"));//设置有轨迹路径日期
                                        if (locationList.size() > 0) {
                                            datas.get(j).setFlag(true);
                                        }
                                    }
                                }
                            }
                        }

                        // Without a pointId the first draw is the entry at position 0; with one,
                        // only the notified point is drawn, and the map is not cleared first.
                        if (TextUtils.isEmpty(mPointId)) {
                            setMapData(0);
                        } else {
                            showNoticeMapMarker();
                            mMapTrackTimeAdapter.notifyDataSetChanged();
                            // A currentposition of 1 makes the navigation button open
                            // AboutTrackPositionActivity rather than the route popup, which fits
                            // the text set on the next line.
                            currentposition = 1;
                            mTvNavigation.setText("关于位置和轨迹");
                        }

                    }
                } catch (Exception e) {
                    Log.i("GetChildLocation()", e.getMessage());
                }
            }

            @Override
            public void onFailure(Object response) {
                Log.i("GetChildLocation()", response.toString());
            }
        });
    }


    /**
     * Selects the day at position and redraws the whole map for it. It updates the selection and
     * the button text, rebuilds points from that day's list, clears all overlays, and then draws
     * either a fixed fallback view or the route with its markers.
     */
    private void setMapData(int position) {
        datas.get(currentposition).setSelected(false);
        datas.get(position).setSelected(false);
        mLocationList.clear();
        // A day the server never returned has a null list, which leaves mLocationList empty.
        if (datas.get(position).getLocationList() != null) {
            mLocationList.addAll(datas.get(position).getLocationList());
        }
        datas.get(position).setSelected(true);
        currentposition = position;
        mMapTrackTimeAdapter.notifyDataSetChanged();
        //判断当前日期是否有轨迹记录,设置文字
        if (!datas.get(currentposition).isFlag()) {
            mTvNavigation.setText("为何出现无数据？");//没有轨迹文案
        } else if (currentposition != 0) {
            mTvNavigation.setText("关于位置和轨迹");
        } else {
            mTvNavigation.setText("导航到孩子位置");
        }


        points.clear();
        for (LocationReq loc : mLocationList) {
            // Lat and lng are strings parsed with Double.valueOf, so a non-numeric value throws
            // here; when this runs from the response handler, the exception lands in its catch.
            points.add(new LatLng(Double.valueOf(loc.getLat()), Double.valueOf(loc.getLng())));
        }
        // clear removes every overlay, the parent and notice markers included, so after a day
        // change only what this method adds remains.
        homeTrackMap.getMap().clear();//清除所有标点等覆盖物
        // A route needs two points, so with zero or one point the camera moves to a fixed point at
        // zoom 18 and no marker is drawn, not even the child's.
        if (points.size() < 2) {
            LatLng ll = new LatLng(22.864234, 108.286235);
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.target(ll).zoom(18.0f);
            homeTrackMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
            return;
        } else {
            //设置坐标
            SDKInitializer.setCoordType(CoordType.BD09LL);
            //定义折线选项
            OverlayOptions mPolyline = new PolylineOptions().width(10).color(getResources().getColor(R.color.color_FF007AFF)).points(points).dottedLine(true);
            //在地图上添加折线并显示
            homeTrackMap.getMap().addOverlay(mPolyline);
            MapStatus.Builder builder2 = new MapStatus.Builder();
            // The camera centres on the last point, which is also where the child marker goes.
            builder2.target(points.get(points.size() - 1)).zoom(18.0f);
            homeTrackMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));

            // 每个小时只标记第一个轨迹点
            int markedHour = -1;
            int index = 1;
            // markedHour is compared only with the last marked hour, so times 08:05, 08:40, 09:10
            // and 08:55 get markers 1, 2 and 3 at 08:05, 09:10 and 08:55; index counts markers,
            // not points.
            for (int i = 0; i < points.size(); i++) {
                int hour = DateUtils.getHour(mLocationList.get(i).getPointTime());
                if (markedHour != hour) {
                    markedHour = hour;
                    View mMapNodeView = LayoutInflater.from(MapTrackActivity.this).inflate(R.layout.layout_marker_dot, null);
                    ((TextView) mMapNodeView.findViewById(R.id.tv_dot)).setText(String.valueOf(index));
                    index++;
                    ((TextView) mMapNodeView.findViewById(R.id.tv_time)).setText(DateUtils.getHHmm(mLocationList.get(i).getPointTime()));

                    Bundle bundle = new Bundle();
                    bundle.putString("address", mLocationList.get(i).getAddress());
                    // fromView renders the marker view to a bitmap at this moment, so its number
                    // and time text must be set beforehand.
                    BitmapDescriptor mapDot = BitmapDescriptorFactory.fromView(mMapNodeView);
                    OverlayOptions option = new MarkerOptions().position(points.get(i)).extraInfo(bundle).icon(mapDot);
                    homeTrackMap.getMap().addOverlay(option);
                    // The listener is map-wide, so besides these hour markers it also serves the
                    // child, parent and notice markers, which carry the same address extra.
                    homeTrackMap.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            Log.i(TAG, "点击maker" + marker.getTitle());
                            TextView tv = new TextView(MapTrackActivity.this);
                            tv.setBackgroundResource(R.drawable.bg_map_address);
                            tv.setGravity(4);
                            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            tv.setTextSize(COMPLEX_UNIT_SP, 12);
                            tv.setText(marker.getExtraInfo().getString("address"));
                            // The negative offset, 60 dp converted to pixels, lifts the window
                            // above the marker's anchor point.
                            InfoWindow mInfoWindow = new InfoWindow(tv, marker.getPosition(), -DensityUtil.dip2px(getApplicationContext(), 60));
                            // 显示InfoWindow
                            homeTrackMap.getMap().showInfoWindow(mInfoWindow);
                            return true;
                        }
                    });
                }
            }

            //设置孩子当前位置
            if (mMapChildView == null) {
                mMapChildView = LayoutInflater.from(MapTrackActivity.this).inflate(R.layout.layout_marker_child, null);
                if (!TextUtils.isEmpty(mChildHeadUrl)) {
                    System.out.println("mChildHeadUrl=" + mChildHeadUrl);
                    CircleImageView imgChildAvatar = mMapChildView.findViewById(R.id.img_map_child_avatar);
                    GlideEngine.createGlideEngine().loadImage(MapTrackActivity.this, mChildHeadUrl, imgChildAvatar);
                }
            }
            ((TextView) mMapChildView.findViewById(R.id.tv_child_time)).setText(DateUtils.getHHmm(mLocationList.get(points.size() - 1).getPointTime()));
            Bundle bundle = new Bundle();
            bundle.putString("address", mLocationList.get(points.size() - 1).getAddress());


            BitmapDescriptor mapChild = BitmapDescriptorFactory.fromView(mMapChildView);

            OverlayOptions mkChild = new MarkerOptions().position(points.get(points.size() - 1)).extraInfo(bundle).icon(mapChild);
            homeTrackMap.getMap().addOverlay(mkChild);
        }

    }

    /**
     * Routes the bound clicks; several branches return early and need a second tap once their
     * precondition is met.
     */
    @OnClick({R.id.img_back, R.id.img_parent_avatar, R.id.layout_navigation, R.id.tv_set, R.id.img_child_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_parent_avatar://导航到家长当前的位置
                // Without the location permission, the tap only starts the request and draws
                // nothing; the user must tap again after granting it.
                if (!PermissionsUtils.selfPermissionGranted(MapTrackActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    return;
                }
                // With no fix yet, a new location fetch is started and nothing is drawn until a
                // later tap.
                if (LocationManager.getInstance(getApplicationContext()).getCurrentLatLng() == null) {
                    LocationManager.getInstance(getApplicationContext()).getLocation();
                    return;
                }
                showParentMapMarker();
                break;
            case R.id.layout_navigation://导航到孩子位置
                //判断当前日期是否有轨迹记录,没有轨迹文案
                if (!datas.get(currentposition).isFlag()) {//无轨迹
                    startActivity(new Intent(MapTrackActivity.this, AboutTrackPositionActivity.class));
                    return;
                }
                if (currentposition != 0) {//不是当天日期
                    startActivity(new Intent(MapTrackActivity.this, AboutTrackPositionActivity.class));
                    return;
                }

                if (points == null || points.size() < 1) {//定位信息未取到
                    return;
                }
                // The popup gets the last point of the selected day as the child's position.
                MapPopupWindow popup = new MapPopupWindow(this, points.get(points.size() - 1));
                popup.showPopupWindow(this.getWindow().getDecorView());
                break;
            case R.id.tv_set:
                startActivity(new Intent(MapTrackActivity.this, MapSafeAreaActivity.class));
                break;
            case R.id.img_child_avatar://再次跳转到孩子位置
                // Redrawing the current day re-centres the camera on the last point, but it also
                // clears any parent marker.
                if (points.size() > 0) {
                    setMapData(currentposition);
                }
                break;
        }
    }

    /**
     * Caller must have checked that a current position exists. mParentView is inflated here if
     * getChildLocation has not done it.
     */
    private void showParentMapMarker() {
        if (mParentView == null) {
            mParentView = LayoutInflater.from(MapTrackActivity.this).inflate(R.layout.layout_marker_parent, null);
        }
        // Removing the previous marker first keeps at most one parent marker on the map across
        // repeated taps.
        if (mOverlay != null) {
            List<Overlay> overlayList = new ArrayList<>();
            overlayList.add(mOverlay);
            homeTrackMap.getMap().removeOverLays(overlayList);
        }
        //设置坐标
        MapStatus.Builder builder = new MapStatus.Builder();
        // The camera and the marker both read the current LatLng from LocationManager at call
        // time.
        builder.target(LocationManager.getInstance(getApplicationContext()).getCurrentLatLng()).zoom(18.0f);
        homeTrackMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        BitmapDescriptor mapParent = BitmapDescriptorFactory.fromView(mParentView);
        Bundle bundle = new Bundle();
        bundle.putString("address", LocationManager.getInstance(getApplicationContext()).getAddress());
        OverlayOptions mkParent = new MarkerOptions().position(LocationManager.getInstance(getApplicationContext()).getCurrentLatLng()).extraInfo(bundle).icon(mapParent);
        // The returned overlay is kept so that the next call can remove it.
        mOverlay = homeTrackMap.getMap().addOverlay(mkParent);
    }

    /**
     * Looks up the notified point first by trail id, then by point id within that day, so it
     * depends on getChildLocation having merged the days first; with no match, nothing is drawn
     * and the camera does not move.
     */
    private void showNoticeMapMarker() {
        for (int i = 0; i < datas.size(); i++) {//获取7天内轨迹类容
            if (mTrailId.equals(datas.get(i).getTrailId())) {
                for (LocationReq locationReq : datas.get(i).getLocationList()) {
                    if (mPointId.equals(locationReq.getPointId())) {
                        LatLng llNotice = new LatLng(Double.valueOf(locationReq.getLat()), Double.valueOf(locationReq.getLng()));
                        String address = locationReq.getAddress();
                        //设置坐标
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(llNotice).zoom(18.0f);
                        homeTrackMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        View mMapNoticeView = LayoutInflater.from(MapTrackActivity.this).inflate(R.layout.layout_marker_notice, null);
                        ((StrokeTextView) mMapNoticeView.findViewById(R.id.tv_map_notice_time)).setText(locationReq.getPointTime());
                        BitmapDescriptor mapNotice = BitmapDescriptorFactory.fromView(mMapNoticeView);
                        Bundle bundle = new Bundle();
                        bundle.putString("address", address);
                        OverlayOptions mkNotice = new MarkerOptions().position(llNotice).extraInfo(bundle).icon(mapNotice);
                        homeTrackMap.getMap().addOverlay(mkNotice);
                        //需要显示信息
                        if (!TextUtils.isEmpty(address)) {
                            TextView tv = new TextView(MapTrackActivity.this);
                            tv.setBackgroundResource(R.drawable.bg_map_address);
                            tv.setGravity(4);
                            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            tv.setTextSize(COMPLEX_UNIT_SP, 13);
                            tv.setMaxEms(20);
                            tv.setMaxLines(1);
                            tv.setEllipsize(TextUtils.TruncateAt.END);
                            tv.setText(address);
                            InfoWindow mInfoWindow = new InfoWindow(tv, llNotice, -DensityUtil.dip2px(getApplicationContext(), 60));
                            // 显示InfoWindow
                            homeTrackMap.getMap().showInfoWindow(mInfoWindow);
                        }
                    }
                }
            }
        }
    }

    /**
     * requestEach emits one Permission result per requested name. A grant or a first denial is
     * only logged, and a permanent denial sends the user to the app's settings screen.
     */
    private void requestPermission(String... permission) {
        mPermissions.requestEach(permission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限,按需进行处理
                            Log.i("PermissionsDliog", "READ_PHONE_STATE granted");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，但未选中“不再提醒”
                            Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");
                        } else {
                            Log.i("PermissionsDliog", "READ_PHONE_STATE ");
                            // 用户拒绝了该权限，并且选中“不再提醒”
                            // 已经拒绝过该权限，再次请求会直接拒绝，需要到应用管理界面到自己的应用去开启权限
                            PermissionsUtils.GoToSetting(MapTrackActivity.this);
                        }
                    }
                });
    }


}
