/*
 * Orders addresses by getDistance() ascending, so 1.2 sorts before 3.5. Double.compare gives equal
 * distances a result of 0 and treats NaN as larger than any number.
 */
package com.bravevel.driver.util;

import com.bravevel.driver.data.entity.AddressEntity;

import java.util.Comparator;

/**
 * 地址按距离由近到远排序
 */
public class DistanceComparator implements Comparator<AddressEntity> {

    @Override
    public int compare(AddressEntity o1, AddressEntity o2) {
        return Double.compare(o1.getDistance(), o2.getDistance());
    }
}
