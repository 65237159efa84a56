/*
 * Public-field holder for complaint contents, result, remark and a boxed status.
 */
package com.bravevel.driver.data.entity;

public class ComplainResultEntity {
    public String uuid;
    public String contents;
    public String result;
    public String remark;
    public Integer status;
}
