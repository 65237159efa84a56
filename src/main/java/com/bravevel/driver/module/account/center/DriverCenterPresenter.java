/*
 * Driver centre presenter. Constructor injection gives it its view and user repository, and it
 * keeps both in package-visible fields.
 */
package com.bravevel.driver.module.account.center;

import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 车主中心
 */

public class DriverCenterPresenter extends BasePresenter implements DriverCenterContract.Presenter {
    DriverCenterContract.View view;
    UserRepository userRepository;

    @Inject
    public DriverCenterPresenter(DriverCenterContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void release() {

    }

    @Override
    public void loadData() {

    }
}
