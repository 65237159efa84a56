/*
 * Holds one static flag for the whole process; HomePresenter skips its ongoing-order dialog while
 * the flag is true.
 */
package com.bravevel.driver.module.main.home;

/**
 * 首页"订单仍在进行中"弹窗是否正在显示。
 * 显示期间不再弹出新订单（DutyPresenter 据此判断）。
 */
public class HomeOngoingUtil {

    private static boolean ongoing;

    public static boolean isOngoing() {
        return ongoing;
    }

    public static void setOngoing(boolean isOngoing) {
        ongoing = isOngoing;
    }
}
