/*
 * One invitation record. It pairs the inviter and invited uuids with the invited person's name and
 * mobile, when the invite was made, its status code and the reward it earned.
 */
package com.bravevel.driver.data.entity;

/**
 * 邀请记录
 */
public class InviteBillEntity {
    private String invitedUuid;
    private String inviterUuid;
    private String invitedName;
    private String invitedMobile;
    /**
     * Primitive long, 0 when not set.
     */
    private long createTime;
    /**
     * No status values are defined in this class; an unset status reads as 0.
     */
    private int status;
    /**
     * A double amount, 0.0 until set; format it before display.
     */
    private double reward;

    public String getInvitedUuid() {
        return invitedUuid;
    }

    public void setInvitedUuid(String invitedUuid) {
        this.invitedUuid = invitedUuid;
    }

    public String getInviterUuid() {
        return inviterUuid;
    }

    public void setInviterUuid(String inviterUuid) {
        this.inviterUuid = inviterUuid;
    }

    public String getInvitedName() {
        return invitedName;
    }

    public void setInvitedName(String invitedName) {
        this.invitedName = invitedName;
    }

    public String getInvitedMobile() {
        return invitedMobile;
    }

    public void setInvitedMobile(String invitedMobile) {
        this.invitedMobile = invitedMobile;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }
}
