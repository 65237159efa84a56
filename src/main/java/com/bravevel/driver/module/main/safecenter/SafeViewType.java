/*
 * Three constants naming the kinds of panel in the safety center.
 */
package com.bravevel.driver.module.main.safecenter;

public enum SafeViewType {
    SAFE_BAOJING,
    SAFE_MOBILE,
    SAFE_LOCAL
}
