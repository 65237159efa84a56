/*
 * Public-field holder whose numbers are boxed Integer or Double, so each may be null, and a test
 * such as status == 1 on an unset status throws NullPointerException; requires may also be null.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

public class TaskDetailEntity {
    public String uuid;
    public String driverUuid;
    public String taskUuid;
    public String taskName;
    public String durations;
    public String duration;
    public String awardStr;
    public Integer status;
    public Integer reqOrderCnt;
    public Integer reachOrderCnt;
    public List<String> requires;
    public String statusStr;
    public String taskUrl;
    public String taskImage;
    public String description;
    public Double awardAmount;
    public String content;
}
