/*
 * Callbacks for a two-button prompt: one for cancel, one for confirm.
 */
package com.bravevel.driver.widget.dialog;

public interface OnDefaultListener {
    void onCancel();

    void onConfirm();
}
