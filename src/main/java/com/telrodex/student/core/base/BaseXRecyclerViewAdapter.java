/*
 * Adapts a list of items to RecyclerView rows through two subclass hooks: getLayoutId gives the
 * row layout, inflated per row, and getHolder wraps the inflated view. Each bind hands the item to
 * the holder's setData and sets a click handler. A row click reaches the listener with the view,
 * the item bound at the time and the row's current position.
 */
package com.telrodex.student.core.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a shared list: subclasses give the row layout and holder; a row click
 * reaches the listener with the row's item and position.
 */
public abstract class BaseXRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    /**
     * The caller's list is used as given. When the caller changes it, the caller must also call a
     * notify method.
     */
    protected List<T> mInfos;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public BaseXRecyclerViewAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    public abstract BaseHolder<T> getHolder(View view);

    public abstract int getLayoutId();

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return getHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        T data = mInfos.get(position);
        // The handler is replaced on every bind and keeps the item from that bind. The position is
        // read at click time, so it follows later moves and is -1 (NO_POSITION) once the row has
        // been removed.
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked at click time, so a listener set after the rows were bound
            // still receives clicks.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, data, holder.getAbsoluteAdapterPosition());
            }
        });
        holder.setData(data);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mInfos == null ? 0 : mInfos.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * The item arrives as an Object, so the listener must cast it to the adapter's type.
         */
        void onItemClick(View view, Object data, int position);
    }
}
