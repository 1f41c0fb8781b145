/*
 * Lets the user pick a place and returns it to the caller as "address", "details", "latitude" and
 * "longitude" extras on a RESULT_OK intent. On start it fills the search box with an address from
 * the launching intent or from the current location, then runs a city-scoped POI search. Results
 * refill the list, and tapping a row returns that POI. Two buttons use LocationManager's current
 * fix: one returns it directly, the other opens MapPlaceChooseActivity, whose returned data is
 * passed straight back. The PoiSearch is created in initData and destroyed in onDestroy.
 */
package com.telrodex.student.ui.parent.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.telrodex.student.R;
import com.telrodex.student.core.manager.LocationManager;
import com.telrodex.student.utils.PermissionsUtils;
import com.telrodex.student.utils.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MapSearchAreaActivity extends AppCompatActivity {
  private static final String TAG = "MapSearchAreaActivity";
  /**
   * Shared with the adapter: onGetPoiResult clears and refills this same list object, so it must
   * not be reassigned.
   */
  List<PoiInfo> mSearchInfoList = new ArrayList<>();
  private SearchView mEditMapSearch;
  private PoiSearch mPoiSearch;
  private String mAddress;
  private String mCity;
  private RecyclerView mRecyclerView;
  private LinearLayout mLayoutEmpty;
  private MapSearchAdapter mMapSearchAdapter;
  private RxPermissions mPermissions;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map_search);

    // initView must run first, since initData sets the query on mEditMapSearch and its result
    // listener uses the adapter and empty layout created in initView.
    initView();
    initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the PoiSearch created in initData.
    mPoiSearch.destroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);


    // Any returned intent is passed back unchanged as this activity's RESULT_OK result, whatever
    // the request or result code; a null intent leaves this screen open.
    if (data != null) {
      setResult(Activity.RESULT_OK, data);
      finish();
    }
  }

  public void initView() {

    mEditMapSearch = findViewById(R.id.edit_map_search);
    // SearchView's inner views are looked up by their appcompat ids so the icon, close button,
    // plate and text size can be restyled.
    ImageView searchIcon = mEditMapSearch.findViewById(androidx.appcompat.R.id.search_mag_icon);
    // The hide is posted to the view's queue, so it runs after the current setup pass rather than
    // immediately.
    mEditMapSearch.post(new Runnable() {
      @Override
      public void run() {
        searchIcon.setImageDrawable(null);
        searchIcon.setVisibility(View.GONE);
      }
    });
    ImageView searchCloseIcon = mEditMapSearch.findViewById(androidx.appcompat.R.id.search_close_btn);
    searchCloseIcon.setImageResource(R.mipmap.button_close_black);
    View mSearchPlate = mEditMapSearch.findViewById(androidx.appcompat.R.id.search_plate);
    if (mSearchPlate != null) {
      mSearchPlate.setBackgroundColor(Color.TRANSPARENT);
    }
    TextView textView = mEditMapSearch.findViewById(androidx.appcompat.R.id.search_src_text);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    mLayoutEmpty = findViewById(R.id.layout_empty);
    mRecyclerView = findViewById(R.id.recyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    // The adapter holds mSearchInfoList itself, so changes made to that list show after
    // notifyDataSetChanged.
    mMapSearchAdapter = new MapSearchAdapter(MapSearchAreaActivity.this, mSearchInfoList);
    mRecyclerView.setAdapter(mMapSearchAdapter);
    // Called after the adapter exists, because initListener registers the row listener on it.
    initListener();


  }

  private void initListener() {
    findViewById(R.id.layout_location_me).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Without the permission, the tap only asks for it and returns; the user must tap again
        // once it is granted.
        if (!PermissionsUtils.selfPermissionGranted(MapSearchAreaActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
          requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
          return;
        }

        // With no location fix yet, the tap only asks LocationManager to locate and returns, so a
        // later tap is needed to get a result.
        if (LocationManager.getInstance(getApplicationContext()).getCurrentLatLng() == null) {
          LocationManager.getInstance(getApplicationContext()).getLocation();
          return;
        }
        String address = LocationManager.getInstance(getApplicationContext()).getAddress();
        String addressDetails = LocationManager.getInstance(getApplicationContext()).getAddressDetails();
        double latitude = LocationManager.getInstance(getApplicationContext()).getCurrentLatLng().latitude;
        double longitude = LocationManager.getInstance(getApplicationContext()).getCurrentLatLng().longitude;
        // The launching intent is reused as the result, so the caller's own extras come back along
        // with the location.
        Intent intent = getIntent();
        intent.putExtra("address", address);
        intent.putExtra("details", addressDetails);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    findViewById(R.id.layout_location_select).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!PermissionsUtils.selfPermissionGranted(MapSearchAreaActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
          requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
          return;
        }

        if (LocationManager.getInstance(getApplicationContext()).getCurrentLatLng() == null) {
          LocationManager.getInstance(getApplicationContext()).getLocation();
          return;
        }
        String address = LocationManager.getInstance(getApplicationContext()).getAddress();
        String addressDetails = LocationManager.getInstance(getApplicationContext()).getAddressDetails();
        double latitude = LocationManager.getInstance(getApplicationContext()).getCurrentLatLng().latitude;
        double longitude = LocationManager.getInstance(getApplicationContext()).getCurrentLatLng().longitude;
        // Passes the current location under the same four keys; the chosen place comes back
        // through onActivityResult.
        Intent intent = new Intent(MapSearchAreaActivity.this, MapPlaceChooseActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("details", addressDetails);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivityForResult(intent, 1004);
      }
    });
    findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clickSearch();
      }
    });

    mEditMapSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        clickSearch();
        // Returning false leaves the SearchView's default submit handling in place after the
        // search starts.
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        // Typing alone never searches; only submitting or the search button does.
        return false;
      }
    });

    mMapSearchAdapter.setOnItemClickListener(new MapSearchAdapter.OnItemSelectedListener() {
      @Override
      public void onItemSelected(View view, int position) {
        // A POI with a null location or an out-of-range position ends in the catch, which shows a
        // toast and closes without setting a result.
        try {
          Intent intent = getIntent();
          intent.putExtra("address", mSearchInfoList.get(position).name);
          intent.putExtra("details", mSearchInfoList.get(position).address);
          intent.putExtra("latitude", mSearchInfoList.get(position).location.latitude);
          intent.putExtra("longitude", mSearchInfoList.get(position).location.longitude);
          setResult(RESULT_OK, intent);
          finish();
        } catch (Exception e) {
          ToastUtils.showCenterMsg("数据异常！");
          finish();
        }


      }


    });
  }

  private void clickSearch() {
    // An empty query shows a toast and starts no search.
    if (TextUtils.isEmpty(mEditMapSearch.getQuery().toString())) {
      ToastUtils.showCenterMsg("请输入地址");
      return;
    }
    // Repeats initData's fallback so the search always has a city.
    if (TextUtils.isEmpty(mCity)) {
      mCity = "北京";
    }
    // Results are delivered to the listener registered in initData.
    mPoiSearch.searchInCity((new PoiCitySearchOption())
        .city(mCity)
        .keyword(mEditMapSearch.getQuery().toString()));
  }

  public void initData() {
    mPoiSearch = PoiSearch.newInstance();
    mPermissions = new RxPermissions(this);
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
      public void onGetPoiResult(PoiResult result) {
        Log.i(TAG, "onGetPoiResult:" + result.toString());
        // The list is cleared even when the result has no POIs, so an empty search empties the
        // list and shows the empty layout again.
        mSearchInfoList.clear();
        if (result.getAllPoi() != null) {
          mSearchInfoList.addAll(result.getAllPoi());
        }
        mLayoutEmpty.setVisibility(mSearchInfoList.isEmpty() ? View.VISIBLE : View.GONE);
        // The whole list was replaced, so every row is redrawn.
        mMapSearchAdapter.notifyDataSetChanged();

      }

      public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        Log.i(TAG, "onGetPoiDetailResult:" + result.toString());
      }

      // Results of this older detail type are received and ignored.
      public void onGetPoiDetailResult(PoiDetailResult result) {

      }

      public void onGetPoiIndoorResult(PoiIndoorResult result) {
        Log.i(TAG, "onGetPoiIndoorResult:" + result.toString());
      }
    };
    mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

    // The intent's "address" extra comes first, then LocationManager's current address; if both
    // are empty the box stays empty and no initial search runs.
    mAddress = getIntent().getStringExtra("address");

    if (TextUtils.isEmpty(mAddress)) {
      mAddress = LocationManager.getInstance(getApplicationContext()).getAddress();
    }

    // The city always comes from the current location, with a fixed default when it is unknown, so
    // the first search is scoped to the device's city, not to the passed address.
    mCity = LocationManager.getInstance(getApplicationContext()).getCity();
    if (TextUtils.isEmpty(mCity)) {
      mCity = "北京";
    }

    // Passing false sets the text without submitting, so onQueryTextSubmit does not fire; the
    // search below is started directly.
    mEditMapSearch.setQuery(mAddress, false);


    // mCity has already been given a default, so in effect only mAddress decides whether to
    // search.
    if (!TextUtils.isEmpty(mAddress) && !TextUtils.isEmpty(mCity)) {
      mPoiSearch.searchInCity((new PoiCitySearchOption())
          .city(mCity)
          .keyword(mAddress));
    }

  }

  /**
   * requestEach emits one Permission per requested name. Only a permanent denial acts, sending the
   * user to the app settings through PermissionsUtils.GoToSetting; a grant or a plain denial is
   * just logged, and the location action is not retried.
   */
  private void requestPermission(String... permissions) {
    mPermissions.requestEach(permissions)
        .subscribe(new Consumer<Permission>() {
          @Override
          public void accept(Permission permission) throws Exception {
            if (permission.granted) {
              // 用户已经同意该权限
              Log.i("PermissionsDliog", "READ_PHONE_STATE granted");
            } else if (permission.shouldShowRequestPermissionRationale) {
              // 用户拒绝了该权限，没有选择『不再提醒』（部分机型显示：禁止），向用户提示该权限的重要性。
              Log.i("PermissionsDliog", "READ_PHONE_STATE shouldShowRequestPermissionRationale");
            } else {
              Log.i("PermissionsDliog", "READ_PHONE_STATE ");
              PermissionsUtils.GoToSetting(MapSearchAreaActivity.this);
            }
          }
        });
  }
}
