/*
 * Renders per-app usage rows from UseStatisticsResq.AppListBean items through the base adapter,
 * with this class giving the layout and the holder. A caller stores one maximum with
 * setProgressBarMax, and every holder bound afterwards scales its bar against it. Each row also
 * parses its numeric total, shows the text total, and hides the divider of the last item.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.resp.UseStatisticsResq;

import java.util.List;

/**
 * The parent home's statistics card: one app per row with its icon, name, total time as text and a
 * bar of its total time against the shared maximum.
 */
public class UseStatisticsAdapter extends BaseXRecyclerViewAdapter<UseStatisticsResq.AppListBean> {

    /**
     * Set before the rows are refreshed; until then it is 0 and every bar is drawn empty.
     */
    private int progressBarMax;

    public UseStatisticsAdapter(List<UseStatisticsResq.AppListBean> list) {
        super(list);
    }

    /**
     * Does not refresh any rows; rows bound before this call keep their old scale until they are
     * bound again.
     */
    public void setProgressBarMax(int progressBarMax) {
        this.progressBarMax = progressBarMax;
    }

    @Override
    public BaseHolder<UseStatisticsResq.AppListBean> getHolder(View view) {
        return new UseStatisticsHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_use_statistics;
    }

    class UseStatisticsHolder extends BaseHolder<UseStatisticsResq.AppListBean> {
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.tv_app_name)
        TextView tvAppName;
        @BindView(R.id.app_usage_progress)
        ProgressBar appUsageProgress;
        @BindView(R.id.tv_use_time)
        TextView tvUseTime;
        @BindView(R.id.view_line)
        View viewLine;

        public UseStatisticsHolder(View view) {
            super(view);
        }

        @Override
        public void setData(UseStatisticsResq.AppListBean appListBean) {
            GlideEngine.createGlideEngine().loadImage(itemView.getContext(), appListBean.getIcon(), imgAppIcon);
            tvAppName.setText(appListBean.getAppName());
            tvUseTime.setText(appListBean.getTotalDate());
            // getTotalTime is a decimal integer string, as the home fragment sums it the same way.
            appUsageProgress.setMax(progressBarMax);
            appUsageProgress.setProgress(Integer.parseInt(appListBean.getTotalTime()));
            // No divider under the last row.
            viewLine.setVisibility(getAbsoluteAdapterPosition() == mInfos.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
