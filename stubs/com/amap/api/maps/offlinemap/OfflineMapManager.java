// Stand-in for the AMap offline map SDK (not served): no map server, so a "download" at once records the city as done.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OfflineMapManager {
    static final int SUCCESS = 4;

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String name);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    /** The cities this process has asked for, shared by every manager like the SDK's own store. */
    private static final Map<String, OfflineMapCity> CITIES = new LinkedHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OfflineMapDownloadListener listener;

    /**
     * The context is not kept here, unlike the SDK, which needs it to work.
     */
    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    public void downloadByCityName(String cityName) throws AMapException {
        if (TextUtils.isEmpty(cityName)) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        synchronized (CITIES) {
            OfflineMapCity city = CITIES.get(cityName);
            if (city == null) {
                city = new OfflineMapCity(cityName);
                CITIES.put(cityName, city);
            }
            city.state = SUCCESS;
            city.completeCode = 100;
        }
        if (listener != null) {
            final OfflineMapDownloadListener target = listener;
            handler.post(() -> target.onDownload(SUCCESS, 100, cityName));
        }
    }

    public void updateOfflineCityByName(String cityName) throws AMapException {
        downloadByCityName(cityName);
    }

    /** Downloads finish at once, so there is never one to pause. */
    public void pause() {
    }

    public void remove(String cityName) {
        boolean removed;
        synchronized (CITIES) {
            removed = CITIES.remove(cityName) != null;
        }
        if (listener != null) {
            final boolean success = removed;
            final OfflineMapDownloadListener target = listener;
            handler.post(() -> target.onRemove(success, cityName, success ? "" : "没有该城市"));
        }
    }

    public OfflineMapCity getItemByCityName(String cityName) {
        synchronized (CITIES) {
            return CITIES.get(cityName);
        }
    }

    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        synchronized (CITIES) {
            for (OfflineMapCity city : CITIES.values()) {
                if (city.state == SUCCESS) {
                    list.add(city);
                }
            }
        }
        return list;
    }

    public ArrayList<OfflineMapCity> getDownloadingCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        synchronized (CITIES) {
            for (OfflineMapCity city : CITIES.values()) {
                if (city.state != SUCCESS) {
                    list.add(city);
                }
            }
        }
        return list;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
