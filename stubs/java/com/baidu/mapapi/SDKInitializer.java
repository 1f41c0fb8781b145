// Stand-in for the Baidu map SDK: keeps the coordinate type the app sets for the map.
package com.baidu.mapapi;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    /**
     * Only stores the type, which nothing here reads; the Baidu SDK applies it to map coordinates.
     */
    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
