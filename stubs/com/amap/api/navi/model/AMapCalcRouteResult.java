// Stand-in for the AMap navigation SDK (not served): the outcome of a route calculation.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeId;

    public AMapCalcRouteResult(int errorCode, int[] routeId) {
        this.errorCode = errorCode;
        this.routeId = routeId;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public int[] getRouteid() {
        return routeId;
    }
}
