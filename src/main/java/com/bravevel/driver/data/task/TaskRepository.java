/*
 * Implements TaskSource, which declares no methods, so this class adds no behaviour.
 */
package com.bravevel.driver.data.task;

public class TaskRepository implements TaskSource {
}
