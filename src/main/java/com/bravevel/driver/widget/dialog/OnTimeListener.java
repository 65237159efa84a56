/*
 * Callbacks for a date-and-time picker: cancel, or three selected strings.
 */
package com.bravevel.driver.widget.dialog;

public interface OnTimeListener {
    void onCancel();

    void onTimeSelected(String y, String M, String m);
}
