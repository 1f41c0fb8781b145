/*
 * Adds a left gap, given in dp, before every item of a horizontal RecyclerView except the one at
 * adapter position 0.
 */
package com.telrodex.student.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的间距（dp），首项左边不留
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            // The gap is converted on each call with the item's density, so 8 at density 3 gives
            // 24 px; the other edges stay 0.
            outRect.left = DensityUtil.dip2px(view.getContext(), space);
        }
    }
}
