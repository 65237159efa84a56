package com.bravevel.driver.api;

/**
 * 城际拼车订单接口，由 AppModule 以 ApiConfig.getCarpoolOrderApiUrl() 生成
 */
public interface CarpoolOrderApi {
}
