package com.bravevel.driver.data.entity;

/**
 * Description 待纠偏的定位点（AnalyzeRequest、AnalyzePointIndex中的点）
 */
public class AnalyzePoint {
}
