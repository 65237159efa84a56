/*
 * Declares a class with no fields or methods.
 */
package com.bravevel.driver.client.point;

public class PointNettyClientUtil {
}
