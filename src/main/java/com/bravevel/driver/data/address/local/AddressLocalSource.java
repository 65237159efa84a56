/*
 * Holds the current origin and destination addresses and areas in memory, keeps per-city address
 * and area history in a LitePal database, and stores the last map camera center in SP preferences.
 * Single-value getters emit one item or complete empty, so the matching setter must run first.
 * Each history list is cached together with the city it was loaded for. A getter called with
 * another city reloads from the database, ordered by updateTime descending, and each add method
 * rewrites both the cache and its city key.
 */
package com.bravevel.driver.data.address.local;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.address.AddressSource;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.data.entity.AreaEntity;
import com.bravevel.utils.SP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.litepal.crud.DataSupport;

import rx.Observable;

@Singleton
public class AddressLocalSource implements AddressSource {
    /**
     * Preference keys for the two camera-center coordinates, written as floats by
     * setLastCameraCenter and read back by getLastCameraCenter.
     */
    public static final String LAST_CAMERA_CENTER_LAT = "AddressLocalSource#LAST_CAMERA_CENTER_LAT";
    public static final String LAST_CAMERA_CENTER_LNG = "AddressLocalSource#LAST_CAMERA_CENTER_LNG";

    public static final String COMPANY_ADDRESS = "AddressLocalSource#COMPANY_ADDRESS";
    public static final String HOME_ADDRESS = "AddressLocalSource#HOME_ADDRESS";
    private static final String HISTORY_ADDRESSES = "AddressLocalSource#HISTORY_ADDRESSES";
    /**
     * Cap applied after an add: the new entry goes to index 0, so with 20 stored and one added,
     * subList(0, 20) drops the oldest entry.
     */
    private static final int HISTORY_ADDRESS_COUNT = 20;


    /**
     * Assigned in the constructor and then again by member injection, so the injected value is the
     * one that remains.
     */
    @Inject
    SP mSP;

    private AddressEntity mOriginAddress;
    private AddressEntity mDestAddress;

    private AddressEntity mHomeAddress;
    private AddressEntity mCompanyAddress;

    private AreaEntity mOriginArea;
    private AreaEntity mDestArea;

    /**
     * Cached address history for mLastCity; the two fields are valid only as a pair, and reuse
     * requires both to match.
     */
    private List<AddressEntity> mHistoryAddresses;
    private String mLastCity;

    /**
     * Exact camera center in memory; once it is set, getLastCameraCenter stops reading
     * preferences.
     */
    private LatLng mLastCameraLatlng;

    private ArrayList<AddressEntity> mMyAddresses;

    private AddressEntity mReviseAddress;

    private String mSearchCity;


    /**
     * Cached area history together with the cityName value it was loaded for, kept as a pair like
     * the address cache.
     */
    private List<AreaEntity> mHistoryArea;
    private String mLastCityCode;


    @Inject
    public AddressLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public void setOriginAddress(AddressEntity mOriginAddress) {
        this.mOriginAddress = mOriginAddress;
    }

    @Override
    public Observable<AddressEntity> getOriginAddress() {
        // Emits the address once and completes, or completes with no item when none is set.
        return mOriginAddress != null ? Observable.just(mOriginAddress) : Observable.empty();
    }

    @Override
    public void setDestAddress(AddressEntity mDestAddress) {
        this.mDestAddress = mDestAddress;
    }

    @Override
    public Observable<AddressEntity> getDestAddress() {
        return mDestAddress != null ? Observable.just(mDestAddress) : Observable.empty();
    }

    @Override
    public Observable<List<AddressEntity>> getHistoryAddress(String city) {
        Observable observable;
        // With a cache present, city is dereferenced, so a null city throws here; a different city
        // falls through to a fresh load.
        if (mHistoryAddresses != null && city.equals(mLastCity)) {
            observable = Observable.just(mHistoryAddresses);
        } else {
            mLastCity = city;
            // Sorted newest first, so index 0 is always the most recently used address for the
            // city.
            mHistoryAddresses = DataSupport.order("updateTime desc").where("city=?", mLastCity).find(AddressEntity.class);
            observable = mHistoryAddresses != null ? Observable.just(mHistoryAddresses) : Observable.empty();
        }
        return observable;
    }

    @Override
    public void addHistoryAddress(AddressEntity addressEntity) {
        // Stays true only if no stored entry matched; on a match, timestamps are bumped in place
        // and the list is not saved again.
        boolean saveToDataBase = true;
        // An address without a city is neither saved nor cached.
        if (addressEntity.getCity() != null) {
            try {
                List<AddressEntity> addressEntityList = DataSupport.order("updateTime desc").where("city=?", addressEntity.getCity()).find(AddressEntity.class);
                if (addressEntityList == null)
                    addressEntityList = new ArrayList<>();
                // The tag is cleared and the time stamped before matching, so the stored copy
                // carries the current time.
                addressEntity.setTag(null);
                addressEntity.setUpdateTime(System.currentTimeMillis());
                for (int i = 0; i < addressEntityList.size(); i++) {
                    // Match rule: stored entries without an addressTitle are compared by title,
                    // and all others by addressTitle.
                    if (TextUtils.isEmpty(addressEntityList.get(i).getAddressTitle())) {
                        if (addressEntityList.get(i).getTitle().equals(addressEntity.getTitle())) {
                            ContentValues values = new ContentValues();
                            values.put("updateTime", System.currentTimeMillis());
                            // Updates every row with this title, whatever its city.
                            DataSupport.updateAll(AddressEntity.class, values, "title=?", addressEntity.getTitle());
                            addressEntityList.remove(i);
                            saveToDataBase = false;
                        }
                    } else {
                        if (addressEntityList.get(i).getAddressTitle().equals(addressEntity.getAddressTitle())) {
                            ContentValues values = new ContentValues();
                            values.put("updateTime", System.currentTimeMillis());
                            DataSupport.updateAll(AddressEntity.class, values, "addressTitle=?", addressEntity.getAddressTitle());
                            addressEntityList.remove(i);
                            saveToDataBase = false;
                        }
                    }
                }
                // The new entry is placed first so that the cached list stays in newest-first
                // order.
                addressEntityList.add(0, addressEntity);
                if (addressEntityList.size() > HISTORY_ADDRESS_COUNT) {
                    addressEntityList = addressEntityList.subList(0, HISTORY_ADDRESS_COUNT);
                }

                // The whole trimmed list is written only when the address is new to this city.
                if (saveToDataBase) {
                    DataSupport.saveAll(addressEntityList);
                }
                // The in-memory list replaces the cache, so the next getHistoryAddress for this
                // city needs no query.
                mHistoryAddresses = addressEntityList;
                mLastCity = addressEntity.getCity();
            } catch (Exception e) {
                Log.v("AddressLocalSource", "addHistoryAddress Exception");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLastCameraCenter(LatLng latLng) {
        // Persisted as floats, so precision is reduced after a restart, while the exact LatLng
        // stays cached for this process.
        mSP.putFloat(LAST_CAMERA_CENTER_LAT, (float) latLng.latitude);
        mSP.putFloat(LAST_CAMERA_CENTER_LNG, (float) latLng.longitude);
        mLastCameraLatlng = latLng;
    }

    @Override
    public Observable<AreaEntity> getOriginArea() {
        return mOriginArea != null ? Observable.just(mOriginArea) : Observable.empty();
    }

    @Override
    public void setOriginArea(AreaEntity originArea) {
        this.mOriginArea = originArea;
    }

    @Override
    public Observable<AreaEntity> getDestArea() {
        return mDestArea != null ? Observable.just(mDestArea) : Observable.empty();
    }

    @Override
    public void setDestArea(AreaEntity destArea) {
        this.mDestArea = destArea;
    }

    @Override
    public Observable<List<AreaEntity>> getHistotyArea(String cityName) {
        Observable observable;

        // TextUtils.equals is null-safe, so a null cityName can match a null key and reuse the
        // cache.
        if (mHistoryArea != null && TextUtils.equals(cityName, mLastCityCode)) {
            Log.v("AddressLocalSource", "getHistotyArea mHistoryArea=" + mHistoryArea.size());
            observable = Observable.just(mHistoryArea);
        } else {
            try {
                mLastCityCode = cityName;
                // Newest first, mirroring the address history query.
                mHistoryArea = DataSupport.order("updateTime desc").where("cityName=?", mLastCityCode).find(AreaEntity.class);
                if (mHistoryArea != null) {
                    Log.v("AddressLocalSource", "getHistotyArea DataSupport mHistoryArea=" + mHistoryArea.size());
                    observable = Observable.just(mHistoryArea);
                } else {
                    observable = Observable.empty();
                }
            } catch (Exception e) {
                // A query failure yields an empty stream instead of an error.
                observable = Observable.empty();
            }
        }
        return observable;
    }

    @Override
    public void addHistotyArea(AreaEntity areaEntity) {
        boolean saveToDataBase = true;
        if (areaEntity.getCityName() != null) {
            try {
                List<AreaEntity> areaEntityList = DataSupport.order("updateTime desc").where("cityName=?", areaEntity.getCityName()).find(AreaEntity.class);
                if (areaEntityList == null)
                    areaEntityList = new ArrayList<>();
                areaEntity.setUpdateTime(System.currentTimeMillis());
                for (int i = 0; i < areaEntityList.size(); i++) {
                    // Match rule: areas without a name are compared by areaCityAndName, and named
                    // ones by name.
                    if (TextUtils.isEmpty(areaEntityList.get(i).getName())) {
                        if (areaEntityList.get(i).getAreaCityAndName().equals(areaEntity.getAreaCityAndName())) {
                            ContentValues values = new ContentValues();
                            values.put("updateTime", System.currentTimeMillis());
                            DataSupport.updateAll(AreaEntity.class, values, "areaCityAndName=?", areaEntity.getAreaCityAndName());
                            areaEntityList.remove(i);
                            saveToDataBase = false;
                        }
                    } else {
                        if (areaEntityList.get(i).getName().equals(areaEntity.getName())) {
                            ContentValues values = new ContentValues();
                            values.put("updateTime", System.currentTimeMillis());
                            // Updates every area row with this name, whatever its city.
                            DataSupport.updateAll(AreaEntity.class, values, "name=?", areaEntity.getName());
                            areaEntityList.remove(i);
                            saveToDataBase = false;
                        }
                    }
                }
                areaEntityList.add(0, areaEntity);
                if (areaEntityList.size() > HISTORY_ADDRESS_COUNT) {
                    areaEntityList = areaEntityList.subList(0, HISTORY_ADDRESS_COUNT);
                }

                if (saveToDataBase) {
                    DataSupport.saveAll(areaEntityList);
                }
                mHistoryArea = areaEntityList;
                mLastCityCode = areaEntity.getCityName();
            } catch (Exception e) {
                Log.v("AddressLocalSource", "addHistoryArea Exception");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void clearHistoryArea(String cityName) {
        Log.v("AddressLocalSource", "clearHistoryArea");
        // An empty cityName falls back to the city of the most recent cached area, when one
        // exists.
        if (TextUtils.isEmpty(cityName) && mHistoryArea != null && mHistoryArea.size() > 0) {
            cityName = mHistoryArea.get(0).getCityName();
        }

        try {
            List<AreaEntity> areaEntityList = DataSupport.order("updateTime desc").where("cityName=?", cityName).find(AreaEntity.class);
            if (areaEntityList != null) {
                for (int i = 0; i < areaEntityList.size(); i++) {
                    // Removes all area rows stored for that city.
                    DataSupport.deleteAll(AreaEntity.class, "cityName=?", cityName);
                }
                mHistoryArea.clear();
                // Clearing the cache forces the next getHistotyArea to reload from the database.
                mHistoryArea = null;
                Log.v("AddressLocalSource", "clearHistoryArea end");
            }

        } catch (Exception e) {
            Log.v("AddressLocalSource", "clearHistoryArea Exception");
            e.printStackTrace();
        }
    }

    @Override
    public Observable<LatLng> getLastCameraCenter() {
        Observable<LatLng> observable;
        if (mLastCameraLatlng != null) {
            observable = Observable.just(mLastCameraLatlng);
        } else {
            double lat = mSP.getFloat(LAST_CAMERA_CENTER_LAT);
            double lng = mSP.getFloat(LAST_CAMERA_CENTER_LNG);
            // both coordinates near zero means nothing was stored yet
            if (lat * lat < 0.0000001 && lng * lng < 0.00000001) {
                observable = Observable.empty();
            } else {
                // The rebuilt value is cached, so later reads skip the preferences.
                mLastCameraLatlng = new LatLng(lat, lng);
                observable = Observable.just(mLastCameraLatlng);
            }
        }
        return observable;
    }

    @Override
    public Observable<List<AddressEntity>> getDestDefaultAddress(String cityCode) {
        // Default destinations are supplied only through the remote source.
        return null;
    }
}
