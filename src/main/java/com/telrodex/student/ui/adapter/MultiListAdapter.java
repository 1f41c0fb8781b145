/*
 * Shows a mixed list of discovery records, drawing weekly and monthly reports with one row layout
 * and arrival or departure notices with another. getItemViewType maps each record's sub type to a
 * view type, and onCreateViewHolder inflates the matching layout. onBindViewHolder then branches
 * again on the sub type to fill the holder, so both switches must stay in step. The list passed in
 * is kept by reference and read by position, and taps and long presses go out through
 * OnClickInterface.
 */
package com.telrodex.student.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrodex.student.R;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.resp.DiscoveryDataResp;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.DateUtils;
import com.telrodex.student.view.CircleImageView;

import java.util.List;

/**
 * 描述：不同类型Item的适配器
 */

public class MultiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; ONE and TWO share the report layout, THREE uses
     * the safety strap layout.
     */
    private final int TYPE_ONE = 1; //周报
    private final int TYPE_TWO = 2; //月报
    private final int TYPE_THREE = 3; //安全带


    private Context context;
    /**
     * Held by reference, not copied; getItemCount and the bind step read it directly, so caller
     * changes show once the adapter is notified.
     */
    private List<DiscoveryDataResp> datas;
    //数据操作接口
    private OnClickInterface mOnClickInterface;

    public MultiListAdapter(Context context, List<DiscoveryDataResp> datas, OnClickInterface mOnClickInterface) {
        this.context = context;
        this.datas = datas;
        this.mOnClickInterface = mOnClickInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the base value, which is 0 in RecyclerView.Adapter. The switch keeps that
        // value for any sub type it does not list, such as 3, and the default branch of
        // onCreateViewHolder then gives it a SafetyStrapHolder.
        int viewType = super.getItemViewType(position);
        DiscoveryDataResp item = datas.get(position);
        switch (item.getSubType()) {
            case 0://周报
                viewType = TYPE_ONE;
                break;
            case 1://月报
                viewType = TYPE_TWO;
                break;
            case 2://到达通知
                viewType = TYPE_THREE;
            default:
                break;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ONE:
            case TYPE_TWO: {
                View layoutReport = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_item, parent, false);
                holder = new ReportHolder(layoutReport);
                break;
            }
            case TYPE_THREE:
            // Catches view type 0, which comes from sub type 3 or any unlisted sub type, so every
            // record gets a holder.
            default: {
                View layoutSafetyStrap = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_safety_strap_item, parent, false);
                holder = new SafetyStrapHolder(layoutSafetyStrap);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType having picked the layout from the same sub type:
        // 0 or 1 gives a ReportHolder, 2 or 3 gives a SafetyStrapHolder.
        DiscoveryDataResp dataResp = datas.get(position);
        switch (dataResp.getSubType()) {
            case 0:
            case 1: {
                //周月报
                ReportHolder reportHorlder = (ReportHolder) holder;
                reportHorlder.tvTime.setText(DateUtils.convert1(dataResp.getCreateTime()));
                if (dataResp.getSubType() == 0) {
                    //周报
                    reportHorlder.tvTitle.setText("周报");
                    // Weekly rows show the week span as two converted dates joined by a hyphen.
                    // Monthly rows show the month number followed by the month character, so 5
                    // gives 5月.
                    reportHorlder.tvReportDate.setText(DateUtils.convert(dataResp.getWeekBegin()) + "-" + DateUtils.convert(dataResp.getWeekEnd()));
                } else {
                    //月报
                    reportHorlder.tvTitle.setText("月报");
                    reportHorlder.tvReportDate.setText(dataResp.getMonth() + "月");
                }
                // isRead 0 means unread and shows the dot; any other value hides it. Both branches
                // are needed because a recycled holder keeps the state of the last row it showed.
                if (dataResp.getIsRead() == 0) {
                    reportHorlder.imgUnread.setVisibility(View.VISIBLE);
                } else {
                    reportHorlder.imgUnread.setVisibility(View.GONE);
                }
                //孩子资料
                GlideEngine.createGlideEngine().loadImage(context, dataResp.getChildImg(), reportHorlder.imgChildAvatar);
                reportHorlder.tvChildName.setText(dataResp.getChildName());

                reportHorlder.tvUseAllTimeLong.setText(dataResp.getTotalTime());
                reportHorlder.tvUseDateLong.setText(dataResp.getAverageTime());
                reportHorlder.tvAlwaysUseTimeLong.setText(dataResp.getContinuousTime());

                // Reads back the raw strings just set and replaces each one with the styled text
                // from AppUtils.setSpannable.
                reportHorlder.tvUseAllTimeLong.setText(AppUtils.setSpannable(reportHorlder.tvUseAllTimeLong.getText().toString()));
                reportHorlder.tvUseDateLong.setText(AppUtils.setSpannable(reportHorlder.tvUseDateLong.getText().toString()));
                reportHorlder.tvAlwaysUseTimeLong.setText(AppUtils.setSpannable(reportHorlder.tvAlwaysUseTimeLong.getText().toString()));

                // Listeners are set on every bind so a recycled row fires with its current record.
                // Returning true consumes the long press.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnClickInterface.onLongClickItem(reportHorlder.layoutReportInfo, dataResp.getFindId());
                        return true;
                    }
                });
                break;
            }
            case 2:
            case 3: {
                //到达/离开通知
                SafetyStrapHolder safetyStrapHolder = (SafetyStrapHolder) holder;
                safetyStrapHolder.tvTime.setText(DateUtils.convert1(dataResp.getCreateTime()));
                //孩子资料
                GlideEngine.createGlideEngine().loadImage(context, dataResp.getChildImg(), safetyStrapHolder.imgChildAvatar);
                safetyStrapHolder.tvChildName.setText(dataResp.getChildName());

                if (dataResp.getIsRead() == 0) {
                    safetyStrapHolder.imgUnread.setVisibility(View.VISIBLE);
                } else {
                    safetyStrapHolder.imgUnread.setVisibility(View.GONE);
                }

                if (dataResp.getSubType() == 2) {
                    safetyStrapHolder.tvMessageDate.setText("到达通知");
                } else {
                    safetyStrapHolder.tvMessageDate.setText("离开通知");
                }
                safetyStrapHolder.tvMessage.setText(dataResp.getContent());

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnClickInterface.onLongClickItem(safetyStrapHolder.layoutSafetyStrapInfo, dataResp.getFindId());
                        // Unlike the report branch, a long press on a notice also redraws the
                        // whole list right after the callback.
                        notifyDataSetChanged();
                        return true;
                    }
                });
                break;
            }
            // Other sub types bind no fields and get no long-press listener, though the click
            // listener below is still attached.
            default:
                break;
        }

        // The click listener is shared by all branches and hands the whole record to the callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickInterface.onClickItem(dataResp);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    //点击/长按
    public interface OnClickInterface {

        /**
         * Receives the row's info layout and the record's findId.
         */
        void onLongClickItem(View view, String findId);

        void onClickItem(DiscoveryDataResp resp);
    }

    /**
     * Holder for weekly and monthly report rows; ButterKnife.bind fills the annotated fields from
     * itemView in the constructor, so they are ready before onBindViewHolder runs.
     */
    class ReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_report_info)
        LinearLayout layoutReportInfo;
        @BindView(R.id.img_child_avatar)
        CircleImageView imgChildAvatar;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.img_unread)
        ImageView imgUnread;
        @BindView(R.id.tv_report_date)
        TextView tvReportDate;
        @BindView(R.id.tv_use_all_time_long)
        TextView tvUseAllTimeLong;
        @BindView(R.id.tv_use_date_long)
        TextView tvUseDateLong;
        @BindView(R.id.tv_always_use_time_long)
        TextView tvAlwaysUseTimeLong;

        public ReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for arrival and departure notice rows, bound the same way from the safety strap
     * layout.
     */
    class SafetyStrapHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_safety_strap_info)
        LinearLayout layoutSafetyStrapInfo;
        @BindView(R.id.img_child_avatar)
        CircleImageView imgChildAvatar;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.img_unread)
        ImageView imgUnread;
        @BindView(R.id.tv_message_date)
        TextView tvMessageDate;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        public SafetyStrapHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
