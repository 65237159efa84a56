/*
 * Presenter for AMapContract that adds no behaviour to BasePresenter.
 */
package com.bravevel.driver.module.amap;

import com.bravevel.driver.common.BasePresenter;

public class AMapPresenter extends BasePresenter implements AMapContract.Presenter {
}
