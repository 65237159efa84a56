/*
 * Serves as the single entry point for address data. It forwards every origin, destination, area,
 * history and camera-center call to the local source, so all of that state lives in the one
 * local-source instance. Only the per-city default-destination list is fetched from the remote
 * source. As a result, reads return an empty stream until the matching setter or history add has
 * run on the local side.
 */
package com.bravevel.driver.data.address;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.address.local.AddressLocalSource;
import com.bravevel.driver.data.address.remote.AddressRemoteSource;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.data.entity.AreaEntity;
import com.bravevel.driver.data.location.AMapManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Scoped as a singleton, so every component that injects the repository shares one instance and
 * sees the same selections.
 */
@Singleton
public class AddressRepository implements AddressSource {

    /**
     * Backs every method except getDestDefaultAddress, holding both the in-memory selections and
     * the database-backed history.
     */
    private final AddressLocalSource mLocalAddressSource;
    /**
     * Consulted for only one call, the default destinations of a city.
     */
    private final AddressRemoteSource mRemoteAddressSource;
    private final AMapManager mAMapManager;

    @Inject
    public AddressRepository(
            AddressLocalSource localAddressSource,
            AddressRemoteSource remoteAddressSource,
            AMapManager AMapManager
    ) {
        mLocalAddressSource = localAddressSource;
        mRemoteAddressSource = remoteAddressSource;
        mAMapManager = AMapManager;
    }

    @Override
    public void setOriginAddress(AddressEntity address) {
        mLocalAddressSource.setOriginAddress(address);
    }

    @Override
    public Observable<AddressEntity> getOriginAddress() {
        // Completes with no item, not an error, until setOriginAddress has stored a non-null
        // address.
        return mLocalAddressSource.getOriginAddress();
    }

    @Override
    public void setDestAddress(AddressEntity address) {
        mLocalAddressSource.setDestAddress(address);
    }

    @Override
    public Observable<AddressEntity> getDestAddress() {
        return mLocalAddressSource.getDestAddress();
    }


    @Override
    public Observable<List<AddressEntity>> getHistoryAddress(String city) {
        // Returns the cached list when the city equals the last one loaded; otherwise it reloads
        // from the database, newest first.
        return mLocalAddressSource.getHistoryAddress(city);
    }

    @Override
    public void addHistoryAddress(AddressEntity addressEntity) {
        mLocalAddressSource.addHistoryAddress(addressEntity);
    }

    @Override
    public void setLastCameraCenter(LatLng latLng) {
        mLocalAddressSource.setLastCameraCenter(latLng);
    }

    @Override
    public Observable<AreaEntity> getOriginArea() {
        return mLocalAddressSource.getOriginArea();
    }

    @Override
    public void setOriginArea(AreaEntity areaEntity) {
        mLocalAddressSource.setOriginArea(areaEntity);
    }

    @Override
    public Observable<AreaEntity> getDestArea() {
        return mLocalAddressSource.getDestArea();
    }

    @Override
    public void setDestArea(AreaEntity areaEntity) {
        mLocalAddressSource.setDestArea(areaEntity);
    }

    @Override
    public Observable<List<AreaEntity>> getHistotyArea(String cityCode) {
        return mLocalAddressSource.getHistotyArea(cityCode);
    }

    @Override
    public void addHistotyArea(AreaEntity areaEntity) {
        mLocalAddressSource.addHistotyArea(areaEntity);
    }

    @Override
    public void clearHistoryArea(String cityName) {
        mLocalAddressSource.clearHistoryArea(cityName);
    }


    @Override
    public Observable<LatLng> getLastCameraCenter() {
        return mLocalAddressSource.getLastCameraCenter();
    }

    /**
     * Subscribers never receive the remote error, so a failed request looks the same as a city
     * with no default destinations.
     */
    @Override
    public Observable<List<AddressEntity>> getDestDefaultAddress(String cityCode) {
        // on a remote error, fall back to an empty list
        return mRemoteAddressSource.getDestDefaultAddress(cityCode)
                .onErrorReturn(throwable -> new ArrayList<>());
    }
}
