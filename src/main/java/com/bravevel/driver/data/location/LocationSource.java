/*
 * Contract for storing and reading the current location and for supplying request parameter
 * builders, with reads delivered as Observables.
 */
package com.bravevel.driver.data.location;

import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.network.RequestParams;

import rx.Observable;

public interface LocationSource {

    void setCurrentLocation(LocationEntity current);

    Observable<LocationEntity> getCurrentLocation();

    Observable<RequestParams.Builder> getBuilderIncludeLocationParams();

}
