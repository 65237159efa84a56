/*
 * Summary of a driver's invitations: the code to share, the number of people invited, and the
 * reward totals.
 */
package com.bravevel.driver.data.entity;

/**
 * 邀请信息
 */
public class InviteInfoEntity {
    private String inviteCode;
    private int inviteNum;  // 邀请人数
    private double totalReward;  // 累计奖励
    /**
     * Stored separately from totalReward; nothing in this class derives one from the other.
     */
    private double drawReward;  // 可提现奖励

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public double getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(double totalReward) {
        this.totalReward = totalReward;
    }

    public double getDrawReward() {
        return drawReward;
    }

    public void setDrawReward(double drawReward) {
        this.drawReward = drawReward;
    }
}
