/*
 * Renders one app-usage entry per row: icon, label, duration and a formatted creation date.
 * Entries whose app name contains the fixed name tested in setData get a bundled logo, their plain
 * name and no duration. All other entries get their remote icon, a prefixed label and a visible
 * duration. The date line is filled the same way in both cases.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.resp.UseTimeByDayResp;
import com.telrodex.student.utils.DateUtils;

import java.util.List;

public class AppUseTimeByDayAdapter extends BaseXRecyclerViewAdapter<UseTimeByDayResp> {
    public AppUseTimeByDayAdapter(List<UseTimeByDayResp> list) {
        super(list);
    }

    @Override
    public BaseHolder<UseTimeByDayResp> getHolder(View view) {
        return new AppUseTimeByDayHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_use_condition_item;
    }

    public class AppUseTimeByDayHolder extends BaseHolder<UseTimeByDayResp> {
        @BindView(R.id.tv_app_name)
        TextView tvAppName;
        @BindView(R.id.tv_use_time)
        TextView tvUseTime;
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public AppUseTimeByDayHolder(View view) {
            super(view);
        }

        @Override
        public void setData(UseTimeByDayResp useTimeByDayResp) {
            // getAppName() must not be null, because contains is called on it directly.
            if (useTimeByDayResp.getAppName().contains("爱约定")) {
                // The bundled logo is also the error image, so a failed load still shows the same
                // logo.
                Glide.with(itemView.getContext()).load(R.mipmap.logo_aipromise_slices).apply(new RequestOptions()
                        .error(R.mipmap.logo_aipromise_slices))
                        .into(imgAppIcon);
                tvAppName.setText(useTimeByDayResp.getAppName());
                // Visibility is set in both branches because holders are reused: a row once bound
                // to the special entry would otherwise keep its duration hidden.
                tvUseTime.setVisibility(View.GONE);
            } else {
                GlideEngine.createGlideEngine().loadImage(itemView.getContext(), useTimeByDayResp.getIcon(), imgAppIcon);
                // The label is the fixed prefix text followed by the app name.
                tvAppName.setText("使用" + useTimeByDayResp.getAppName());
                tvUseTime.setVisibility(View.VISIBLE);
                tvUseTime.setText(useTimeByDayResp.getUseDate());
            }

            // The creation time is turned into display text by DateUtils.getMyDateLine for every
            // entry, whichever branch ran.
            tvDate.setText(DateUtils.getMyDateLine(useTimeByDayResp.getCreateTime()));
        }
    }
}
