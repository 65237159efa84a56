/*
 * Serializable pair of order uuid and comment text; the fixed serialVersionUID keeps stored copies
 * loadable after compatible edits.
 */
package com.bravevel.driver.data.entity;

import java.io.Serializable;

/**
 * 订单评价
 */

public class AndaCommentEntity implements Serializable {

    private static final long serialVersionUID = 7818319507811558131L;

    /**
     * 评价
     */
    public String content;
    /**
     * 订单编号
     */
    public String uuid;

}
