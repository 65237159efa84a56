/*
 * Manages AMap offline map packages and the prompt that offers them. It owns an OfflineMapManager,
 * rebuilt on demand after destroy, and uses it to check and start city downloads. It is also that
 * manager's download listener, turning progress and removal callbacks into OfflineEvent posts on
 * the default EventBus. The reminder choice is stored in SP as a flag plus a timestamp, which
 * getIfCheckRemind reads back. The open city list comes straight from OfflineApi.
 */
package com.bravevel.driver.data.offline;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.bravevel.driver.api.OfflineApi;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.entity.OpenCityEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.OfflineEvent;
import com.bravevel.utils.Logger;
import com.bravevel.utils.SP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Singleton
public class OfflineRepository implements OfflineMapManager.OfflineMapDownloadListener, OfflineSource {

    /**
     * Values stored under OFFLINE_REMIND; an absent key reads as 0, which getIfCheckRemind treats
     * as keep reminding.
     */
    private static final int REMIND_LATER = 2;
    private static final int REMIND_NOT = 1;
    private static final String OFFLINE_REMIND = "OFFLINE_REMIND";
    private static final String OFFLINE_TIMESTAMP = "OFFLINE_TIMESTAMP";

    /**
     * Built at field initialization with the application context and this class as listener;
     * destroy() nulls it and getOfflineMapManager() rebuilds it, so callers should use that getter
     * rather than the field.
     */
    OfflineMapManager mOfflineMapManager = new OfflineMapManager(Application.getContext(), this);
    UserRepository mUserRepository;
    OfflineApi mOfflineApi;
    SP mSP;

    @Inject
    public OfflineRepository(UserRepository mUserRepository, OfflineApi mOfflineApi, SP mSP) {
        this.mUserRepository = mUserRepository;
        this.mOfflineApi = mOfflineApi;
        this.mSP = mSP;
    }

    @Override
    public OfflineMapManager getOfflineMapManager() {
        // create() runs first so that a manager destroyed earlier is rebuilt before being
        // returned.
        create();
        return mOfflineMapManager;
    }

    //创建
    @Override
    public void create() {
        if (mOfflineMapManager == null) {
            mOfflineMapManager = new OfflineMapManager(Application.getContext(), this);
        }
    }

    //销毁
    @Override
    public void destroy() {
        if (mOfflineMapManager != null) {
            mOfflineMapManager.destroy();
        }
        // Nulling the field is what lets create() detect a destroyed manager and build a fresh
        // one.
        mOfflineMapManager = null;
    }

    //设置TAG 1 暂不提醒
    @Override
    public void setNotRemind() {
        mSP.put(OFFLINE_REMIND, REMIND_NOT);
    }

    //设置TAG 2 稍后提醒
    @Override
    public void setLaterRemind() {
        mSP.put(OFFLINE_REMIND, REMIND_LATER);
        // The timestamp starts the 24-hour quiet period that getIfCheckRemind measures.
        mSP.put(OFFLINE_TIMESTAMP, System.currentTimeMillis());
    }

    @Override
    public boolean getIfCheckRemind() {
        int reminder = mSP.getInt(OFFLINE_REMIND, 0);
        boolean ifCheck = true;
        switch (reminder) {
            case REMIND_NOT:
                ifCheck = false;
                break;
            case REMIND_LATER:
                // Math.abs means a clock set backwards still yields a positive elapsed time.
                long msec = Math.abs(System.currentTimeMillis() - mSP.getLong(OFFLINE_TIMESTAMP));
                // 24*60*60*1000 is 86,400,000 ms; for example, 20 hours after setLaterRemind this
                // yields false, and 25 hours after it yields true.
                ifCheck = msec <= 24 * 60 * 60 * 1000 ? false : true;
                break;
        }
        return ifCheck;
    }

    //本地检测是否下载过离线包
    @Override
    public boolean syncIsNotDownloaded(String city) {
        Logger.error("-----> city = " + city);
        ArrayList<OfflineMapCity> mList = getOfflineMapManager().getDownloadOfflineMapCityList();
        Logger.error("-----> list.size = " + (mList == null ? 0 : mList.size()));
        for (OfflineMapCity cityItem : mList) {
            Logger.error("-----> cityName = " + cityItem.getCity());
            // Matching is loose: besides equality, a prefix in either direction counts, so
            // "Beijing" matches a downloaded "Beijing City" and the reverse also holds.
            if (cityItem.getCity().equals(city) || (cityItem.getCity().startsWith(city) || city.startsWith(cityItem.getCity()))) {
                return false;
            }
        }
        return true;
    }

    //异步下载或暂停
    @Override
    public void asyncDownloadOrPause(String city) {
        try {
            // Exceptions from the manager are logged and swallowed, so callers get no failure
            // signal.
            getOfflineMapManager().downloadByCityName(city);
        } catch (AMapException e) {
            e.printStackTrace();
            Logger.error("-----> asyncDownloadOrPause出现异常！");
        }
    }

    @Override
    public Observable<List<OpenCityEntity>> getOpenCityList() {
        return mOfflineApi.getOpenCities();
    }

    @Override
    public void print(OfflineMapCity offlineMapCity) {
        if (offlineMapCity == null) {
            Logger.error("为空！！！");
        } else {
            Logger.error("city=" + offlineMapCity.getCity()
                    + "\nurl=" + offlineMapCity.getUrl()
                    + "\nversion=" + offlineMapCity.getVersion()
                    + "\nadcode=" + offlineMapCity.getAdcode()
                    + "\ncode=" + offlineMapCity.getCode()
                    + "\nJianping=" + offlineMapCity.getJianpin()
                    + "\nPinyin=" + offlineMapCity.getPinyin()
                    + "\ncompleteCode=" + offlineMapCity.getcompleteCode()
                    + "\nsize=" + offlineMapCity.getSize()
                    + "\nstate=" + offlineMapCity.getState());
        }
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        Logger.error("onDownload：\nstatus = " + status + "\ncompleteCode = " + completeCode + "\nname = " + downName);
        // Progress posts event code 11, and completion (completeCode 100) posts 12; status is only
        // logged.
        int code = 11;
        if (completeCode == 100) {
            code = 12;
        }
        EventBus.getDefault().post(new OfflineEvent(code));
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        Logger.error("onRemove：\nsuccess = " + success + "\nname = " + name + "\ndescribe = " + describe);
        // Only a successful removal posts an event, with code 10.
        if (success) {
            EventBus.getDefault().post(new OfflineEvent(10));
        }
    }

    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
        // Update checks are only logged and post no event.
        Logger.error("onCheckUpdate：\nhasNew = " + hasNew + "\nname = " + name);
    }
}
