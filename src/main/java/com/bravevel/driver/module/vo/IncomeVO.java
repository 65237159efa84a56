/*
 * Declares a class with no fields or methods.
 */
package com.bravevel.driver.module.vo;

public class IncomeVO {

}
