/*
 * Callback that receives one incoming message as a JSON string.
 */
package com.bravevel.driver.socket;

public interface ISocketListener {
    void onMessage(String json);
}
