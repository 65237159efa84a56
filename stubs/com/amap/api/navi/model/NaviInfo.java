// Stand-in for the AMap navigation SDK (not served): what is left of the route being driven.
package com.amap.api.navi.model;

public class NaviInfo {
    private int curStepRetainDistance;
    private String nextRoadName = "";
    private int pathRetainDistance;
    private int pathRetainTime;

    /** Metres to the end of the current step. */
    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public void setCurStepRetainDistance(int curStepRetainDistance) {
        this.curStepRetainDistance = curStepRetainDistance;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName == null ? "" : nextRoadName;
    }

    /** Metres to the destination. */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    /** Seconds to the destination. */
    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int pathRetainTime) {
        this.pathRetainTime = pathRetainTime;
    }

    @Override
    public String toString() {
        return "NaviInfo [pathRetainDistance=" + pathRetainDistance + ", pathRetainTime=" + pathRetainTime
                + ", curStepRetainDistance=" + curStepRetainDistance + "]";
    }
}
