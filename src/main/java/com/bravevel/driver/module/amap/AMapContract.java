/*
 * Contract pairing the order-map view and presenter; both interfaces only extend the common base
 * types and add no methods of their own.
 */
package com.bravevel.driver.module.amap;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

/**
 * 订单地图（AMapFragment）
 */
public interface AMapContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
