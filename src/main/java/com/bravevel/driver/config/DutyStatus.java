/*
 * Holds the integer constant that marks the on-duty (order listening) state.
 */
package com.bravevel.driver.config;

/**
 * 出车状态
 */
public class DutyStatus {
    public static final int ON_DUTY_INT = 1;//出车（听单）中
}
