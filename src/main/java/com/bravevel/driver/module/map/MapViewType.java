/*
 * Lists the display states of the map screen, passed as a MapEvent payload so the presenter can
 * switch the view.
 */
package com.bravevel.driver.module.map;

import java.io.Serializable;

/**
 * 地图界面的显示状态
 */

public enum MapViewType implements Serializable {
    HOME,
    CONFIRM,
    WAITING,
    REPLIED,
    COME_OVER,
    ARRIVED_ORIGIN,
    ONGOING,
    ARRIVED_DEST,
    PAYING,
    COMPLETED,
    CANCELED
}
