// Stand-in for the Baidu search SDK: a type only here (no detail or indoor search is made).
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
