/*
 * Base row holder: the constructor binds ButterKnife fields from the row view, and
 * BaseXRecyclerViewAdapter calls setData with the row's item on every bind.
 */
package com.telrodex.student.core.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row of a BaseXRecyclerViewAdapter; binds its views and shows one item.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data);
}
