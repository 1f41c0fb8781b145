// Stand-in for the Baidu map SDK: makes marker images from views, measured and laid out at their own size.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Keeps the live view instead of drawing it to a bitmap as the Baidu SDK does.
     */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return new BitmapDescriptor(view);
    }
}
