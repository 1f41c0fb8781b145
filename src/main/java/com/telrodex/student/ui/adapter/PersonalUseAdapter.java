/*
 * Shows one row per AppInfoListBean through the base adapter, with this class supplying the row
 * layout and the holder. The holder loads the icon, writes the app name and the readable duration
 * text, and hides the divider under the final row by comparing its position with the size of the
 * adapter's mInfos list.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.req.PersonalUseReq;

import java.util.List;

/**
 * 应用使用时长列表：图标、应用名、使用时长
 */
public class PersonalUseAdapter extends BaseXRecyclerViewAdapter<PersonalUseReq.AppInfoListBean> {

    public PersonalUseAdapter(List<PersonalUseReq.AppInfoListBean> list) {
        super(list);
    }

    @Override
    public BaseHolder<PersonalUseReq.AppInfoListBean> getHolder(View view) {
        return new PersonalUseHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_personal_use_item;
    }

    public class PersonalUseHolder extends BaseHolder<PersonalUseReq.AppInfoListBean> {
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.tv_app_name)
        TextView tvAppName;
        @BindView(R.id.tv_use_time)
        TextView tvUseTime;
        @BindView(R.id.view_line)
        View viewLine;

        public PersonalUseHolder(View view) {
            super(view);
        }

        @Override
        public void setData(PersonalUseReq.AppInfoListBean appInfoListBean) {
            GlideEngine.createGlideEngine().loadImage(itemView.getContext(), appInfoListBean.getIcon(), imgAppIcon);
            tvAppName.setText(appInfoListBean.getAppName());
            // Shows totalDate, the display text; the numeric totalTime is not used by this row.
            tvUseTime.setText(appInfoListBean.getTotalDate());
            // For example, with five apps only position 4 loses its divider. Both branches set
            // visibility because holders are recycled between positions.
            if (getAbsoluteAdapterPosition() == mInfos.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
