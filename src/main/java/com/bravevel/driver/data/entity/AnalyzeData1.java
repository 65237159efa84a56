/*
 * Holds a trip distance, request/result pairs and recorded points.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

public class AnalyzeData1 {
    public int tripDistance;
    public List<AnalyzeData2> queryList;
    public List<AnalyzePoint> pointList;
}
