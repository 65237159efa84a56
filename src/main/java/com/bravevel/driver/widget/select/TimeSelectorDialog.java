/*
 * Chains a date picker and a time picker over one Calendar field, so the date chosen first is kept
 * when the time is set. showSelector opens the date dialog, whose callback updates the calendar
 * and opens the time dialog. The time dialog's callback sets hour and minute, zeroes seconds and
 * milliseconds, and reports the timestamp. Cancelling either dialog reports nothing.
 */
package com.bravevel.driver.widget.select;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 预约时间选择：先选日期（不早于今天）再选时间，结果为毫秒时间戳；stamp为0时从当前时间开始
 */
public class TimeSelectorDialog {
    private final Context context;
    private final String title;
    private final Calendar calendar = Calendar.getInstance();
    private final TimeSelectorListener listener;

    public interface TimeSelectorListener {
        void onTimeSelected(long stamp);
    }

    public TimeSelectorDialog(Context context, String title, long stamp, TimeSelectorListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        // A zero or negative stamp leaves the calendar at the moment of construction.
        if (stamp > 0) {
            calendar.setTimeInMillis(stamp);
        }
    }

    public void showSelector() {
        DatePickerDialog dateDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            // Only year, month and day change here; hour and minute stay as they were until the
            // time dialog sets them.
            calendar.set(year, month, dayOfMonth);
            showTimeSelector();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle(title);
        // The bound is one second before now so that today stays selectable.
        dateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dateDialog.show();
    }

    private void showTimeSelector() {
        TimePickerDialog timeDialog = new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (listener != null) {
                listener.onTimeSelected(calendar.getTimeInMillis());
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timeDialog.setTitle(title);
        timeDialog.show();
    }
}
