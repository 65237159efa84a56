/*
 * Steps a displayed period backward and forward, by month or by Monday-to-Sunday week, and reports
 * each change to a listener with the period in dash format. Month mode keeps currentDate as a
 * yyyy-MM-dd string and shows its first seven characters; week mode keeps startDay and endDay as
 * yyyy.MM.dd strings. Forward steps stop at today's month or the current week, both fixed at
 * construction; backward steps have no limit. switchMode converts one position into the other, and
 * the left and right child views drive showPrevious and showNext.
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
 * 类说明   日期切换视图
 */
public class SwitchTable extends RelativeLayout implements View.OnClickListener{
	private RelativeLayout leftView;
	private RelativeLayout rightView;
	private TextView textViewFirst;
	private TextView titleView;
	private TextView dateView;
	//当前日期 yyyy-MM-dd
	private String currentDate;
	//用于记录一周的切换
	private String startDay, endDay;
	// 最新的一天 iss=yyyy-MM-dd
	private String latestDate;
	//本周的开始时间
	private String earliestStartDay;
	private String initialEndDay;
	private DateListener dateListener;

	/**
	 * These are instance constants, not static ones. switchMode treats any value other than
	 * MODE_MONTH as week mode.
	 */
	public final int MODE_WEEK = 0;
	public final int MODE_MONTH = 1;
	private int mode = MODE_MONTH;

	/**
	 * The two patterns are kept apart: months are stored in dash format and week bounds in dot
	 * format, and convertToDashFormat bridges them for the listener.
	 */
	private String dashDateFormat = "yyyy-MM-dd";
	private String dotDateFormat = "yyyy.MM.dd";

	public SwitchTable(Context context){
		this(context, null);
	}

	public SwitchTable(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	public SwitchTable(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView(){
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_switch_table, null);
		leftView = (RelativeLayout) view.findViewById(R.id.rl_left);
		rightView = (RelativeLayout) view.findViewById(R.id.rl_right);
		textViewFirst = (TextView) view.findViewById(R.id.tv_text0);
		titleView = (TextView) view.findViewById(R.id.tv_text1);
		dateView = (TextView) view.findViewById(R.id.tv_text2);
		leftView.setOnClickListener(this);
		rightView.setOnClickListener(this);
		addView(view);

		// Today in dash format; latestDate stays fixed and caps showNext in month mode.
		currentDate = latestDate = formatDate(new Date(), dashDateFormat);

		titleView.setText("0.0");
		dateView.setText(currentDate.substring(0, 7));


		Date date = parseDate(currentDate, dashDateFormat);
		// earliestStartDay is the Monday of today's week and is never updated, so it is the last
		// week showNext can reach.
		startDay = earliestStartDay = getWeekStart(date);
		endDay = initialEndDay = addDays(startDay, 6);
	}

	public TextView getTextViewFirst(){
		return textViewFirst;
	}

	public TextView getTitleView(){
		return titleView;
	}

	public void switchMode(int mode){
		if(mode == MODE_MONTH){
			if(this.mode == MODE_MONTH){
				dateView.setText(currentDate.substring(0, 7));
			}else{
				// Leaving week mode, the month becomes the one holding the week's Monday, so a
				// week that starts in one month and ends in the next shows the first month.
				Date date = parseDate(startDay, dotDateFormat);
				currentDate = formatDate(date, dashDateFormat);
				dateView.setText(currentDate.substring(0, 7));
			}
			if(dateListener != null){
				dateListener.onSingleDateChanged(titleView, currentDate.substring(0, 7));
			}
		}else{
			if(this.mode == MODE_MONTH){
				// Entering week mode from month mode picks the week that holds currentDate, whose
				// day of month is whatever earlier month steps left there.
				startDay = getWeekStart(parseDate(currentDate, dashDateFormat));
				endDay = addDays(startDay, 6);
				dateView.setText("(" + startDay + " - " + endDay + ")");
			}else{
				dateView.setText("(" + startDay + " - " + endDay + ")");
			}
			if(dateListener != null){
				dateListener.onRangeDateChanged(titleView, convertToDashFormat(startDay), convertToDashFormat
						(endDay));
			}
		}
		this.mode = mode;
	}

	private String getWeekStart(Date date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		formatDate(date, dotDateFormat);
		// DAY_OF_WEEK is mapped so that weeks start on Monday: a Wednesday moves back 2 days, and
		// a Sunday moves back 6 to the Monday before it.
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		int offset = 0;
		switch(weekDay){
			case Calendar.MONDAY:
				offset = 0;
				break;
			case Calendar.TUESDAY:
				offset = -1;
				break;
			case Calendar.WEDNESDAY:
				offset = -2;
				break;
			case Calendar.THURSDAY:
				offset = -3;
				break;
			case Calendar.FRIDAY:
				offset = -4;
				break;
			case Calendar.SATURDAY:
				offset = -5;
				break;
			case Calendar.SUNDAY:
				offset = -6;
				break;
		}
		calendar.add(Calendar.DAY_OF_MONTH, offset);
		return formatDate(calendar.getTime(), dotDateFormat);
	}

	public String getMonth(){
		return currentDate.substring(0, 7);
	}

	/**
	 * month must be a full yyyy-MM-dd string, since it is parsed with the dash pattern. Only its
	 * year and month matter, and the result is that month's last day, e.g. day 30 for any day of a
	 * 30-day month.
	 */
	public String getMonthEnd(String month){
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		Calendar lastDate = Calendar.getInstance();
		Date date = parseDate(month, dashDateFormat);
		lastDate.setTime(date);
		lastDate.set(Calendar.DATE, 1);
		lastDate.set(Calendar.DATE, lastDate.getActualMaximum(Calendar.DATE));
		return dft.format(lastDate.getTime());
	}

	public String getStartDay(){
		return startDay;
	}

	public String getEndDay(){
		return endDay;
	}

	@Override
	public void onClick(View v){
		// The context must be a BaseActivity, since it is cast without a check. Clicks that the
		// activity reports as too fast are dropped.
		if(((BaseActivity) getContext()).isFastClick()){
			return;
		}
		switch(v.getId()){
			case R.id.rl_left:
				showPrevious();
				break;
			case R.id.rl_right:
				showNext();
				break;
		}
	}

	/**
	 * Uses a new formatter on each call, with the default locale and time zone.
	 */
	private String formatDate(Date date, String format){
		SimpleDateFormat sf = new SimpleDateFormat(format);
		return sf.format(date);
	}

	/**
	 * Returns null when the text does not match the pattern, after printing the stack trace.
	 */
	private Date parseDate(String currentDate, String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = null;
		try{
			date = sdf.parse(currentDate);
		}catch(ParseException e){
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 增加month到date:"yyyy-mm-dd"return yyyy-mm-dd
	 */
	private String addMonths(Date date, int month){
		// Calendar.add clamps to the target month's last day, so day 31 moved into a 30-day month
		// becomes 30 and stays 30 on later steps. This only shows when week mode picks the week
		// holding currentDate.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, month);
		Date date2 = calendar.getTime();
		return formatDate(date2, dashDateFormat);
	}

	/**
	 * 过滤startDay添加day天
	 */
	private String addDays(String date, int day){
		// Input and output are both in dot format; DAY_OF_YEAR arithmetic rolls across month and
		// year ends.
		Date startDate = parseDate(date, dotDateFormat);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startDate);
		calendar.add(Calendar.DAY_OF_YEAR, day);
		return formatDate(calendar.getTime(), dotDateFormat);
	}

	/**
	 * yyyy-mm
	 */
	private void showNext(){
		if(mode == MODE_MONTH){
			// Compares only yyyy-MM, so the day kept in currentDate does not affect the cap.
			if(currentDate.substring(0, 7).equals(latestDate.substring(0, 7))){
				ToastUtil.getInstance().show(R.string.no_more_new_data);
			}else{
				Date date = parseDate(currentDate, dashDateFormat);
				currentDate = addMonths(date, 1);
				dateView.setText(currentDate.substring(0, 7));
				if(dateListener != null){
					dateListener.onSingleDateChanged(titleView, currentDate.substring(0, 7));
				}
			}
		}else{
			//yyyy.mm.dd
			if(startDay.equals(earliestStartDay)){
				ToastUtil.getInstance().show(R.string.no_more_new_data);
			}else{
				// The next week starts the day after endDay and spans seven days.
				startDay = addDays(endDay, 1);
				endDay = addDays(startDay, 6);
				dateView.setText("(" + startDay + " - " + endDay + ")");
				if(dateListener != null){
					dateListener.onRangeDateChanged(titleView, convertToDashFormat(startDay), convertToDashFormat
							(endDay));
				}
			}
		}
	}

	private void showPrevious(){
		if(mode == MODE_MONTH){
			Date date = parseDate(currentDate, dashDateFormat);
			currentDate = addMonths(date, -1);
			dateView.setText(currentDate.substring(0, 7));
			if(dateListener != null){
				dateListener.onSingleDateChanged(titleView, currentDate.substring(0, 7));
			}
		}else{
			// endDay is rebuilt first, as the day before startDay, and then startDay is set six
			// days before that; there is no earliest bound.
			endDay = addDays(startDay, -1);
			startDay = addDays(endDay, -6);
			dateView.setText("(" + startDay + " - " + endDay + ")");
			if(dateListener != null){
				dateListener.onRangeDateChanged(titleView, convertToDashFormat(startDay), convertToDashFormat
						(endDay));
			}
		}

	}

	public String convertToDashFormat(String dotDate){
		Date date = parseDate(dotDate, dotDateFormat);
		return formatDate(date, dashDateFormat);
	}

	public void setDateListener(DateListener listener){
		dateListener = listener;
	}

	/**
	 * onSingleDateChanged receives a yyyy-MM month, and onRangeDateChanged receives both week ends
	 * in yyyy-MM-dd; both also get titleView.
	 */
	public interface DateListener{
		void onSingleDateChanged(TextView textView, String month);

		void onRangeDateChanged(TextView textView, String startDay, String endDay);
	}
}
