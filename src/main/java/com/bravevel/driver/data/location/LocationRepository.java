/*
 * Keeps the current location in memory for the singleton scope: setCurrentLocation stores the
 * entity, and getCurrentLocation wraps whatever is stored at call time.
 */
package com.bravevel.driver.data.location;

import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.network.RequestParams;
import com.bravevel.utils.SP;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class LocationRepository implements LocationSource {

    private static final String CURRENT_LOCATION = "CURRENT_LOCATION";

    SP mSP;

    LocationEntity mCurrent;

    @Inject
    public LocationRepository(SP mSP) {
        this.mSP = mSP;
    }

    @Override
    public void setCurrentLocation(LocationEntity mCurrent) {
        this.mCurrent = mCurrent;
    }

    @Override
    public Observable<LocationEntity> getCurrentLocation() {
        // Observable.just captures the field's value when called, so a later setCurrentLocation
        // does not reach existing subscribers; before any set it emits null, which RxJava 1
        // allows.
        return Observable.just(mCurrent);
    }

    @Override
    public Observable<RequestParams.Builder> getBuilderIncludeLocationParams() {
        return null;
    }
}
