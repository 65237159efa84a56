/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.bravevel.driver.module.login.join;

public class JoinIconsHolder {
}
