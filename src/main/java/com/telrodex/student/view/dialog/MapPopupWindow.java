/*
 * Offers navigation to one destination in whichever of three third-party map apps is installed.
 * The constructor checks each package with isInstalled, hides the row and divider of any app that
 * is missing, and shows a toast and dismisses when none is found. A tap in onClick passes that
 * app's package name to openMapNavigation, which builds the app's own URI scheme and starts it.
 * The destination is treated as Baidu BD09LL coordinates: it is sent as-is to Baidu and passed
 * through convertBaiduToGPS for the other two apps.
 */
package com.telrodex.student.view.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.telrodex.student.R;
import com.telrodex.student.utils.DensityUtil;
import com.telrodex.student.utils.ToastUtils;

/**
 * @类名描述：地图导航
 */
public class MapPopupWindow extends PopupWindow implements View.OnClickListener {
    private final Activity mActivity;
    private final LatLng mLatlng;

    public MapPopupWindow(Activity mActivity, LatLng latLng) {
        this.mActivity = mActivity;
        mLatlng = latLng;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.map_navagation_sheet, null);
        int width = DensityUtil.getScreenWidth(mActivity) * 8 / 8;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        update();

        // These flags record which apps were found and are read only by the none-installed check
        // below.
        boolean isBaidu = false;
        boolean isGeode = false;
        boolean isTencent = false;
        if (!isInstalled("com.baidu.BaiduMap")) {
            view.findViewById(R.id.map_baidu).setVisibility(View.GONE);
            view.findViewById(R.id.map_baidu_line).setVisibility(View.GONE);
        } else {
            isBaidu = true;
        }
        if (!isInstalled("com.autonavi.minimap")) {
            view.findViewById(R.id.map_geode).setVisibility(View.GONE);
            view.findViewById(R.id.map_geode_line).setVisibility(View.GONE);
        } else {
            isGeode = true;
        }
        if (!isInstalled("com.tencent.map")) {
            view.findViewById(R.id.map_tencent).setVisibility(View.GONE);
            view.findViewById(R.id.map_tencent_line).setVisibility(View.GONE);
        } else {
            isTencent = true;
        }

        if (!isBaidu && !isGeode && !isTencent) {
            // The toast tells the user that no supported map app was found on the device.
            ToastUtils.showCenterMsg("请检查本地是否安装地图");
            dismiss();
        }

        // The same package-name strings are used here, in onClick and in openMapNavigation's switch;
        // all three must stay in sync.
        view.findViewById(R.id.map_baidu).setOnClickListener(this);
        view.findViewById(R.id.map_geode).setOnClickListener(this);
        view.findViewById(R.id.map_tencent).setOnClickListener(this);
        view.findViewById(R.id.map_cancel).setOnClickListener(this);
    }

    public void showPopupWindow(View parentView) {
        if (!this.isShowing()) {
            // 在底部显示popwindow
            this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * An app counts as installed when the package manager knows the package name.
     */
    private boolean isInstalled(String name) {
        try {
            // Flag 0 asks for no extra package details; for a package the system does not know,
            // this throws NameNotFoundException, which the catch turns into false.
            mActivity.getPackageManager().getPackageInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开地图导航
     */
    private void openMapNavigation(String type, LatLng latLng, Context context) {
        try {
            Intent intent;
            // The type is a package name that must match a case exactly; any other string starts
            // nothing.
            switch (type) {
                case "com.baidu.BaiduMap":
                    //启动百度地图导航
                    intent = new Intent();
                    // No package or action is set, so the baidumap scheme alone picks the handler;
                    // coord_type=bd09ll declares the unconverted coordinates and mode=driving asks
                    // for a driving route.
                    intent.setData(Uri.parse(
                            "baidumap://map/direction?destination=latlng:" + latLng.latitude + "," + latLng.longitude + "|name:目的地&coord_type=bd09ll&mode=driving"));
                    context.startActivity(intent);
                    break;
                case "com.autonavi.minimap":
                    intent = new Intent();
                    // Restricting the intent to this package keeps the androidamap URI from
                    // resolving to any other app.
                    intent.setPackage("com.autonavi.minimap");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Amap receives the converted coordinates rather than the raw BD09LL ones,
                    // with latitude and longitude as separate dlat and dlon parameters.
                    LatLng convert = convertBaiduToGPS(latLng);
                    intent.setData(Uri.parse("androidamap://route?sourceApplication=" + context.getString(R.string.app_name) +
                            "&dlat=" + convert.latitude + "&dlon=" + convert.longitude + "&dname=目的地" + "&dev=0&t=0"));
                    context.startActivity(intent);
                    //启动高德地图导航
                    break;
                case "com.tencent.map":
                    intent = new Intent();
                    // Tencent also gets converted coordinates, joined as "latitude,longitude" in
                    // tocoord; this URI requests a walk route while Baidu's requests driving.
                    LatLng convert2 = convertBaiduToGPS(latLng);
                    intent.setData(Uri.parse("qqmap://map/routeplan?type=walk" + "&to=" + "目的地" + "&tocoord=" + convert2.latitude + "," + convert2.longitude + "&policy=1" +
                            "&referer=myapp"));
                    context.startActivity(intent);
                    //启动腾讯地图导航
                    break;
            }
        } catch (ActivityNotFoundException ex) {
            ToastUtils.showCenterMsg("未能打开地图导航");
        }
    }

    /**
     * Converts from BD09LL with the Baidu SDK's CoordinateConverter; the result feeds the Amap and
     * Tencent URIs.
     */
    private LatLng convertBaiduToGPS(LatLng latLng) {
        //对百度经纬度(BD09LL)进行坐标转换
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(latLng);
        return converter.convert();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_baidu:
                // The stored destination is passed unchanged, and picking a map app does not
                // dismiss the popup; only cancel does.
                openMapNavigation("com.baidu.BaiduMap", mLatlng, mActivity);
                break;
            case R.id.map_cancel:
                dismiss();
                break;
            case R.id.map_geode:
                openMapNavigation("com.autonavi.minimap", mLatlng, mActivity);
                break;
            case R.id.map_tencent:
                openMapNavigation("com.tencent.map", mLatlng, mActivity);
                break;
        }
    }
}
