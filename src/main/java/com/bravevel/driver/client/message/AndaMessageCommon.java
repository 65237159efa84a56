package com.bravevel.driver.client.message;

/**
 * 公共报文，body为字符串
 **/
public class AndaMessageCommon extends AndaMessage<String> {

}
