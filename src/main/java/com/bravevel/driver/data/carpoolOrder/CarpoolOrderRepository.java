/*
 * Injected holder for the two carpool order API clients, one of each version, kept as final fields
 * of the singleton.
 */
package com.bravevel.driver.data.carpoolOrder;

import com.bravevel.driver.api.CarpoolOrderApi;
import com.bravevel.driver.api.CarpoolOrderApiNew;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 城际拼车订单数据，持有两个版本的拼车订单接口。
 */
@Singleton
public class CarpoolOrderRepository {

    private final CarpoolOrderApi mCarpoolOrderApi;
    private final CarpoolOrderApiNew mCarpoolOrderApiNew;

    @Inject
    public CarpoolOrderRepository(CarpoolOrderApi carpoolOrderApi, CarpoolOrderApiNew carpoolOrderApiNew) {
        mCarpoolOrderApi = carpoolOrderApi;
        mCarpoolOrderApiNew = carpoolOrderApiNew;
    }
}
