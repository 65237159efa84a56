// Stand-in for the AMap navigation SDK (not served): a callback type; no road data, so it carries nothing.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
