// Stand-in for the AMap offline map SDK (not served): one city's offline package, as the manager keeps it.
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {
    private final String city;
    int state;
    int completeCode;

    OfflineMapCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    /** 0 downloading, 1 unzipping, 2 waiting, 3 paused, 4 done, 7 new version. */
    public int getState() {
        return state;
    }

    public int getcompleteCode() {
        return completeCode;
    }

    /** No package is fetched, so it has no size. */
    public long getSize() {
        return 0L;
    }

    /**
     * Always empty here, unlike the SDK, which gives the city's codes.
     */
    public String getAdcode() {
        return "";
    }

    public String getCode() {
        return "";
    }

    public String getJianpin() {
        return "";
    }

    public String getPinyin() {
        return "";
    }

    public String getUrl() {
        return "";
    }

    public String getVersion() {
        return "";
    }
}
