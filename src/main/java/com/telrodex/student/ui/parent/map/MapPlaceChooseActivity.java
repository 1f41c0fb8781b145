/*
 * A place picker built around one shared list: mPlaceList backs the adapter, and index 0 starts as
 * the point passed in. Later entries come from a city keyword search, and taps on the map insert
 * new points at the front. previewPlace is the single step that highlights a row and moves the map
 * and marker, and every path that changes the selection goes through it. initView must run before
 * initData, since initData calls previewPlace, which uses the adapter that initView creates. The
 * PoiSearch made in initData is released in onDestroy.
 */
package com.telrodex.student.ui.parent.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.manager.LocationManager;
import com.telrodex.student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地图选点: opened for a result by MapSearchAreaActivity with "address", "details", "latitude" and
 * "longitude". The map starts on that point; the list holds that point and the places a city
 * search for its address finds, and a tap on the map adds the tapped point. A row tap shows the
 * place on the map, its select button returns it with the same four keys.
 */
public class MapPlaceChooseActivity extends BaseActivity {
    private static final String TAG = "MapPlaceChooseActivity";

    @BindView(R.id.map_place_choose)
    MapView mMapView;
    @BindView(R.id.recycler_place_choose)
    RecyclerView mRecyclerView;

    /**
     * Passed to the adapter, so the rows change only when this list is edited and
     * notifyDataSetChanged follows.
     */
    private List<PoiInfo> mPlaceList = new ArrayList<>();
    private MapAreaSelectAdapter mMapAreaSelectAdapter;
    private PoiSearch mPoiSearch;
    /**
     * Used both as the search keyword and as the filter that keeps the origin from being listed
     * twice.
     */
    private String mAddress;
    private String mDetails;
    private LatLng mLatLng;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_place_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("地图选点");
    }

    @Override
    public void initView() {
        // Zoom buttons are hidden; previewPlace sets the zoom level itself.
        mMapView.showZoomControls(false);
        configRecycleView(mRecyclerView, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMapAreaSelectAdapter = new MapAreaSelectAdapter(this, mPlaceList);
        mRecyclerView.setAdapter(mMapAreaSelectAdapter);
        mMapAreaSelectAdapter.setOnItemClickListener(new MapAreaSelectAdapter.OnItemSelectedListener() {
            @Override
            public void onItemClicked(View view, int position) {
                previewPlace(position);
            }

            @Override
            public void onItemSelected(View view, int position) {
                // position indexes mPlaceList directly, which holds because the adapter was built
                // on this same list.
                PoiInfo place = mPlaceList.get(position);
                // A place without a location can be previewed but not returned; the user gets a
                // toast and the page stays open.
                if (place.location == null) {
                    ToastUtils.showCenterMsg("数据异常！");
                    return;
                }
                Intent intent = new Intent();
                // The keys mirror the ones read in initData: name goes back as "address" and
                // address as "details". Returning the untouched origin therefore hands back the
                // same values it received.
                intent.putExtra("address", place.name);
                intent.putExtra("details", place.address);
                intent.putExtra("latitude", place.location.latitude);
                intent.putExtra("longitude", place.location.longitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mMapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tapped point has no name; it is listed first, with its coordinates as address.
                PoiInfo place = new PoiInfo();
                place.name = "地图选点";
                // Six decimals; for example, a tap at 39.9151, 116.4039 gives "39.915100,
                // 116.403900".
                place.address = String.format(Locale.getDefault(), "%.6f, %.6f", latLng.latitude, latLng.longitude);
                place.location = latLng;
                // Each tap inserts a new entry, so repeated taps stack at the top and push the
                // origin and search results down one place each.
                mPlaceList.add(0, place);
                previewPlace(0);
                mRecyclerView.scrollToPosition(0);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }

    @Override
    public void initData() {
        mAddress = getIntent().getStringExtra("address");
        mDetails = getIntent().getStringExtra("details");
        // Missing coordinate extras fall back to 0.0, so the origin's location is then 0,0 rather
        // than null.
        mLatLng = new LatLng(getIntent().getDoubleExtra("latitude", 0.0), getIntent().getDoubleExtra("longitude", 0.0));

        // The given point is the first place and the one shown at start.
        PoiInfo origin = new PoiInfo();
        origin.name = mAddress;
        origin.address = mDetails;
        origin.location = mLatLng;
        mPlaceList.add(origin);
        // Shows the origin before any search result arrives.
        previewPlace(0);

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                Log.i(TAG, "onGetPoiResult:" + result.toString());
                // With no matches, the list stays at the origin plus any tapped points.
                if (result.getAllPoi() == null) {
                    return;
                }
                for (PoiInfo poiInfo : result.getAllPoi()) {
                    // Drops results named exactly like the origin, and TextUtils.equals also
                    // counts two nulls as equal. For example, with origin "School" and results
                    // "School" and "School Gate", only "School Gate" is added.
                    if (!TextUtils.equals(poiInfo.name, mAddress)) {
                        // Appended after everything already listed, including points tapped before
                        // the result arrived.
                        mPlaceList.add(poiInfo);
                    }
                }
                mMapAreaSelectAdapter.notifyDataSetChanged();
            }

            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        // An empty or null city from LocationManager falls back to a fixed city name.
        String city = LocationManager.getInstance(getApplicationContext()).getCity();
        if (TextUtils.isEmpty(city)) {
            city = "北京";
        }
        // Without an address there is no keyword, so no search runs and only the origin is listed.
        if (!TextUtils.isEmpty(mAddress)) {
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(mAddress));
        }
    }

    /**
     * Highlights the place and moves the map and its marker to it.
     */
    private void previewPlace(int position) {
        // The highlight is updated even when the place has no location; only the map move is
        // skipped.
        mMapAreaSelectAdapter.setThisPosition(position);
        mMapAreaSelectAdapter.notifyDataSetChanged();
        LatLng latLng = mPlaceList.get(position).location;
        if (latLng == null) {
            return;
        }
        // Removes the previous marker so that at most one is shown.
        mMapView.getMap().clear();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18f);
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Inflated with no parent and then turned into a bitmap for the marker icon.
        View markView = LayoutInflater.from(this).inflate(R.layout.layout_map_area_mark, null);
        mMapView.getMap().addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(markView)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the activity is destroyed before initData ran.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }
}
