/*
 * Shows a Monday-to-Sunday date range as yyyy-MM-dd text and steps it a week back or forward with
 * two buttons, refusing to go later than the week that contains today. Dates are kept as strings,
 * and each shift parses, adds days with Calendar and formats again. weekOffset counts weeks from
 * the current one and is what blocks moving forward. After a button tap the listener gets the
 * start and end, while the label changes only through refreshDateText.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A control shows date of one week
 */
public class TimeTable extends RelativeLayout implements View.OnClickListener {
    private DateListener dateListener;
    private String startDate;
    private String endDate;

    private RelativeLayout leftButton;
    private RelativeLayout rightButton;
    private TextView dateText;

    /**
     * Weeks relative to today's week: 0 is the current week and -2 is two weeks back. goNextWeek
     * never leaves it above 0.
     */
    private int weekOffset;

    public TimeTable(Context context) {
        this(context, null);
    }

    public TimeTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_time_table, null);

        leftButton = (RelativeLayout) v.findViewById(R.id.rl_left);
        rightButton = (RelativeLayout) v.findViewById(R.id.rl_right);
        dateText = (TextView) v.findViewById(R.id.tv_date);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        addView(v);

        // The range starts on this week's Monday and ends six days later, on Sunday.
        startDate = getMondayOf(new Date());
        endDate = shiftDate(startDate, 6);

        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    private String getMondayOf(Date date) {
        int shift = 0;
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // Maps the weekday to the number of days back to Monday, treating Monday as the first day.
        // E.g. Wednesday gives -2 and Sunday gives -6, so a Sunday belongs to the week that
        // started six days earlier.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                shift = 0;
                break;
            case Calendar.TUESDAY:
                shift = -1;
                break;
            case Calendar.WEDNESDAY:
                shift = -2;
                break;
            case Calendar.THURSDAY:
                shift = -3;
                break;
            case Calendar.FRIDAY:
                shift = -4;
                break;
            case Calendar.SATURDAY:
                shift = -5;
                break;
            case Calendar.SUNDAY:
                shift = -6;
                break;
            default:
                break;
        }
        c.add(Calendar.DATE, shift);
        return formatDate(c.getTime());
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too quickly. The cast throws unless the view's context is a
        // BaseActivity.
        if (((BaseActivity) getContext()).isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rl_left:
                goPreviousWeek();
                break;
            case R.id.rl_right:
                goNextWeek();
                break;
            default:
                break;
        }
        // Fires for both buttons, including when goNextWeek refused the move, in which case the
        // unchanged range is sent.
        if (dateListener != null) {
            dateListener.onDateChanged(startDate, endDate);
        }
    }

    private String formatDate(Date date) {
        // A new formatter is made on each call and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private Date parseDate(String input) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date result = null;
        try {
            result = format.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null when the text does not parse.
        return result;
    }

    private String shiftDate(String date, int offset) {
        Date parsedDate = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        // Adding days lets Calendar roll over months and years, e.g. the last day of a month plus
        // 1 gives the first day of the next month.
        calendar.add(Calendar.DATE, offset);

        return formatDate(calendar.getTime());
    }

    private long shiftedMillis(String date, int offset) {
        Date parsedDate = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        calendar.add(Calendar.DATE, offset);

        // Same shift as shiftDate, but returns epoch milliseconds for local midnight of the
        // resulting day.
        return calendar.getTimeInMillis();
    }

    private String formatMillis(long millis) {
        return formatDate(new Date(millis));
    }

    private void goNextWeek() {
        weekOffset++;

        //Block moving past the current week
        if (weekOffset > 0) {
            weekOffset = 0;
            ToastUtil.getInstance().show(R.string.no_more_new_data);
        } else {
            // The new week starts the day after the old Sunday and ends six days after that.
            startDate = shiftDate(endDate, 1);
            endDate = shiftDate(startDate, 6);
        }
    }

    private void goPreviousWeek() {
        weekOffset--;

        // The previous Sunday is the day before the current Monday, and its Monday is six days
        // before that; going back has no lower bound.
        endDate = shiftDate(startDate, -1);
        startDate = shiftDate(endDate, -6);
    }

    public interface DateListener {
        /**
         * Gets the new range as yyyy-MM-dd strings.
         */
        void onDateChanged(String start, String end);
    }

    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    /*Moves the range to the next week.
    Shows a toast instead when the current week is already shown*/
    public void showNextWeek() {
        goNextWeek();
    }

    /*Updates the date text with the current range*/
    public void refreshDateText() {
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }
}
