/*
 * Pairs the safety-center view with its presenter. SafeCenterFragment implements View and routes
 * its three callbacks to section holders, and it passes the injected presenter, along with itself,
 * to those holders.
 */
package com.bravevel.driver.module.main.safecenter;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;

public interface SafeCenterContract {
    interface View extends IBaseView<SafeCenterContract.Presenter>{
        void onInfoDetailLoaded(DriverEntity entity);
        void showLocation(String location);
        void onLocationToggled(boolean isOpen);
    }

    interface Presenter extends IBasePresenter{
        void requestLocation();
        void getInfoDetail();
        void setLocationSwitch(int isOpen);
        void setContactPolice(String phone);
        void setContactPoolPolice(String phone);
        DriverEntity getLocalUserInfo();
    }
}
