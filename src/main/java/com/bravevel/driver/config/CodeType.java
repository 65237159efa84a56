/*
 * Verification code types, each tied to a fixed integer that getType returns.
 */
package com.bravevel.driver.config;

/**
 * 验证码类型
 */
public enum CodeType {
    MODIFY(2);//修改手机号、密码

    private final int type;

    CodeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
