/*
 * Shows a child's safe-area circles on a Baidu map and lets the parent add, edit and delete them.
 * getAreaList fetches the areas for the child id stored in shared preferences, pads them with
 * placeholder rows for home, school and one extra slot, and refills the list that MapAreaAdapter
 * displays. Row taps, the row menu and the add button open MapSearchAreaActivity or
 * MapUpdateRemarkActivity with request codes, and onActivityResult writes the returned place or
 * remark into mMapAreaReq. mMapAreaReq is the single working copy that the edit panel, the radius
 * controls and drawArea all read. Saving posts that copy to addArea or updateArea, chosen by
 * mIsEditArea, and reloads the list when the server answers with code 0.
 */
package com.telrodex.student.ui.parent.map;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.manager.LocationManager;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.bean.req.MapAreaReq;
import com.telrodex.student.utils.DensityUtil;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;
import com.telrodex.student.view.dialog.CommentDilog;
import com.telrodex.student.view.dialog.MapEditDialog;
import com.telrodex.student.view.dialog.MapItemMorePopupWindow;
import com.telrodex.student.view.dialog.MapSafeAreaDialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapSafeAreaActivity extends BaseActivity {
    private static final String TAG = "MapTrackActivity";

    @BindView(R.id.home_track_map)
    MapView homeTrackMap;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_map_area_avatar)
    CircleImageView mImgAreaAvatar;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_details)
    TextView mTvDetails;
    @BindView(R.id.tv_radius_num)
    TextView mRadiusNum;
    @BindView(R.id.edit_num)
    EditText mEditNum;
    @BindView(R.id.check_remind)
    CheckBox mCheckRemind;
    @BindView(R.id.check_remind_arrival)
    CheckBox mCheckArrival;
    @BindView(R.id.check_remind_leave)
    CheckBox mCheckLeave;
    @BindView(R.id.tv_remark_title)
    TextView mTvRemarkTitle;
    @BindView(R.id.layout_remark_info)
    LinearLayout mLayoutRemarkInfo;
    @BindView(R.id.layout_remark)
    RelativeLayout mLayoutRemark;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_area_save)
    TextView mTvAreaSave;
    @BindView(R.id.layout_area)
    LinearLayout mLayoutArea;

    private MapAreaAdapter mMapAreaAdapter;
    /**
     * initView hands this exact list object to MapAreaAdapter, so getAreaList refills it in place
     * with clear and addAll, then calls notifyDataSetChanged, instead of assigning a new list.
     */
    private List<MapAreaReq> mMapAreaList = new ArrayList<>();
    private RxPermissions mPermissions;
    /**
     * Index of the row being worked on. drawArea(int) passes it to the adapter's setThisPosition.
     * Saving sets it to -1 and passes that same -1 to setThisPosition.
     */
    private int mSelectedPosition = 0;
    /**
     * Epoch milliseconds of the last save that was actually sent. It starts at 0, so the first
     * save always passes the 2000 ms check.
     */
    private long mCurrentTime = 0;
    /**
     * Working copy behind the edit panel. It is replaced only by a clone of a list row or by a new
     * object, and the setters in this class write only to it; mMapAreaList changes only when
     * getAreaList reloads.
     */
    private MapAreaReq mMapAreaReq = new MapAreaReq();
    /**
     * Read by addArea to pick the updateArea URL over addArea. It becomes true only through the
     * row menu's edit action and is reset by close and by save.
     */
    private boolean mIsEditArea = false;
    /**
     * Current-location marker kept so that addCurrentLocation can remove the previous one before
     * adding a new marker.
     */
    private Overlay mOverlay;
    private int mEditState = 1;//1=item 点击回显 2=第一次添加 3=添加新安全圈

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_safe_area;
    }

    @Override
    public void initData() {
        getAreaList();
    }

    @Override
    public void initView() {
        // Must be created before addCurrentLocation runs on the next lines, because that method
        // may call requestPermission, which uses mPermissions.
        mPermissions = new RxPermissions(this);
        homeTrackMap.showZoomControls(false);
        // Centres the map on the device location and adds the marker, when permission and a
        // location fix are already available.
        addCurrentLocation();
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.layout_bar))
                .statusBarDarkFont(false)
                .init();
        // The numeric input type matches the Integer.valueOf parsing in afterTextChanged below.
        mEditNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        configRecycleView(mRecyclerView, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list is still empty at this point; getAreaList fills it from initData.
        mMapAreaAdapter = new MapAreaAdapter(this, mMapAreaList);
        mRecyclerView.setAdapter(mMapAreaAdapter);
        mMapAreaAdapter.setOnItemClickListener(new MapAreaAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View itemView, int position) {
                // A row without a collar name is a placeholder from getAreaList that has no place
                // yet, so tapping it opens search first. A row with a name is drawn directly.
                if (TextUtils.isEmpty(mMapAreaList.get(position).getCollarName())) {
                    mSelectedPosition = position;
                    // The row is cloned so that search results and panel edits go to mMapAreaReq
                    // and not to the adapter's row.
                    mMapAreaReq = (MapAreaReq) mMapAreaList.get(mSelectedPosition).clone();
                    Intent intent = new Intent(MapSafeAreaActivity.this, MapSearchAreaActivity.class);
                    intent.putExtra("address", mMapAreaReq.getCollarName());
                    // The result comes back to the 1003 branch of onActivityResult, which keeps
                    // this clone's collar type and label, sets the new place and a radius of 100.
                    startActivityForResult(intent, 1003);
                } else {
                    mSelectedPosition = position;
                    mMapAreaReq = (MapAreaReq) mMapAreaList.get(mSelectedPosition).clone();
                    // drawArea(int) zooms to the area and also highlights mSelectedPosition in the
                    // adapter.
                    drawArea(mMapAreaList.get(position).getRadius());
                }
            }

            @Override
            public void onItemMore(View itemView, int position) {
                // The selection and the clone are set before the menu opens, so the edit and
                // delete callbacks act on this row.
                mSelectedPosition = position;
                mMapAreaReq = (MapAreaReq) mMapAreaList.get(mSelectedPosition).clone();
                MapItemMorePopupWindow.OnPopClickListener popClickListener = new MapItemMorePopupWindow.OnPopClickListener() {
                    @Override
                    public void onPopEdit(int positon) {
                        // Marks the next save as an update so that addArea posts to the updateArea
                        // URL.
                        mIsEditArea = true;
                        mLayoutArea.startAnimation(AnimationUtils.loadAnimation(MapSafeAreaActivity.this, R.anim.tranlate_dialog_out));
                        mLayoutArea.setVisibility(View.VISIBLE);
                        // updateLayoutArea fills the panel from the clone and runs the same
                        // slide-in animation and VISIBLE call again itself.
                        updateLayoutArea();
                    }

                    @Override
                    public void onPopDelete(int position) {
                        MapSafeAreaDialog dialog = new MapSafeAreaDialog(MapSafeAreaActivity.this, "", "确定删除该安全圈吗？", "删除", "取消", new CommentDilog.OnClickInterface() {
                            @Override
                            public void onCancle(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onSure(Dialog dialog) {
                                dialog.dismiss();
                                // Sends the clone's collar id. The list reloads only when the
                                // server returns code 0; otherwise a toast is shown.
                                removeArea(mMapAreaReq.getCollarId());
                                // clear removes every overlay, the location marker included, so
                                // addCurrentLocation is called again to redraw it.
                                homeTrackMap.getMap().clear();
                                addCurrentLocation();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onPopCancel(int positon) {

                    }
                };
                // The menu dialog reports the chosen action through popClickListener. Cancel does
                // nothing.
                MapEditDialog mapEditDialog = new MapEditDialog(MapSafeAreaActivity.this, popClickListener);
                mapEditDialog.builder().show();
            }
        });
        // Keeps the radius label, mMapAreaReq's radius and the drawn circle in step with the typed
        // number. Code that calls setText on mEditNum also runs this watcher.
        mEditNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i(TAG, "afterTextChanged:" + editable.toString());
                String editNum = editable.toString();
                // Below 100 the box keeps what is being typed; the circle and the radius to save stay at 100.
                if (TextUtils.isEmpty(editNum) || Integer.valueOf(editNum) < 100) {
                    mRadiusNum.setText("100米");
                    mMapAreaReq.setRadius(100);
                    // The false flag recentres the map without changing the zoom, so the zoom the
                    // user set stays while typing.
                    drawArea(100, false);
                } else if (TextUtils.isEmpty(editNum) || Integer.valueOf(editNum) > 6371000) {
                    // setText runs this watcher again with "6371000", which then takes the last
                    // branch. For example, typing 7000000 stores a radius of 6371000.
                    mEditNum.setText("6371000");
                } else {
                    mRadiusNum.setText(editNum + "米");
                    // For example, typing 250 shows "250米", stores 250 and redraws the circle with
                    // a radius of 250 at the current zoom.
                    mMapAreaReq.setRadius(Integer.valueOf(editNum));
                    drawArea(Integer.valueOf(editNum), false);
                }
            }
        });
    }

    @OnClick({R.id.tv_close, R.id.layout_address, R.id.tv_radius_sub,
            R.id.tv_radius_add, R.id.tv_area_save, R.id.layout_remark,
            R.id.img_area_add, R.id.img_back, R.id.img_map_area_avatar,
            R.id.check_remind, R.id.check_remind_arrival, R.id.check_remind_leave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回键
                finish();
                break;
            case R.id.img_map_area_avatar:
                addCurrentLocation();
                break;
            case R.id.img_area_add:
                // With exactly three rows and an unnamed third row (the padding slot from
                // getAreaList), the add button fills that slot through request 1003. Any other
                // list starts a brand-new area through request 1002.
                if (mMapAreaList.size() == 3 && TextUtils.isEmpty(mMapAreaList.get(2).getCollarName())) {
                    mSelectedPosition = 2;
                    mMapAreaReq = (MapAreaReq) mMapAreaList.get(mSelectedPosition).clone();
                    Intent intent = new Intent(this, MapSearchAreaActivity.class);
                    startActivityForResult(intent, 1003);
                } else {
                    Intent intent = new Intent(this, MapSearchAreaActivity.class);
                    startActivityForResult(intent, 1002);
                }
                // The title is set before the search returns; updateLayoutArea later replaces it
                // with the label when one exists.
                mTvRemarkTitle.setText("编辑安全圈");
                break;
            case R.id.tv_close://取消弹窗
                mIsEditArea = false;
                mLayoutArea.setVisibility(View.GONE);
                break;
            case R.id.tv_area_save://保存弹窗
                // The selection, the drawn circle and the adapter highlight are cleared before the
                // request is sent.
                mSelectedPosition = -1;
                homeTrackMap.getMap().clear();
                addCurrentLocation();
                mMapAreaAdapter.setThisPosition(-1);
                mMapAreaAdapter.notifyDataSetChanged();
                // A tap within 2000 ms of the last sent save does not call addArea, but the panel
                // still closes and the state below is still reset.
                if ((System.currentTimeMillis() - mCurrentTime) >= 2000) {
                    mCurrentTime = System.currentTimeMillis();
                    addArea();
                }
                // This reset comes after addArea, which has already read mIsEditArea to choose its
                // URL when it was called.
                mIsEditArea = false;
                mEditState = 1;
                mLayoutArea.startAnimation(AnimationUtils.loadAnimation(MapSafeAreaActivity.this, R.anim.tranlate_dialog_in));
                mLayoutArea.setVisibility(View.GONE);
                break;
            case R.id.tv_radius_sub://缩小圈
                // Steps down by 10. setText runs the watcher, which redraws the circle; for
                // example, 150 becomes 140 and the circle shrinks to 140.
                int radius = mMapAreaReq.getRadius();
                if (radius <= 100) {
                    ToastUtils.showCenterMsg("不能再小了");
                    return;
                }
                radius -= 10;
                mMapAreaReq.setRadius(radius);
                mEditNum.setText(String.valueOf(radius));
                mRadiusNum.setText(radius + "米");
                break;
            case R.id.tv_radius_add://放大圈
                int addRadius = mMapAreaReq.getRadius();
                // Steps up by 10 through the same watcher path; for example, 200 becomes 210.
                if (addRadius >= 6371000) {
                    ToastUtils.showCenterMsg("不能再大了");
                    return;
                }
                addRadius += 10;
                mMapAreaReq.setRadius(addRadius);
                mEditNum.setText(String.valueOf(addRadius));
                mRadiusNum.setText(addRadius + "米");
                break;
            case R.id.layout_address://修改地址
                Intent changeAddressIntent = new Intent(this, MapSearchAreaActivity.class);
                // The result comes back to the 1001 branch, which changes only the place and then
                // redraws with the current radius.
                changeAddressIntent.putExtra("address", mMapAreaReq.getCollarName());
                startActivityForResult(changeAddressIntent, 1001);
                break;
            case R.id.layout_remark://修改标识名称
                Intent changeRemarkIntent = new Intent(this, MapUpdateRemarkActivity.class);
                // The result comes back to the 2001 branch, which stores the remark as the label
                // and refreshes the panel.
                changeRemarkIntent.putExtra("remark", mMapAreaReq.getLabelName());
                startActivityForResult(changeRemarkIntent, 2001);
                break;
            case R.id.check_remind://安全提醒
                // The master switch sets both sub-switches and all three flags to the same 0 or 1.
                int isRemind = mCheckRemind.isChecked() ? 1 : 0;
                mCheckArrival.setChecked(mCheckRemind.isChecked());
                mCheckLeave.setChecked(mCheckRemind.isChecked());
                mMapAreaReq.setIsRemind(isRemind);
                mMapAreaReq.setArrivalReminder(isRemind);
                mMapAreaReq.setLeaveReminder(isRemind);
                break;
            case R.id.check_remind_arrival://抵达提醒开关
                int isArrival = mCheckArrival.isChecked() ? 1 : 0;
                mMapAreaReq.setArrivalReminder(isArrival);
                // Turning arrival on also turns the master on. Turning it off clears the master
                // only when leave is off as well; for example, with arrival off and leave on, the
                // master stays on.
                if (isArrival == 1) {
                    mCheckRemind.setChecked(mCheckArrival.isChecked());
                    mMapAreaReq.setIsRemind(isArrival);
                } else if (isArrival == (mCheckLeave.isChecked() ? 1 : 0)) {
                    mCheckRemind.setChecked(mCheckArrival.isChecked());
                    mMapAreaReq.setIsRemind(isArrival);
                }
                break;
            case R.id.check_remind_leave://离开提醒开关
                int isLeave = mCheckLeave.isChecked() ? 1 : 0;
                mMapAreaReq.setLeaveReminder(isLeave);
                // Mirrors the arrival rule: turning leave off clears the master only if arrival is
                // off too.
                if (isLeave == 1) {
                    mCheckRemind.setChecked(mCheckLeave.isChecked());
                    mMapAreaReq.setIsRemind(isLeave);
                } else if (isLeave == (mCheckArrival.isChecked() ? 1 : 0)) {
                    mCheckRemind.setChecked(mCheckLeave.isChecked());
                    mMapAreaReq.setIsRemind(isLeave);
                }
                break;
        }
    }

    /**
     * Removes the previous marker, checks the location permission, waits for a location fix, then
     * animates to the location at zoom 18 and adds a new marker there.
     */
    private void addCurrentLocation() {
        if (mOverlay != null) {
            List<Overlay> overlays = new ArrayList<>();
            overlays.add(mOverlay);
            homeTrackMap.getMap().removeOverLays(overlays);
        }
        // Without the permission this call stops after requesting it, and the permission callback
        // only logs. The marker is drawn on a later call, such as a tap on the avatar.
        if (!PermissionsUtils.selfPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }
        // No location fix yet: LocationManager is asked for a location and nothing is drawn in
        // this call.
        if (LocationManager.getInstance(getApplicationContext()).getCurrentLatLng() == null) {
            LocationManager.getInstance(getApplicationContext()).getLocation();
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(LocationManager.getInstance(getApplicationContext()).getCurrentLatLng()).zoom(18f);
        homeTrackMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // The marker icon is rendered from a layout view, and the Bundle stores the current
        // address as the marker's extra info.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_area_mark, null);
        BitmapDescriptor avatarBitmap = BitmapDescriptorFactory.fromView(view);
        Bundle bundle = new Bundle();
        bundle.putString("address", LocationManager.getInstance(getApplicationContext()).getAddress());
        MarkerOptions options = new MarkerOptions()
                .position(LocationManager.getInstance(getApplicationContext()).getCurrentLatLng())
                .extraInfo(bundle)
                .icon(avatarBitmap);
        // The overlay is stored so that the next call can remove it. Calls to clear on the map
        // elsewhere remove it as well.
        mOverlay = homeTrackMap.getMap().addOverlay(options);
    }

    /**
     * Copies mMapAreaReq into the edit panel and shows the panel, so callers must set mMapAreaReq
     * first.
     */
    private void updateLayoutArea() {
        //编辑状态
        if (!TextUtils.isEmpty(mMapAreaReq.getLabelName())) {
            mTvRemarkTitle.setText(mMapAreaReq.getLabelName());
        } else {
            mTvRemarkTitle.setText("编辑安全圈");
        }
        // Only collar type 2, used for the extra slot next to home (0) and school (1), shows the
        // editable remark row.
        if (mMapAreaReq.getCollarType() == 2) {
            mLayoutRemark.setVisibility(View.VISIBLE);
            //备注名称
            if (!TextUtils.isEmpty(mMapAreaReq.getLabelName())) {
                mTvRemark.setText(mMapAreaReq.getLabelName());
                mTvRemark.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else {
                mTvRemark.setText("请输入备注名");
                mTvRemark.setTextColor(ContextCompat.getColor(this, R.color.color_4D3C3C43));
            }
        } else {
            mLayoutRemark.setVisibility(View.GONE);
        }
        // The panel's slide-in animation and visibility are applied here so that every caller
        // shows it the same way.
        mLayoutArea.startAnimation(AnimationUtils.loadAnimation(MapSafeAreaActivity.this, R.anim.tranlate_dialog_out));
        mLayoutArea.setVisibility(View.VISIBLE);
        //安全圈地址
        mTvAddress.setText(mMapAreaReq.getCollarName());
        //安全圈详情
        mTvDetails.setText(mMapAreaReq.getAddress());
        //安全圈半径
        mRadiusNum.setText(mMapAreaReq.getRadius() + "米");
        // setText runs the TextWatcher, which redraws the circle without zooming and stores 100 in
        // mMapAreaReq whenever the radius is below 100.
        mEditNum.setText(String.valueOf(mMapAreaReq.getRadius()));
        //是否勾选提醒
        mCheckRemind.setChecked(mMapAreaReq.getIsRemind() == 0 ? false : true);
        mCheckArrival.setChecked(mMapAreaReq.getArrivalReminder() == 0 ? false : true);
        mCheckLeave.setChecked(mMapAreaReq.getLeaveReminder() == 0 ? false : true);

    }

    /**
     * resultCode is not checked. A branch runs whenever its request code matches and data is
     * non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && null != data) {//修改地址
            String address = data.getStringExtra("address");
            String details = data.getStringExtra("details");
            // A missing coordinate extra becomes 0.0. It is stored as the string "0.0", which
            // drawArea parses back.
            double latitude = data.getDoubleExtra("latitude", 0.0);
            double longitude = data.getDoubleExtra("longitude", 0.0);
            mTvAddress.setText(address);
            mTvDetails.setText(details);
            mMapAreaReq.setCollarName(address);
            mMapAreaReq.setAddress(details);
            mMapAreaReq.setLatitude(String.valueOf(latitude));
            mMapAreaReq.setLongitude(String.valueOf(longitude));
            drawArea(mMapAreaReq.getRadius());
        } else if (requestCode == 1002 && null != data) {//添加地址
            // Opens the panel for a brand-new area.
            mEditState = 2;
            mLayoutArea.setVisibility(View.VISIBLE);
            String address = data.getStringExtra("address");
            String details = data.getStringExtra("details");
            double latitude = data.getDoubleExtra("latitude", 0.0);
            double longitude = data.getDoubleExtra("longitude", 0.0);
            // A new object is used, so the new area carries no collar id, type or label from an
            // earlier selection.
            mMapAreaReq = new MapAreaReq();
            mMapAreaReq.setCollarName(address);
            mMapAreaReq.setAddress(details);
            mMapAreaReq.setRadius(100);
            mMapAreaReq.setLatitude(String.valueOf(latitude));
            mMapAreaReq.setLongitude(String.valueOf(longitude));
            // updateLayoutArea's setText first draws the circle without zooming; drawArea(100)
            // then zooms to 18 and highlights mSelectedPosition.
            updateLayoutArea();
            drawArea(100);
        } else if (requestCode == 1003 && null != data) {
            // The clone from the tapped placeholder is kept, so a home or school slot keeps its
            // collar type and label while getting the new place.
            mEditState = 3;
            String address = data.getStringExtra("address");
            String details = data.getStringExtra("details");
            double latitude = data.getDoubleExtra("latitude", 0.0);
            double longitude = data.getDoubleExtra("longitude", 0.0);
            mMapAreaReq.setCollarName(address);
            mMapAreaReq.setAddress(details);
            mMapAreaReq.setRadius(100);
            mMapAreaReq.setLatitude(String.valueOf(latitude));
            mMapAreaReq.setLongitude(String.valueOf(longitude));
            updateLayoutArea();
            drawArea(100);
        } else if (requestCode == 2001 && null != data) {
            String remark = data.getStringExtra("remark");
            // updateLayoutArea then shows the new label in both the title and the remark row.
            mMapAreaReq.setLabelName(remark);
            updateLayoutArea();
        }
    }


    private void getAreaList() {
        // Uses the child id stored under "current_child_id", or an empty string when none is
        // stored.
        String childId = SharedPreferenceHelper.getString(this, "current_child_id", "");
        Log.i("childId", "childId=" + childId);
        RequestParams params = new RequestParams();
        params.put("childId", childId);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/safely/getAreaList", params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.i("GetAreaList()", response.toString());
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.toString());
                    // A non-zero code leaves the current list unchanged. Parse errors are caught
                    // and logged below.
                    if (jsonObject.getInteger("code") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            List<MapAreaReq> mapAreaReqs = JSON.parseArray(jsonArray.toString(), MapAreaReq.class);
                            // Ascending collar type puts home (0) and school (1) first, with any
                            // other areas after them.
                            Collections.sort(mapAreaReqs, new Comparator<MapAreaReq>() {
                                @Override
                                public int compare(MapAreaReq mapAreaReq, MapAreaReq t1) {
                                    return mapAreaReq.getCollarType() - t1.getCollarType();
                                }
                            });
                            boolean isHaveHome = false;
                            boolean isHaveSchool = false;
                            for (MapAreaReq mapAreaReq : mapAreaReqs) {
                                if (mapAreaReq.getCollarType() == 0) {
                                    isHaveHome = true;
                                }
                                if (mapAreaReq.getCollarType() == 1) {
                                    isHaveSchool = true;
                                }
                            }
                            // Inserting home at index 0 and then school at index 1 keeps that
                            // order. For example, a server list of only one type-2 area goes from
                            // [2] to [0,2] to [0,1,2].
                            if (!isHaveHome) {
                                MapAreaReq mapAreaReq = new MapAreaReq();
                                mapAreaReq.setLabelName("家");
                                mapAreaReq.setCollarType(0);
                                mapAreaReqs.add(0, mapAreaReq);
                            }
                            if (!isHaveSchool) {
                                MapAreaReq mapAreaReq = new MapAreaReq();
                                mapAreaReq.setLabelName("学校");
                                mapAreaReq.setCollarType(1);
                                mapAreaReqs.add(1, mapAreaReq);
                            }
                            // Pads to three rows with an empty type-2 row at the end. For example,
                            // a list with only home becomes [0,1,2]. This is the row the add
                            // button checks at index 2.
                            if (mapAreaReqs.size() < 3) {
                                MapAreaReq mapAreaReq = new MapAreaReq();
                                mapAreaReq.setCollarType(2);
                                mapAreaReqs.add(mapAreaReq);
                            }
                            mMapAreaList.clear();
                            mMapAreaList.addAll(mapAreaReqs);
                            mMapAreaAdapter.notifyDataSetChanged();
                        } else {
                            // An empty data array gives the same three starting rows: home, school
                            // and an empty extra slot.
                            mMapAreaList.clear();
                            MapAreaReq mapAreaReq1 = new MapAreaReq();
                            mapAreaReq1.setLabelName("家");
                            mapAreaReq1.setCollarType(0);
                            mMapAreaList.add(mapAreaReq1);
                            MapAreaReq mapAreaReq2 = new MapAreaReq();
                            mapAreaReq2.setLabelName("学校");
                            mapAreaReq2.setCollarType(1);
                            mMapAreaList.add(mapAreaReq2);
                            MapAreaReq mapAreaReq3 = new MapAreaReq();
                            mMapAreaList.add(mapAreaReq3);
                            mMapAreaAdapter.notifyDataSetChanged();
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

    private void addArea() {
        // Stamps the stored child id onto mMapAreaReq, then posts its JSON.
        String childId = SharedPreferenceHelper.getString(this, "current_child_id", "");
        Log.i("childId", "childId=" + childId);
        mMapAreaReq.setChildId(childId);
        // The URL depends on mIsEditArea at the moment of the call, which is why the save handler
        // resets the flag only afterwards.
        String url = mIsEditArea ? "https://api.example/api/v1/parent/safely/updateArea"
                : "https://api.example/api/v1/parent/safely/addArea";
        OkHttpHelper.PostRequest(url, mMapAreaReq.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.i("addArea()", response.toString());
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.toString());
                    // Only code 0 reloads the list. Any other code shows a save-failed toast, and
                    // onFailure shows the raw response.
                    if (jsonObject.getInteger("code") == 0) {
                        getAreaList();
                    } else {
                        ToastUtils.showCenterMsg("保存失败");
                    }
                } catch (Exception e) {
                    Log.i("GetChildLocation()", e.getMessage());
                }
            }

            @Override
            public void onFailure(Object response) {
                Log.i("GetChildLocation()", response.toString());
                ToastUtils.showCenterMsg(response.toString());
            }
        });
    }

    private void removeArea(String collarId) {
        RequestParams params = new RequestParams();
        params.put("collarId", collarId);
        // Sends the collar id as a query parameter. Only code 0 reloads the list; every other
        // outcome shows a delete-failed toast.
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/safely/removeArea", params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.i("removeArea()", response.toString());
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.toString());
                    if (jsonObject.getInteger("code") == 0) {
                        getAreaList();
                    } else {
                        ToastUtils.showCenterMsg("删除失败");
                    }
                } catch (Exception e) {
                    Log.i("GetChildLocation()", e.getMessage());
                }
            }

            @Override
            public void onFailure(Object response) {
                Log.i("GetChildLocation()", response.toString());
                ToastUtils.showCenterMsg("删除失败");
            }
        });
    }

    /**
     * The drawing variant that zooms to 18 and also moves the adapter highlight to
     * mSelectedPosition.
     */
    private void drawArea(int radius) {
        drawArea(radius, true);
        mMapAreaAdapter.setThisPosition(mSelectedPosition);
        mMapAreaAdapter.notifyDataSetChanged();
    }

    private void drawArea(int radius, boolean isMoveMap) {
        // clear removes every overlay, the current-location marker included, so only the area is
        // shown while editing.
        homeTrackMap.getMap().clear();
        // Latitude and longitude must already hold numeric strings, because Double.valueOf throws
        // on null or non-numeric text.
        LatLng circleCenter = new LatLng(Double.valueOf(mMapAreaReq.getLatitude()), Double.valueOf(mMapAreaReq.getLongitude()));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(circleCenter);
        // With isMoveMap false the map is only recentred and keeps its zoom; the radius watcher
        // relies on this.
        if (isMoveMap) {
            builder.zoom(18f);
        }
        homeTrackMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //画圆形区域
        CircleOptions ooCircle = new CircleOptions()
                .center(circleCenter)
                .radius(radius)
                .fillColor(0x29007AFF) //填充颜色
                .stroke(new Stroke(DensityUtil.dip2px(this, 1), 0xCC007AFF));  //边框宽和边框颜色
        // The outer circle is the area itself, with its radius in metres.
        homeTrackMap.getMap().addOverlay(ooCircle);
        //画中心点
        CircleOptions ooCircleCenter = new CircleOptions()
                .center(circleCenter)
                .radius(20)
                .fillColor(0xFF007AFF) //填充颜色
                .stroke(new Stroke(DensityUtil.dip2px(this, 2), 0xffffffff));  //边框宽和边框颜色
        // A fixed 20-metre dot marks the centre on top of the area circle.
        homeTrackMap.getMap().addOverlay(ooCircleCenter);

        // The touch listener only logs and is replaced on every draw.
        BaiduMap.OnMapTouchListener onMapTouchListener = new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                Log.i("map", "....................1");
                Log.i("map", motionEvent.toString());
            }
        };
        homeTrackMap.getMap().setOnMapTouchListener(onMapTouchListener);
    }

    /**
     * 请求权限
     */
    private void requestPermission(String... permission) {
        // requestEach emits one Permission result per requested name. A denial with "never ask
        // again" sends the user to the settings screen through GoToSetting.
        mPermissions.requestEach(permission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Log.i("PermissionsDliog", "READ_PHONE_STATE granted");

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.i("PermissionsDliog", "READ_PHONE_STATE ");
                            PermissionsUtils.GoToSetting(MapSafeAreaActivity.this);
                        }
                    }
                });
    }

}
