/*
 * Constructs the grid from a span count, orientation and reverse flag passed straight to
 * GridLayoutManager.
 */
package com.telrodex.student.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for a RecyclerView that wraps its content inside a scrolling page: it measures all of
 * its rows (GridLayoutManager auto-measures) and leaves scrolling to the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the list from scrolling vertically, so a surrounding scroll view
        // handles the gesture.
        return false;
    }
}
