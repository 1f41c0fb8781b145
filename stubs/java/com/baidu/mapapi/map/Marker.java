// Stand-in for the Baidu map SDK: a marker overlay at a point, with its image and extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private final Bundle extraInfo;
    private final BitmapDescriptor icon;

    Marker(LatLng position, Bundle extraInfo, BitmapDescriptor icon) {
        this.position = position;
        this.extraInfo = extraInfo;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Markers here are made without a title. */
    public String getTitle() {
        return null;
    }
}
