/*
 * Contract for address state that is shared by the repository and the local source. It covers the
 * current origin and destination addresses and areas, per-city history lists, the last map camera
 * center, and per-city default destinations. Getters return Observables, so an implementation can
 * signal "nothing set" as an empty stream.
 */
package com.bravevel.driver.data.address;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.data.entity.AreaEntity;

import java.util.List;

import rx.Observable;

public interface AddressSource {

    void setOriginAddress(AddressEntity plateEntity);

    Observable<AddressEntity> getOriginAddress();

    void setDestAddress(AddressEntity plateEntity);

    Observable<AddressEntity> getDestAddress();

    Observable<LatLng> getLastCameraCenter();

    void addHistoryAddress(AddressEntity addressEntity);

    Observable<List<AddressEntity>> getHistoryAddress(String city);

    void setLastCameraCenter(LatLng latLng);

    Observable<AreaEntity> getOriginArea();

    void setOriginArea(AreaEntity originArea);

    Observable<AreaEntity> getDestArea();

    void setDestArea(AreaEntity destArea);

    Observable<List<AreaEntity>> getHistotyArea(String cityName);

    void addHistotyArea(AreaEntity areaEntity);

    void clearHistoryArea(String cityName);

     Observable<List<AddressEntity>> getDestDefaultAddress(String cityCode);

}
