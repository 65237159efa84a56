/*
 * Implements the address source contract without any remote data: each setter and adder discards
 * its argument, and the address getters return Observable.empty(), which completes at once without
 * emitting an item. The class is a singleton, so injection shares one instance.
 */
package com.bravevel.driver.data.address.remote;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.api.CommonApi;
import com.bravevel.driver.data.address.AddressSource;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.data.entity.AreaEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AddressRemoteSource implements AddressSource {

    private CommonApi mCommonApi;

    /**
     * Needs no arguments, so the injection graph can build it directly; singleton scope hands out
     * that same instance each time.
     */
    @Inject
    public AddressRemoteSource() {
    }

    @Override
    public void setOriginAddress(AddressEntity address) {

    }

    @Override
    public Observable<AddressEntity> getOriginAddress() {
        // Subscribers receive completion with no onNext, so any combining operator sees this
        // source as contributing nothing.
        return Observable.empty();
    }

    @Override
    public void setDestAddress(AddressEntity address) {

    }

    @Override
    public Observable<AddressEntity> getDestAddress() {
        return Observable.empty();
    }

    @Override
    public Observable<List<AddressEntity>> getHistoryAddress(String city) {
       return Observable.empty();
    }

    @Override
    public void addHistoryAddress(AddressEntity addressEntity) {
    }

    @Override
    public void setLastCameraCenter(LatLng latLng) {

    }
    @Override
    public Observable<LatLng> getLastCameraCenter() {
        return null;
    }

    @Override
    public Observable<AreaEntity> getOriginArea() {
        return null;
    }

    @Override
    public void setOriginArea(AreaEntity area) {

    }

    @Override
    public Observable<AreaEntity> getDestArea() {
        return null;
    }
    @Override
    public void setDestArea(AreaEntity area) {

    }

    @Override
    public Observable<List<AreaEntity>> getHistotyArea(String city) {
        return null;
    }

    @Override
    public void addHistotyArea(AreaEntity entity) {

    }

    @Override
    public void clearHistoryArea(String city) {

    }


    /**
     * The city argument is ignored, and no default destinations are supplied for any city.
     */
    @Override
    public Observable<List<AddressEntity>> getDestDefaultAddress(String city) {
        return Observable.empty();
    }
}
