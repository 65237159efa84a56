package com.bravevel.driver.data.entity;

import java.io.Serializable;

/**
 * 取消原因
 */

public class CancelReasonEntity implements Serializable {

    /**
     * 原因编号
     */
    public String uuid;

    /*司机取消原因*/
    public String tagName;
}
