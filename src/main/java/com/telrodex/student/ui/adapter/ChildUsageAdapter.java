/*
 * Renders one usage entry per row: icon, label, duration and a formatted time. Entries whose app
 * name contains the fixed name tested in setData show a bundled logo and their plain name. All
 * other entries load their remote icon and get a fixed suffix after the name. The duration and
 * time are set the same way for every entry.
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

public class ChildUsageAdapter extends BaseXRecyclerViewAdapter<UseTimeByDayResp> {
    public ChildUsageAdapter(List<UseTimeByDayResp> list) {
        super(list);
    }

    @Override
    public BaseHolder<UseTimeByDayResp> getHolder(View view) {
        return new ChildUsageHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_child_usage;
    }

    class ChildUsageHolder extends BaseHolder<UseTimeByDayResp> {
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.tv_app_name)
        TextView tvAppName;
        @BindView(R.id.tv_use_time)
        TextView tvUseTime;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ChildUsageHolder(View view) {
            super(view);
        }

        @Override
        public void setData(UseTimeByDayResp useTimeByDayResp) {
            // getAppName() must not be null, since contains is called on it.
            if (useTimeByDayResp.getAppName().contains("爱约定")) {
                // The same bundled logo is the error image, so a failed load still shows it.
                Glide.with(itemView.getContext()).load(R.mipmap.logo_aipromise_slices).apply(new RequestOptions()
                        .error(R.mipmap.logo_aipromise_slices))
                        .into(imgAppIcon);
                tvAppName.setText(useTimeByDayResp.getAppName());
            } else {
                GlideEngine.createGlideEngine().loadImage(itemView.getContext(), useTimeByDayResp.getIcon(), imgAppIcon);
                // The label is the app name followed by a space and the fixed suffix text.
                tvAppName.setText(useTimeByDayResp.getAppName() + " 使用了");
            }
            tvTime.setText(DateUtils.getMyDateLine(useTimeByDayResp.getCreateTime()));
            // The duration is never hidden here, so no visibility reset is needed when a holder is
            // reused.
            tvUseTime.setText(useTimeByDayResp.getUseDate());
        }
    }
}
