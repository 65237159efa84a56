package com.bravevel.driver.common;

/**
 * 不使用 Iconics 字体图标包装 Context 的 Activity 基类
 * 本应用没有 Iconics，BaseActivity 也不包装 Context，所以两者相同
 */
public class BaseActivityWithoutIconics extends BaseActivity {
}
