// Stand-in for the Baidu search SDK: receives the answers of a PoiSearch on the main thread.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    /**
     * The SDK's listener also has detail and indoor result callbacks; this stub has only this one.
     */
    void onGetPoiResult(PoiResult result);
}
