/*
 * Panel states of the carpool screen; WAITING shows neither panel.
 */
package com.bravevel.driver.module.carpool;

/**
 * 主界面全局枚举.
 */
public enum MainViewType {
    HOME,
    CONFIRM,
    WAITING;
}
