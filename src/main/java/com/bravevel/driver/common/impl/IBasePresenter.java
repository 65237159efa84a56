package com.bravevel.driver.common.impl;

/**
 * MVP 中 Presenter 的基础接口，各页面 Contract.Presenter 继承它
 * 生命周期方法（onStart / onDetach）由 BasePresenter 提供
 */
public interface IBasePresenter {
}
