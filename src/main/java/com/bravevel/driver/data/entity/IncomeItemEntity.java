/*
 * Empty class that declares no fields or methods and holds no data.
 */
package com.bravevel.driver.data.entity;

public class IncomeItemEntity {
}
