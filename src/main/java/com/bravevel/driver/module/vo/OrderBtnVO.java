/*
 * Holds an order button's int type, its text and a disabled flag; the two-argument constructor
 * leaves isDisable false, so the button starts enabled.
 */
package com.bravevel.driver.module.vo;

public class OrderBtnVO {

    public OrderBtnVO() {
    }

    public int type;
    public String content;
    public boolean isDisable;

    public OrderBtnVO(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public OrderBtnVO(int type, String content, boolean isDisable) {
        this.type = type;
        this.content = content;
        this.isDisable = isDisable;
    }
}
