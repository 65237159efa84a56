/*
 * Keeps the view it is constructed with and adds no behaviour beyond BasePresenter; the injected
 * constructor is the one TreatyPresenter_Factory calls.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import com.bravevel.driver.common.BasePresenter;

import javax.inject.Inject;

public class TreatyPresenter extends BasePresenter implements TreatyContract.Presenter {
    private TreatyContract.View view;


    @Inject
    public TreatyPresenter(TreatyContract.View view) {
        this.view = view;
    }

}
