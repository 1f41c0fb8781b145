/*
 * Lists apps with their usage. Each row shows the icon, the name, the total time as text and a
 * progress bar scaled against one maximum shared by all rows. The caller supplies that maximum
 * through setProgressBarMax. The divider is hidden on the last row, judged against the list passed
 * to the constructor.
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
import com.telrodex.student.ui.bean.resp.UseTimeDataResp;

import java.util.List;

/**
 * 应用列表
 */
public class ChildStatisticsAdapter extends BaseXRecyclerViewAdapter<UseTimeDataResp.UseAppListBean> {

    /**
     * Holds the list passed to the constructor; only the last-row test reads it.
     */
    private List<UseTimeDataResp.UseAppListBean> datas;

    public ChildStatisticsAdapter(List<UseTimeDataResp.UseAppListBean> list) {
        super(list);
        datas = list;
    }

    /**
     * 最大使用时长
     */
    private int ProgressBarMax;

    @Override
    public BaseHolder<UseTimeDataResp.UseAppListBean> getHolder(View view) {
        return new ChildStatistics(view);
    }

    public int getProgressBarMax() {
        return ProgressBarMax;
    }

    public void setProgressBarMax(int progressBarMax) {
        ProgressBarMax = progressBarMax;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_child_statistics;
    }

    class ChildStatistics extends BaseHolder<UseTimeDataResp.UseAppListBean> {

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

        public ChildStatistics(View view) {
            super(view);
        }

        @Override
        public void setData(UseTimeDataResp.UseAppListBean useAppListBean) {
            GlideEngine.createGlideEngine().loadImage(itemView.getContext(), useAppListBean.getIcon(), imgAppIcon);

            tvAppName.setText(useAppListBean.getAppName());
            tvUseTime.setText(useAppListBean.getTotalDate());
            appUsageProgress.setMax(getProgressBarMax());
            // getTotalTime() must be integer text, or parseInt throws NumberFormatException.
            // Example: a maximum of 120 and a total of "30" fill a quarter of the bar. ProgressBar
            // clamps a total above the maximum to a full bar.
            appUsageProgress.setProgress(Integer.parseInt(useAppListBean.getTotalTime()));

            // With four items only position 3 hides the divider; the else branch shows it again on
            // reused rows.
            if (getAbsoluteAdapterPosition() == datas.size() - 1) {
//当前项为最后一项
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        }
    }
}
