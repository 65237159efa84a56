/*
 * createFrom takes no input and returns a new, field-less instance.
 */
package com.bravevel.driver.module.vo;

public class HomeItemVO {

    public static HomeItemVO createFrom() {
        return new HomeItemVO();
    }
}
