// Stand-in for the Baidu map SDK: the outline of a circle overlay.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int width;
    public final int color;

    public Stroke(int width, int color) {
        this.width = width;
        this.color = color;
    }
}
