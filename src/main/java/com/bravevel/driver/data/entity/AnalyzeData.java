/*
 * Pairs an order uuid with its AnalyzeData1 statistics payload.
 */
package com.bravevel.driver.data.entity;

/**
 * Description 基准统计
 */

public class AnalyzeData {
    //orderUuid
    public String uuid;
    public AnalyzeData1 data;
}
