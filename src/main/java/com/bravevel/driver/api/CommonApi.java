package com.bravevel.driver.api;

/**
 * 公共接口（地址等），由 AddressRemoteSource 持有
 */
public interface CommonApi {
}
