/*
 * Formats and parses dates for display, mostly as Chinese labels, with SimpleDateFormat and
 * Calendar in the device's default time zone. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads. The plain wrappers let parse and format errors reach the
 * caller, while the Safe variants print the stack trace and return null. The relative formatters
 * compare a timestamp with midnight of the current day and pick a label such as today, yesterday
 * or tomorrow, falling back to a full date outside the labelled range.
 */
package com.bravevel.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String TIME_FORMAT_ALT = "HH:mm:ss";
    public static final String DATETIME_UPPER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_MONTH_DAY_YEAR_FORMAT = "hh:mm M月d日 yyyy";
    public static final String CHINESE_DATETIME_FORMAT = "yyyy年M月d日 HH:mm:ss";
    public static final String CHINESE_DATE_MINUTE_FORMAT = "yyyy年M月d日 HH:mm";
    public static final String CHINESE_DATE_FORMAT = "yyyy年M月d日";
    public static final String CHINESE_SHORT_YEAR_DATE_FORMAT = "yy年M月d日";
    public static final String CHINESE_MONTH_DAY_FORMAT = "M月d日";
    public static final String MONTH_DAY_FORMAT = "MM-dd";
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000). The relative formatters step away from
     * midnight in whole multiples of it.
     */
    private static final long MILLIS_PER_DAY = 86400000L;
    /**
     * Labels for today, tomorrow and the day after, indexed by day offset 0 to 2 in
     * formatSmartTime.
     */
    private static final String[] DAY_LABELS = new String[] { "今天", "明天", "后天" };

    /**
     * Errors are not caught: an invalid pattern or a formatting failure reaches the caller.
     */
    public static String formatDate(Date paramDate, String paramString)
            throws Exception
    {
        return new SimpleDateFormat(paramString).format(paramDate);
    }

    /**
     * Unlike parseDateSafe, unparseable text throws ParseException to the caller.
     */
    public static Date parseDate(String paramString1, String paramString2)
            throws Exception
    {
        return new SimpleDateFormat(paramString2).parse(paramString1);
    }

    public static String formatMillis(long paramLong, String paramString)
    {
        return new SimpleDateFormat(paramString).format(new Date(paramLong));
    }

    /**
     * Returns null when the pattern is invalid or formatting throws, after printing the stack
     * trace.
     */
    public static String formatDateSafe(Date paramDate, String paramString)
    {
        String str = null;
        try
        {
            str = new SimpleDateFormat(paramString).format(paramDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Only ParseException is caught, and the formatter is built outside the try. An invalid
     * pattern therefore still throws IllegalArgumentException, while unparseable text gives null.
     */
    public static Date parseDateSafe(String paramString1, String paramString2)
    {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(paramString2);
        Date localDate = null;
        try
        {
            localDate = localSimpleDateFormat.parse(paramString1);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return localDate;
    }

    public static int getYear(Date paramDate)
    {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(paramDate);
        // Field 1 is Calendar.YEAR.
        return localCalendar.get(1);
    }

    public static int getMonth(Date paramDate)
    {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(paramDate);
        // Field 2 is Calendar.MONTH, which counts from 0, so 1 is added: January gives 1.
        return 1 + localCalendar.get(2);
    }

    public static int getDayOfMonth(Date paramDate)
    {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(paramDate);
        // Field 5 is Calendar.DAY_OF_MONTH.
        return localCalendar.get(5);
    }

    public static String formatRelativeDay(Long paramLong)
    {
        // Builds today's midnight by zeroing the hour of day (field 11), minute and second of a
        // current-time Calendar. Milliseconds keep their current value.
        Calendar localCalendar1 = Calendar.getInstance();
        Calendar localCalendar2 = Calendar.getInstance();
        localCalendar2.set(1, localCalendar1.get(1));
        localCalendar2.set(2, localCalendar1.get(2));
        localCalendar2.set(5, localCalendar1.get(5));
        localCalendar2.set(11, 0);
        localCalendar2.set(12, 0);
        localCalendar2.set(13, 0);
        long l = localCalendar2.getTimeInMillis();
        // Each day is a half-open window counted from midnight l: [l, l+1 day) reads today, and
        // the two windows before it read yesterday and the day before. Times after l+1 day read as
        // a future day, and everything else, including exactly l+1 day, gets yyyy-MM-dd. For
        // example, l − 30 hours lies in [l−2 days, l−1 day) and gives the day before yesterday.
        return paramLong.longValue() >= l && paramLong.longValue() < l + MILLIS_PER_DAY ? "今天"
                : paramLong.longValue() >= l - MILLIS_PER_DAY && paramLong.longValue() < l ? "昨天"
                : paramLong.longValue() >= l - 2L * MILLIS_PER_DAY && paramLong.longValue() < l - MILLIS_PER_DAY ? "前天"
                : paramLong.longValue() > MILLIS_PER_DAY + l ? "将来某一天"
                : new SimpleDateFormat("yyyy-MM-dd").format(new Date(paramLong.longValue()));
    }

    /**
     * Both arguments are in seconds: the first is the event time and the second is now, whose
     * midnight bounds the today check. Within today, a difference of up to 60 seconds, including
     * an event later than now, reads one minute ago. Up to an hour, the text is whole minutes ago,
     * e.g. 150 s gives 150/60 = 2 minutes ago; later times today show today HH:mm.
     */
    private String formatRelativeTime(long paramLong1, long paramLong2)
    {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(paramLong2*1000L);
        localCalendar.set(11, 0);
        localCalendar.set(12, 0);
        localCalendar.set(13, 0);
        // Midnight of the reference day, in seconds; the day boundaries below are measured from
        // it.
        long stringBuilder = localCalendar.getTimeInMillis()/1000L;
        if(paramLong1 >= stringBuilder){
            if(paramLong2 - paramLong1 <= 60){
                return "1分钟前";
            }else if(paramLong2-paramLong1 <= 3600){
                long l = (paramLong2-paramLong1)/60;
                if(l <=0){
                    l = 1;
                }
                return l+"分钟前";
            }else {
                String str = new SimpleDateFormat("今天 HH:mm").format(new Date(paramLong1*1000L));
                // Strips a zero that follows a space, which here is the hour's leading zero: 09:05
                // becomes 9:05.
                if((!TextUtils.isEmpty(str)) && (str.contains(" 0"))){
                    str = str.replace(" 0", " ");
                }
                return str;
            }
        }else if ((paramLong1 < stringBuilder) && (paramLong1 > stringBuilder-86400L)){
            String str = new SimpleDateFormat("昨天 HH:mm").format(new Date(paramLong1*1000L));
            if((!TextUtils.isEmpty(str)) && (str.contains(" 0"))){
                str = str.replace(" 0", " ");
            }
            return str;
        }else if (((paramLong1 < stringBuilder-86400L) && (paramLong1 > stringBuilder-86400L*2))){
            String str = new SimpleDateFormat("前天 HH:mm").format(new Date(paramLong1*1000L));
            if((!TextUtils.isEmpty(str)) && (str.contains(" 0"))){
                str = str.replace(" 0", " ");
            }
            return str;
        }else {
            String str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(paramLong1*1000L));
            if((!TextUtils.isEmpty(str)) && (str.contains(" 0"))){
                str = str.replace(" 0", " ");
            }
            return str;
        }
    }

    /**
     * Numbers days by integer division of local epoch time. Now and the target are both shifted by
     * the zone's raw offset, which leaves out daylight saving, so a difference of 0, 1 or 2 means
     * today, tomorrow or the day after. For example, in UTC+8, 23:00 today and 01:00 tomorrow
     * local time land on consecutive day numbers and give 1. Past days and days further ahead get
     * MM月dd日HH:mm.
     */
    public static String formatDayAndTime(long paramLong)
    {
        Date localDate = new Date(paramLong);
        int i = Calendar.getInstance().getTimeZone().getRawOffset();
        long l1 = (System.currentTimeMillis()+i)/MILLIS_PER_DAY;
        long l2 = (paramLong+i)/MILLIS_PER_DAY-l1;
        if (l2 == 0L)
            return "今天"+formatDateSafe(localDate, "HH:mm");
        if (l2 == 1L)
            return "明天"+formatDateSafe(localDate, "HH:mm");
        if (l2 == 2L)
            return "后天"+formatDateSafe(localDate, "HH:mm");
        return formatDateSafe(localDate, "MM月dd日HH:mm");
    }

    public static String formatWithPattern(String paramString, long paramLong)
    {
        return new SimpleDateFormat(paramString).format(new Date(paramLong));
    }

    public static String getWeekday(Date paramDate)
    {
        String[] arrayOfString = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(paramDate);
        // Field 7 is DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so subtracting 1
        // indexes the table: Monday (2) gives index 1.
        int i = -1 + localCalendar.get(7);
        if (i < 0)
            i = 0;
        return arrayOfString[i];
    }

    public static String getWeekdayFromMillis(long paramLong)
    {
        Date localDate = new Date(paramLong);
        String[] arrayOfString = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(localDate);
        // Same lookup as getWeekday, starting from a millisecond timestamp.
        int i = -1 + localCalendar.get(7);
        if (i < 0)
            i = 0;
        return arrayOfString[i];
    }

    public static String formatDateTimeWithWeekday(long paramLong)
    {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date localDate = new Date(paramLong);
        return localSimpleDateFormat.format(localDate) + " " + getWeekday(localDate);
    }

    /**
     * Unlike formatRelativeDay, this also zeroes milliseconds, so midnight l is exact. It labels
     * today and the next two days, each a half-open window; 172800000 and 259200000 are 2 and 3
     * days. For example, l + 30 hours lies in [l+1 day, l+2 days) and reads tomorrow HH:mm. Past
     * times, and times three or more days ahead, get MM-dd HH:mm.
     */
    public static String formatSmartTime(long paramLong)
    {
        Calendar localCalendar1 = Calendar.getInstance();
        localCalendar1.setTimeInMillis(paramLong);
        Calendar localCalendar2 = Calendar.getInstance();
        localCalendar2.set(11, 0);
        localCalendar2.set(12, 0);
        localCalendar2.set(13, 0);
        localCalendar2.set(14, 0);
        long l = localCalendar2.getTimeInMillis();
        String str = formatMillis(paramLong, "HH:mm");
        if ((paramLong >= l) && (paramLong < l + MILLIS_PER_DAY))
            return DAY_LABELS[0] + " " + str;
        if ((paramLong >= l + MILLIS_PER_DAY) && (paramLong < l + 172800000L))
            return DAY_LABELS[1] + " " + str;
        if ((paramLong >= l + 172800000L) && (paramLong < l + 259200000L))
            return DAY_LABELS[2] + " " + str;
        return formatMillis(paramLong, "MM-dd HH:mm");
    }
}
