/*
 * The detail-pool screen's presenter stores the view it is given, and everything else comes from
 * BasePresenter.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import com.bravevel.driver.common.BasePresenter;

import javax.inject.Inject;

public class DetailPoolPresenter extends BasePresenter implements DetailPoolContract.Presenter {

    private DetailPoolContract.View view;

    @Inject
    public DetailPoolPresenter(DetailPoolContract.View view) {
        this.view = view;
    }

}
