/*
 * Declares no methods, so implementing it imposes no contract.
 */
package com.bravevel.driver.data.task;

public interface TaskSource {
}
