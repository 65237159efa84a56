/*
 * A Push whose data is kept as a String, so it can be parsed a second time later.
 */
package com.bravevel.driver.client.message;

import com.bravevel.driver.client.message.body.Push;

public class PushCommon extends Push<String> {
}
