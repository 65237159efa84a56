/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bravevel.driver.data.entity;

public class PermissionEntity {
}
