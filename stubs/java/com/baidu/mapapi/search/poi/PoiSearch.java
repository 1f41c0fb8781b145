// Stand-in for the Baidu search SDK: searches the places in places.json (beside this class) by city and
// keyword (contained in the name or address, case-insensitive), and answers on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false, and sends no answer, when destroyed or when the city or keyword is missing. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option.city == null || option.keyword == null) {
            return false;
        }
        String city = cityName(option.city);
        String keyword = option.keyword.trim().toLowerCase(Locale.ROOT);
        final List<PoiInfo> found = new ArrayList<>();
        // The places come from the bundled file, which is read and parsed again on every call. The
        // SDK sends the search to Baidu's online service instead.
        for (PoiInfo place : loadPlaces()) {
            if (cityName(place.city).equals(city)
                    && (place.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || place.address.toLowerCase(Locale.ROOT).contains(keyword))) {
                found.add(place);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    // "北京" and "北京市" name the same city.
    private static String cityName(String city) {
        String name = city.trim().toLowerCase(Locale.ROOT);
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static List<PoiInfo> loadPlaces() {
        try (InputStream in = PoiSearch.class.getResourceAsStream("places.json")) {
            if (in == null) {
                throw new IllegalStateException("places.json not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<PoiInfo> places = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiInfo place = new PoiInfo();
                place.name = o.getString("name");
                place.address = o.getString("address");
                place.city = o.getString("city");
                place.location = new LatLng(o.getDoubleValue("lat"), o.getDoubleValue("lng"));
                places.add(place);
            }
            return places;
        } catch (IOException e) {
            throw new IllegalStateException("places.json unreadable", e);
        }
    }
}
