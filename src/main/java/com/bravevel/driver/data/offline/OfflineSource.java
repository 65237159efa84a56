/*
 * Contract for offline maps: the OfflineMapManager lifecycle, the user's reminder choice, checking
 * and downloading city packages, listing open cities, and logging a city's details.
 */
package com.bravevel.driver.data.offline;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.bravevel.driver.data.entity.OpenCityEntity;

import java.util.List;

import rx.Observable;

public interface OfflineSource {

    OfflineMapManager getOfflineMapManager();

    void create();

    void destroy();

    //设置TAG 1 暂不提醒
    void setNotRemind();

    //设置TAG 2 稍后提醒
    void setLaterRemind();

    /**
     * Returns true when the offline package reminder should be shown again.
     */
    boolean getIfCheckRemind();

    //本地检测是否没有下载过离线包
    boolean syncIsNotDownloaded(String city);

    //异步下载或暂停
    void asyncDownloadOrPause(String city);

    Observable<List<OpenCityEntity>> getOpenCityList();

    //输出log
    void print(OfflineMapCity city);


}
