/*
 * Mileage payload: a trip distance plus the PointEntity list being uploaded.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

public class AnalyzePointData1 {
    public int tripDistance;
    public List<PointEntity> pointList;
}
