package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

/**
 * 心跳报文体，无内容
 */
public class HeartBeat implements Body {
}
