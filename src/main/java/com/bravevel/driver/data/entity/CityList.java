/*
 * Groups AMap offline-map city entries with a downloading count, an update list and loading and
 * pausing flags. The constructors set only the list and, optionally, the count. Other fields keep
 * their defaults of null, 0 or false.
 */
package com.bravevel.driver.data.entity;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.List;

public class CityList {
    public List<OfflineMapCity> list;
    public int downloadingCount;
    public List<OfflineMapCity> updataList;
    public boolean hasLoading;
    public boolean hasPausing;

    public CityList() {
    }

    public CityList(List<OfflineMapCity> list) {
        this.list = list;
    }

    public CityList(List<OfflineMapCity> list, int downloadingCount) {
        this.list = list;
        this.downloadingCount = downloadingCount;
    }
}
