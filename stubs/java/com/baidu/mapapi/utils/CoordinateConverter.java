// Stand-in for the Baidu map SDK: converts a point from a source coordinate type to the map's BD09LL.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        /**
         * The SDK's CoordType also has GPS and COMMON; this stub has only BD09LL.
         */
        BD09LL
    }

    private CoordType from;
    private LatLng coord;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    /** BD09LL is the map's own type, so its points come back as they are; null if no source type was set. */
    public LatLng convert() {
        return from == CoordType.BD09LL ? coord : null;
    }
}
