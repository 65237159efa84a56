/*
 * Maps each listening type to the integer getType returns, so comparisons against typeTime use the
 * same numbers.
 */
package com.bravevel.driver.config;

/**
 * 听单类型，与订单的 typeTime 一致：1 实时单，2 预约单
 */
public enum RemindType {
    REALTIME(1),
    APPOINT(2);

    private final int type;

    RemindType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
