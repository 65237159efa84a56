/*
 * Marker interface with no methods, implemented by message body classes such as ReviseBeat.
 */
package com.bravevel.driver.client.message;

public interface Body {
}
