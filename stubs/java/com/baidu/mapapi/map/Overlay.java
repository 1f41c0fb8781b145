// Stand-in for the Baidu map SDK: something drawn on the map, added by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public class Overlay {
    Overlay() {
    }
}
