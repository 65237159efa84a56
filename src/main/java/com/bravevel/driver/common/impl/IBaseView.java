/*
 * Minimal contract every page implements, so presenters can check whether it is alive and show
 * loading and messages. T names the page's presenter, but no method here uses it.
 */
package com.bravevel.driver.common.impl;

import android.support.annotation.StringRes;

/**
 * MVP 中 View 的基础接口，T 为该页面对应的 Presenter
 * 加载框与提示由 BaseActivity / BaseFragment 实现
 */
public interface IBaseView<T> {

    /**
     * 页面是否还在显示（BaseFragment 实现；Activity 页面自行实现）
     */
    boolean isActive();

    /**
     * 显示加载框
     *
     * @param cancelable 返回键能否关闭
     */
    void showLoadingView(boolean cancelable);

    void hideLoadingView();

    void toast(String msg);

    void toast(@StringRes int msgRes);
}
