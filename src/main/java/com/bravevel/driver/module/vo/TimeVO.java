/*
 * Splits a millisecond timestamp into local year, month, day and hour, keeps the timestamp of the
 * start of that hour, and formats day and hour as a short label.
 */
package com.bravevel.driver.module.vo;

import java.util.Calendar;

public class TimeVO {
    public int year;
    /**
     * [1,12]
     */
    public int month;
    /**
     * [1,31]
     */
    public int day;
    /**
     * [0,23]
     */
    public int hour;
    /**
     * 整点对应的时间戳
     */
    public long timeStmap;

    public static TimeVO createFrom(Long timeMillis) {
        if (timeMillis == null) {
            return null;
        }
        TimeVO vo = new TimeVO();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        vo.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the documented [1,12] range.
        vo.month = calendar.get(Calendar.MONTH) + 1;
        vo.day = calendar.get(Calendar.DAY_OF_MONTH);
        vo.hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Zeroing minute, second and millisecond turns 14:37:12.500 into 14:00:00.000 of the same
        // day in the default time zone.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        vo.timeStmap = calendar.getTimeInMillis();
        return vo;
    }

    public String getStrTime() {
        StringBuilder sb = new StringBuilder();
        // Pads day and hour to two digits, so day 5 at hour 9 gives "05日09时".
        if (day < 10) {
            sb.append(0);
        }
        sb.append(day);
        sb.append("日");
        if (hour < 10) {
            sb.append(0);
        }
        sb.append(hour);
        sb.append("时");
        return sb.toString();
    }
}
