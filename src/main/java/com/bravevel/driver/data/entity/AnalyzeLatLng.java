package com.bravevel.driver.data.entity;

/**
 * Description 纠偏结果中待展示的轨迹点
 */
public class AnalyzeLatLng {
}
