/*
 * Thin wrapper over SP that stores objects under fixed keys. It uses one listener setting key per
 * driver, built by prefixing the driver uuid, and a single shared duty time key that
 * AnalyzeRepository also reads.
 */
package com.bravevel.driver.data.duty.local;

import com.bravevel.driver.data.entity.AnalyzeDutyTime;
import com.bravevel.driver.data.entity.OrderListenerEntity;
import com.bravevel.utils.SP;

import javax.inject.Inject;

/**
 * Duty data kept in SP: the order listener setting of each driver and the duty time record.
 */
public class DutyLocalSource {

    private static final String ORDER_LISTENER = "ORDER_LISTENER_";
    public static final String ANALYZE_DUTY_TIME = "ANALYZE_DUTY_TIME";

    private SP mSP;

    @Inject
    public DutyLocalSource(SP sp) {
        mSP = sp;
    }

    /**
     * Null when nothing has been stored for this driver.
     */
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        // The key is ORDER_LISTENER followed by the uuid; a null uuid still forms a key, ending in
        // "null", through string concatenation.
        return mSP.getObject(ORDER_LISTENER + driverUuid, OrderListenerEntity.class);
    }

    public void setListenerSetting(String driverUuid, OrderListenerEntity entity) {
        mSP.put(ORDER_LISTENER + driverUuid, entity);
    }

    public AnalyzeDutyTime getDutyTime() {
        return mSP.getObject(ANALYZE_DUTY_TIME, AnalyzeDutyTime.class);
    }

    /**
     * One record serves the whole app and is overwritten on each update.
     */
    public void setDutyTime(AnalyzeDutyTime dutyTime) {
        mSP.put(ANALYZE_DUTY_TIME, dutyTime);
    }
}
