// Stand-in for the Baidu map SDK: the coordinate types the map can be set to.
package com.baidu.mapapi;

public enum CoordType {
    /**
     * Only BD09LL here; the Baidu SDK's enum also has GCJ02.
     */
    BD09LL
}
