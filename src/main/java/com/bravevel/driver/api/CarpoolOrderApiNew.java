package com.bravevel.driver.api;

/**
 * 城际拼车订单接口（新版），由 AppModule 以 ApiConfig.getCarpoolOrderApiNewUrl() 生成
 */
public interface CarpoolOrderApiNew {
}
