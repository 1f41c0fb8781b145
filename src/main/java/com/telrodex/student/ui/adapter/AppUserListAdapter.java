/*
 * Shows a ranked list of users. Each row shows a 1-based rank number taken from its adapter
 * position, the avatar, the nickname and the total time. A bookmark marks the row whose child id
 * equals the one stored under "current_child_id" in shared preferences. The first two rows colour
 * their time differently from the rest, and the last row hides its divider. datas is the list
 * given to the constructor, and the last-row test reads its size.
 */
package com.telrodex.student.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.bean.resp.RankingResp;
import com.telrodex.student.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AppUserListAdapter extends BaseXRecyclerViewAdapter<RankingResp> {
    private List<RankingResp> datas = new ArrayList<>();

    public AppUserListAdapter(List<RankingResp> list) {
        super(list);
        // The last-row check in setData depends on this reference, so it follows later changes
        // made to this same list object.
        datas = list;
    }

    @Override
    public BaseHolder<RankingResp> getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_app_user;
    }

    public class ViewHolder extends BaseHolder<RankingResp> {
        @BindView(R.id.img_bookmarks)
        ImageView imgBookmarks;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_use_time)
        TextView tvUseTime;
        @BindView(R.id.view_line)
        View viewLine;
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void setData(RankingResp rankingResp) {

            // TextUtils.equals is null-safe, so a missing child id hides the bookmark instead of
            // throwing.
            if (TextUtils.equals(SharedPreferenceHelper.getString(AppContext.getContext(), "current_child_id", ""), rankingResp.getChildId())) {
                imgBookmarks.setVisibility(View.VISIBLE);
            } else {
                imgBookmarks.setVisibility(View.GONE);
            }
            // Position 0 shows "1", position 1 shows "2", and so on.
            tvNumber.setText(String.valueOf(getAbsoluteAdapterPosition() + 1));
            GlideEngine.createGlideEngine().loadImage(itemView.getContext(), rankingResp.getHeadImg(), imgAvatar);
            tvName.setText(rankingResp.getNickName());
            // Positions 0 and 1 (ranks 1 and 2) use color_FFFF9500; position 2 onward uses
            // color_FF007AFF. Both branches set a colour because holders are reused.
            if (getAbsoluteAdapterPosition() > 1 ){
                tvUseTime.setTextColor(itemView.getResources().getColor(R.color.color_FF007AFF));
            }else {
                tvUseTime.setTextColor(itemView.getResources().getColor(R.color.color_FFFF9500));
            }
            tvUseTime.setText(rankingResp.getTotalDate());
            // With five items only position 4 hides the divider; every other row sets it visible
            // again, since a reused holder may have hidden it earlier.
            if (getAbsoluteAdapterPosition() == datas.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
