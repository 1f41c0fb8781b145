/*
 * Adds space pixels above every list row except the one at adapter position 0, so rows get equal
 * gaps and there is none at the top or bottom edge.
 */
package com.telrodex.student.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given number of pixels between the rows of a list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first row keeps no gap above it.
        if (parent.getChildAdapterPosition(view) > 0) {
            // A row being removed reports position -1, so it also gets no top gap.
            outRect.top = space;
        }
    }
}
