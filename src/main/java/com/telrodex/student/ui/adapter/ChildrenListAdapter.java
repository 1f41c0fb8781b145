/*
 * Draws one row per child from a list kept by reference, with at most one row shown as selected.
 * setSelect stores the chosen position and redraws everything. onBindViewHolder then fills the
 * avatar and name through ChildrenHolder.setData and styles each row by comparing its position
 * with the stored one. Taps go to the registered listener as adapter positions.
 */
package com.telrodex.student.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.ui.bean.resp.ChildUserInfoResp;
import com.telrodex.student.view.CircleImageView;

import java.util.List;

/**
 * The children of the switch-child sheet on the parent home; the selected one (-1 = none) is
 * highlighted and ticked. A tap reports the row's position.
 */
public class ChildrenListAdapter extends RecyclerView.Adapter<ChildrenListAdapter.ChildrenHolder> {
    private List<ChildUserInfoResp> mList;
    /**
     * Compared with each row's position during binding, so any value outside 0 to size-1 leaves
     * every row unticked and white.
     */
    private int selectedPosition = -1;
    private ChildListAdapter.OnItemClickListener mOnItemClickListener;

    public ChildrenListAdapter(List<ChildUserInfoResp> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(ChildListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Redraws all rows, so the row losing the selection and the row gaining it are both rebound.
     * For example, moving from 2 to 0 ticks row 0 and turns row 2 back to white.
     */
    public void setSelect(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChildrenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children_list, parent, false);
        return new ChildrenHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildrenHolder holder, int position) {
        holder.setData(mList.get(position));
        boolean selected = position == selectedPosition;
        // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned whether a row
        // is selected or not.
        holder.imgSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.color_ffe0efff : R.color.white));
        // The position is read at tap time rather than taken from the bound position, so it
        // follows any moves since binding. It is RecyclerView.NO_POSITION (-1) while the row is
        // being removed. With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public class ChildrenHolder extends BaseHolder<ChildUserInfoResp> {
        @BindView(R.id.img_children_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_children_name)
        TextView tvName;
        @BindView(R.id.img_children_select)
        ImageView imgSelect;

        public ChildrenHolder(View view) {
            super(view);
        }

        @Override
        public void setData(ChildUserInfoResp data) {
            // The default child avatar is shown when the head image fails to load.
            Glide.with(itemView.getContext()).load(data.getHeadImg()).apply(new RequestOptions().error(R.mipmap.avatar_normal_child)).into(imgAvatar);
            tvName.setText(data.getNickName());
        }
    }
}
