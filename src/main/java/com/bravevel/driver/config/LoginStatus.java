/*
 * Holds the single DriverEntity.isFirst value that the login flow checks.
 */
package com.bravevel.driver.config;

/**
 * 登录状态：DriverEntity.isFirst
 */
public class LoginStatus {
    public static final int IS_FIRST = 1;//首次登录，需先修改密码
}
