/*
 * Shows a system date picker as soon as it is constructed. The picker is preset to initTime when
 * that parses, limited to the given year range, and reports the chosen date as formatted text.
 * isStart decides the time of day attached to the chosen date.
 */
package com.bravevel.driver.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择：创建即弹出，可选startYear年初至endYear年末；
 * 结果格式"yyyy年MM月dd日 HH:mm"，开始日期取00:00，结束日期取23:59。
 */
public class DatePickerView {
    private static final String FORMAT = "yyyy年MM月dd日 HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    public DatePickerView(Context context, final boolean isStart, final ResultHandler handler,
                          String initTime, int startYear, int endYear) {
        // The same formatter parses initTime and formats the result, so input and output use one
        // pattern.
        final SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        Calendar init = Calendar.getInstance();
        if (!TextUtils.isEmpty(initTime)) {
            try {
                // initTime must be in FORMAT; an unparsable value leaves init at the current
                // moment.
                init.setTime(format.parse(initTime));
            } catch (ParseException e) {
                // 无法解析时从今天开始
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar result = Calendar.getInstance();
            // month is 0-based, as Calendar expects, so it passes straight through. Seconds are
            // zeroed, but milliseconds keep the current value, which FORMAT doesn't show.
            result.set(year, month, dayOfMonth, isStart ? 0 : 23, isStart ? 0 : 59, 0);
            if (handler != null) {
                handler.handle(format.format(result.getTime()));
            }
        }, init.get(Calendar.YEAR), init.get(Calendar.MONTH), init.get(Calendar.DAY_OF_MONTH));

        Calendar min = Calendar.getInstance();
        min.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        // min is the first instant of startYear and max is the last second of endYear, both in the
        // default time zone.
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }
}
