/*
 * Maps ride business types to the integer codes 1 and 2 and back through two static switch
 * methods.
 */
package com.bravevel.driver.module.map;

import java.io.Serializable;

public enum BusinessCarType implements Serializable {
    // 快车
    FAST_CAR(1),
    // 专车
    SPECIAL(2);

    private int code;

    BusinessCarType(int code){
        this.code = code;
    }

    /**
     * Any code other than 1, including 0 or negative values, falls back to SPECIAL; for example,
     * fromCode(5) returns SPECIAL.
     */
    public static BusinessCarType fromCode(int code){
        BusinessCarType carType;
        switch (code) {
            case 1:
                carType = FAST_CAR;
                break;
            case 2:
                carType = SPECIAL;
                break;
            default:
                carType = SPECIAL;
                break;
        }
        return carType;
    }

    /**
     * Returns 1 or 2 for the two constants; a null argument throws NullPointerException from the
     * switch on the enum.
     */
    public static int toCode(BusinessCarType businessCarType){
        int regionType;
        switch (businessCarType){
            case FAST_CAR:
                regionType = 1;
                break;
            case SPECIAL:
                regionType = 2;
                break;
            default:
                regionType = 0;
                break;
        }
        return regionType;
    }
}
