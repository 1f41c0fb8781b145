/*
 * Binds a list of ChildResp to rows through the shared base adapter, which gets its row layout and
 * its holder from the two overrides here. Each holder loads the child's head image into a
 * CircleImageView and shows the nickname.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.bean.resp.ChildResp;
import com.telrodex.student.view.CircleImageView;

import java.util.List;

/**
 * The parent's children, one row each with avatar and nickname; a row click hands its ChildResp
 * to the listener.
 */
public class MineChildAdapter extends BaseXRecyclerViewAdapter<ChildResp> {

    public MineChildAdapter(List<ChildResp> list) {
        super(list);
    }

    @Override
    public BaseHolder<ChildResp> getHolder(View view) {
        return new MineChildHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_child;
    }

    public class MineChildHolder extends BaseHolder<ChildResp> {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MineChildHolder(View view) {
            super(view);
        }

        @Override
        public void setData(ChildResp data) {
            // Runs on every bind, so both views are overwritten for each recycled row. No error
            // image is set here, unlike ChildrenListAdapter; image options are left to
            // GlideEngine.
            GlideEngine.createGlideEngine().loadImage(itemView.getContext(), data.getHeadImg(), imgAvatar);
            tvName.setText(data.getNickName());
        }
    }
}
