/*
 * Public-field summary whose status is a boxed Integer and may be null.
 */
package com.bravevel.driver.data.entity;

public class TaskListEntity {
    public String uuid;

    public String duration;

    public String taskName;

    public Integer status;

    public String statusStr;
}
