// Stand-in for the lljjcoder city picker (com.lljjcoder.style.citypickerview): instead of wheels,
// three list dialogs in turn (province, city, district) over the small place list in
// com/lljjcoder/citywheel/cities.json. Tapping an item goes on to the next level; the district
// pick reaches OnCityItemClickListener.onSelected.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private Context context;
    private JSONArray provinces;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        if (provinces != null) {
            return;
        }
        try (InputStream in = CityConfig.class.getResourceAsStream("cities.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            provinces = new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("city list not readable", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("call init(Context) first");
        }
        final JSONArray list = provinces;
        choose("选择省份", names(list), config.getDefaultProvinceName(), p -> {
            final JSONObject province = list.optJSONObject(p);
            final JSONArray cities = province.optJSONArray("cities");
            choose("选择城市", names(cities), config.getDefaultCityName(), c -> {
                final JSONObject city = cities.optJSONObject(c);
                final List<String> districts = names(city.optJSONArray("districts"));
                choose("选择区县", districts, config.getDefaultDistrict(), d -> {
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(province.optString("name")),
                                new CityBean(city.optString("name")),
                                new DistrictBean(districts.get(d)));
                    }
                });
            });
        });
    }

    private interface Next {
        void picked(int index);
    }

    // Names of a level: provinces and cities are objects with a "name", districts plain strings.
    private static List<String> names(JSONArray level) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < level.length(); i++) {
            Object o = level.opt(i);
            names.add(o instanceof JSONObject ? ((JSONObject) o).optString("name") : String.valueOf(o));
        }
        return names;
    }

    private void choose(String defaultTitle, List<String> items, String preset, final Next next) {
        ArrayAdapter<String> adapter;
        if (hasLayout(config.getCustomItemLayout()) && config.getCustomItemTextViewId() != 0) {
            adapter = new ArrayAdapter<>(context, config.getCustomItemLayout(),
                    config.getCustomItemTextViewId(), items);
        } else {
            adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice, items);
        }
        String title = TextUtils.isEmpty(config.getTitle()) ? defaultTitle : config.getTitle();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setSingleChoiceItems(adapter, items.indexOf(preset), (dialog, which) -> {
                    dialog.dismiss();
                    next.picked(which);
                })
                .setNegativeButton("取消", null);
        if (config.getTitleTextColor() != null || config.getTitleBackgroundColor() != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, pad);
            if (config.getTitleTextColor() != null) {
                titleView.setTextColor(Color.parseColor(config.getTitleTextColor()));
            }
            if (config.getTitleBackgroundColor() != null) {
                titleView.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColor()));
            }
            builder.setCustomTitle(titleView);
        } else {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        if (!TextUtils.isEmpty(config.getLineColor())) {
            ListView listView = dialog.getListView();
            listView.setDivider(new ColorDrawable(Color.parseColor(config.getLineColor())));
            listView.setDividerHeight(1);
        }
        dialog.show();
    }

    // The custom item layout is an app resource that may be missing; then the platform's is used.
    private boolean hasLayout(int layoutId) {
        if (layoutId == 0) {
            return false;
        }
        try {
            context.getResources().getResourceName(layoutId);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
