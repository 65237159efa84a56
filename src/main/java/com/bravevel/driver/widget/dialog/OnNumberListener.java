/*
 * Callbacks for a number picker: cancel, or the number picked on confirm.
 */
package com.bravevel.driver.widget.dialog;

public interface OnNumberListener {
    void onCancel();

    void onNumberSelected(int number);
}
