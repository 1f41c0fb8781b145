// Stand-in for the Baidu map SDK: a marker image, kept here as the view it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    /**
     * Keeps the view itself, where the Baidu SDK's descriptor holds a Bitmap.
     */
    private final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
