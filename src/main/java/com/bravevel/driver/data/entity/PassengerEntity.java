/*
 * Profile of a passenger account; every field is boxed or a String, so any may be null when
 * absent.
 */
package com.bravevel.driver.data.entity;

public class PassengerEntity {
    public Integer orderCount;
    public String nickname;
    public Integer isFirst;
    public String avatar;
    public String uuid;
    public Double balance;
    public Integer sex;
    public String token;
    public String mobile;
    public Integer status;
    public String abortRemark;
    public Integer point;

}
