/*
 * Formats and parses time strings and builds the date and time lists used by booking pickers. Each
 * format call creates its own SimpleDateFormat in the China locale and the default time zone, so
 * no formatter is shared between threads. The booking helpers work in minutes since midnight and
 * round to the 10-minute step. getTimesFrom then lists every slot from that start through 23:50.
 * The date lists are seven consecutive days starting today or tomorrow.
 */
package com.bravevel.driver.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间格式化/解析
 */
public class TimeUtils {

    /**
     * 日期选择器（DatePickerView）使用的格式
     */
    private static final String PATTERN_DATE_TIME = "yyyy年MM月dd日 HH:mm";
    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_TIME = "HH:mm";
    /**
     * dateToMillis依次尝试的格式
     */
    private static final String[] PARSE_PATTERNS = {PATTERN_DATE_TIME, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            PATTERN_DATE, "yyyy年MM月dd日"};
    /**
     * 预约可选的天数
     */
    private static final int DATE_COUNT = 7;
    /**
     * 预约时间间隔（分钟）
     */
    private static final int TIME_STEP = 10;
    /**
     * 深夜预约第二天最早的时间距现在至少30分钟
     */
    private static final int LATE_NIGHT_LEAD = 30;

    /**
     * 按"yyyy年MM月dd日 HH:mm"格式化
     */
    public static String formatTime(long millis) {
        return formatTime(millis, PATTERN_DATE_TIME);
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 按"yyyy-MM-dd"格式化
     */
    public static String formatDate(long millis) {
        return formatTime(millis, PATTERN_DATE);
    }

    /**
     * 时长，例如 125000 -> "2分钟5秒"，5000 -> "5秒"
     */
    public static String formatDuration(long millis) {
        // Negative durations are formatted by their magnitude; anything under one second gives
        // "0秒".
        long seconds = Math.abs(millis) / 1000;
        long minute = seconds / 60;
        long second = seconds % 60;
        return minute > 0 ? minute + "分钟" + second + "秒" : second + "秒";
    }

    /**
     * 时间字符串转毫秒（"yyyy年MM月dd日 HH:mm"，也接受"yyyy-MM-dd HH:mm:ss"/"yyyy-MM-dd"等），无法解析时返回0
     */
    public static long dateToMillis(String time) {
        if (time == null) {
            return 0;
        }
        // Patterns are tried in array order and the first strict parse that succeeds wins. For
        // example, text in yyyy-MM-dd form fails the first three patterns and matches the fourth.
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over into the next year.
            format.setLenient(false);
            try {
                // Surrounding whitespace is trimmed. parse only needs the pattern to match from
                // the start, so trailing text after a full match is ignored.
                return format.parse(time.trim()).getTime();
            } catch (ParseException e) {
                // 尝试下一种格式
            }
        }
        // 0 is returned both for null and for text that matches no pattern, so callers can't tell
        // those cases from the epoch itself.
        return 0;
    }

    /**
     * 当前时间 "HH:mm"
     */
    public static String getCurrentTime() {
        return getCurrentTime(PATTERN_TIME);
    }

    public static String getCurrentTime(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    public static String getToday() {
        return getDate(0);
    }

    public static String getTomorrow() {
        return getDate(1);
    }

    public static String getDayAfterTomorrow() {
        return getDate(2);
    }

    /**
     * 从今天起的可预约日期 "yyyy-MM-dd"
     */
    public static String[] getDates() {
        return getDatesFrom(0);
    }

    /**
     * 深夜（23点后）的可预约日期，从明天起
     */
    public static String[] getLateNightDates() {
        return getDatesFrom(1);
    }

    /**
     * 今天剩余的可预约时间 "HH:mm"，从下一个整10分钟起
     */
    public static String[] getTodayTimes() {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Always moves to the next step, even on an exact boundary. At 14:37, minutes is 877, and
        // (877/10 + 1) * 10 = 880, which is 14:40; at 14:40 the list starts at 14:50. After 23:50
        // the start reaches 1440 and the list is empty.
        return getTimesFrom((minutes / TIME_STEP + 1) * TIME_STEP);
    }

    /**
     * 深夜（23:30后）可预约的第二天时间，最早为现在30分钟之后
     */
    public static String[] getLateNightTimes() {
        Calendar now = Calendar.getInstance();
        // Moves now forward by 30 minutes and subtracts one day, giving a minute offset into
        // tomorrow: at 23:45 that is 1425 + 30 - 1440 = 15.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + LATE_NIGHT_LEAD - 24 * 60;
        // A positive offset is rounded up to the step, so 15 becomes (15 + 9) / 10 * 10 = 20,
        // which is 00:20. At or before 23:30 the offset is zero or negative, and the list starts
        // at 00:00.
        int start = minutes <= 0 ? 0 : (minutes + TIME_STEP - 1) / TIME_STEP * TIME_STEP;
        return getTimesFrom(start);
    }

    /**
     * 全天的时间 00:00 - 23:50
     */
    public static String[] getAllDayTimes() {
        return getTimesFrom(0);
    }

    private static String getDate(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return formatTime(calendar.getTimeInMillis(), PATTERN_DATE);
    }

    private static String[] getDatesFrom(int firstOffset) {
        String[] dates = new String[DATE_COUNT];
        for (int i = 0; i < DATE_COUNT; i++) {
            dates[i] = getDate(firstOffset + i);
        }
        return dates;
    }

    private static String[] getTimesFrom(int startMinutes) {
        List<String> times = new ArrayList<>();
        // The last slot is 23:50 (1430 minutes) because 1440 is excluded.
        for (int m = startMinutes; m < 24 * 60; m += TIME_STEP) {
            times.add(String.format(Locale.CHINA, "%02d:%02d", m / 60, m % 60));
        }
        return times.toArray(new String[times.size()]);
    }
}
