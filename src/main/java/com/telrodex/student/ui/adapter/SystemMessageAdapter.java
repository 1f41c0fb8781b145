/*
 * Shows arrival and departure notices in a list built on the project's base adapter, reusing the
 * safety strap row layout. The base adapter asks for the layout id and a holder per row. Each
 * holder's setData fills the row and attaches the tap and long-press listeners, which forward to
 * the OnClickInterface kept from construction.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.resp.DiscoveryDataResp;
import com.telrodex.student.utils.DateUtils;
import com.telrodex.student.view.CircleImageView;

import java.util.List;

public class SystemMessageAdapter extends BaseXRecyclerViewAdapter<DiscoveryDataResp> {
    /**
     * Used by every holder's listeners, so a null callback given to the constructor makes the
     * first tap or long press throw.
     */
    private OnClickInterface mOnClickInterface;

    public SystemMessageAdapter(List<DiscoveryDataResp> list, OnClickInterface onClickInterface) {
        super(list);
        this.mOnClickInterface = onClickInterface;
    }

    @Override
    public BaseHolder<DiscoveryDataResp> getHolder(View v) {
        return new SystemMessageHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_safety_strap_item;
    }
    //点击/长按
    public interface OnClickInterface {

        void onLongClickItem(View view, String findId);

        void onClickItem(DiscoveryDataResp resp);
    }
    class SystemMessageHolder extends BaseHolder<DiscoveryDataResp> {

        @BindView(R.id.layout_safety_strap_info)
        LinearLayout layoutSafetyStrapInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;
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

        public SystemMessageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(DiscoveryDataResp data) {
            // Fills the time, child avatar and name the same way as the notice branch of
            // MultiListAdapter.
            tvTime.setText(DateUtils.convert1(data.getCreateTime()));
            //孩子资料
            GlideEngine.createGlideEngine().loadImage(itemView.getContext(), data.getChildImg(), imgChildAvatar);
            tvChildName.setText(data.getChildName());

            // isRead 0 shows the unread dot and any other value hides it; both branches are needed
            // because holders are reused.
            if (data.getIsRead() == 0) {
                imgUnread.setVisibility(View.VISIBLE);
            } else {
                imgUnread.setVisibility(View.GONE);
            }

            // Only sub type 2 counts as an arrival; every other value is labeled a departure.
            if (data.getSubType() == 2) {
                tvMessageDate.setText("到达通知");
            } else {
                tvMessageDate.setText("离开通知");
            }
            tvMessage.setText(data.getContent());
            //长按监听
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnClickInterface.onLongClickItem(layoutSafetyStrapInfo, data.getFindId());
                    return true;
                }
            });

            //点击监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickInterface.onClickItem(data);
                }
            });
        }
    }
}
