/*
 * RecyclerView adapter over a list of ChildResp that marks at most one row as selected and reports
 * row clicks by position through OnItemClickListener. The selection is a single index: setSelect
 * stores it and redraws every row, and onBindViewHolder shows imgSelect only on the row whose
 * position equals it. The adapter never changes the selection itself, so a click shows no mark
 * until the listener calls setSelect.
 */
package com.telrodex.student.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.ui.bean.resp.ChildResp;
import com.telrodex.student.view.CircleImageView;

import java.util.List;

/**
 * Children of the parent account, one of which can be marked as chosen (-1 = none).
 */
public class ChildListAdapter extends RecyclerView.Adapter<ChildListAdapter.ChildHolder> {
    /**
     * Stored by reference, and null is allowed; getItemCount then reports 0, so no row is ever
     * bound.
     */
    private List<ChildResp> mList;
    /**
     * Not adjusted when the list changes, so an index outside the list marks no row.
     */
    private int selectedPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    public ChildListAdapter(List<ChildResp> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setSelect(int position) {
        selectedPosition = position;
        // A full redraw, so both the old row and the new row update their marks.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_select, parent, false);
        return new ChildHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
        holder.setData(mList.get(position));
        // INVISIBLE rather than GONE keeps the mark's space in the row layout whether or not the
        // row is selected.
        holder.imgSelect.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after rows move. It is RecyclerView.NO_POSITION (-1) when the
                // holder is no longer in the adapter.
                mOnItemClickListener.OnItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public class ChildHolder extends BaseHolder<ChildResp> {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_select)
        ImageView imgSelect;

        public ChildHolder(View view) {
            super(view);
        }

        @Override
        public void setData(ChildResp data) {
            // A failed image load shows avatar_normal_child instead.
            Glide.with(itemView.getContext()).load(data.getHeadImg()).apply(new RequestOptions().error(R.mipmap.avatar_normal_child)).into(imgAvatar);
            tvName.setText(data.getNickName());
        }
    }
}
