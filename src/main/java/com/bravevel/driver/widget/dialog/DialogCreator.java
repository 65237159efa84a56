/*
 * Builds three dialogs from layouts: a seat-count wheel, a pair of date and time wheels, and a
 * titled confirm/cancel prompt. Each method wires the button clicks to the given listener and
 * returns the dialog without calling show(), so the caller has to show it. The time picker keeps
 * its date and time option arrays in static fields. The date wheel's change listener replaces
 * those arrays, and the confirm handler reads them.
 */
package com.bravevel.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.view.wheel.adapter.ArrayWheelAdapter;
import com.bravevel.view.wheel.hh.OnWheelChangedListener;
import com.bravevel.view.wheel.hh.WheelView;

public class DialogCreator {
    /**
     * These fields are static, so each showTimeDialog call and each date-wheel change replaces the
     * arrays that every time dialog built here reads on confirm.
     */
    private static String[] timeOptions;
    private static String[] dateOptions;


    public static Dialog showSeatNumberDialog(Context context, OnNumberListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_select_seat_number, null);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        // Full width and anchored at the bottom-left of the screen.
        win.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wv);
        wheelView.setVisibleItems(3);
        wheelView.setCyclic(false);
        // Wheel positions map to these values by index, and setCurrentItem(3) below preselects 4.
        final Integer[] items = new Integer[]{1, 2, 3, 4, 5, 6};
        wheelView.setViewAdapter(new ArrayWheelAdapter(context, items));
        wheelView.setCurrentItem(3);
        // Cancel only notifies the listener; unlike confirm, it does not dismiss the dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the wheel's index at click time, so index 0 passes 1.
                    listener.onNumberSelected(items[wheelView.getCurrentItem()]);
                }
                dialog.dismiss();
            }
        });


        dialog.setCancelable(true);
        // A back press may cancel the dialog, but a touch outside does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        return dialog;
    }

    public static Dialog showTimeDialog(Context context, OnTimeListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_select_time, null);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        win.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        final WheelView wv_date = (WheelView) view.findViewById(R.id.wv_date);
        wv_date.setVisibleItems(3);
        wv_date.setCyclic(false);
        // One label per date option, shown on the date wheel, while dateOptions supplies the
        // values passed on confirm.
        final String[] labels = new String[15];
        // Times are compared as strings: a current time after 23:00 and before 24:00 selects the
        // late-night date list.
        if (TimeUtils.getCurrentTime().compareTo("23:00") > 0 && TimeUtils.getCurrentTime().compareTo("24:00") < 0) {
            dateOptions = TimeUtils.getLateNightDates();
        } else {
            dateOptions = TimeUtils.getDates();
        }
        // Dates equal to today, tomorrow and the day after get fixed relative-day labels. Any
        // other date shows characters 5 to 9 of its string.
        for (int i = 0; i < dateOptions.length; i++) {
            if (dateOptions[i].equals(TimeUtils.getToday())) {
                labels[i] = "今天";
            } else if (dateOptions[i].equals(TimeUtils.getTomorrow())) {
                labels[i] = "明天";
            } else if (dateOptions[i].equals(TimeUtils.getDayAfterTomorrow())) {
                labels[i] = "后天";
            } else {
                labels[i] = dateOptions[i].substring(5, 10);
            }
        }
        wv_date.setViewAdapter(new ArrayWheelAdapter(context, labels));
        wv_date.setCurrentItem(0);

        final WheelView wv_time = (WheelView) view.findViewById(R.id.wv_time);
        wv_time.setVisibleItems(3);
        wv_time.setCyclic(false);
        wv_time.setCurrentItem(0);
        // This uses a later cutoff, 23:30, than the date list. The time wheel starts with the
        // option set for the first date, which is selected above.
        if (TimeUtils.getCurrentTime().compareTo("23:30") > 0 && TimeUtils.getCurrentTime().compareTo("24:00") < 0) {
            timeOptions = TimeUtils.getLateNightTimes();
        } else {
            timeOptions = TimeUtils.getTodayTimes();
        }
        wv_time.setViewAdapter(new ArrayWheelAdapter(context, timeOptions));
        wv_date.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only the first date gets the current-day or late-night time list; every other
                // date gets the full-day list.
                if (wheel.getCurrentItem() == 0) {
                    if (TimeUtils.getCurrentTime().compareTo("23:30") > 0 && TimeUtils.getCurrentTime().compareTo("24:00") < 0) {
                        timeOptions = TimeUtils.getLateNightTimes();
                    } else {
                        timeOptions = TimeUtils.getTodayTimes();
                    }
                    wv_time.setViewAdapter(new ArrayWheelAdapter(context, timeOptions));
                } else {
                    timeOptions = TimeUtils.getAllDayTimes();
                    wv_time.setViewAdapter(new ArrayWheelAdapter(context, timeOptions));
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the first four characters of the selected date string, its wheel
                    // label and the selected time string, all read from the arrays current at
                    // click time.
                    listener.onTimeSelected(dateOptions[wv_date.getCurrentItem()].substring(0, 4), labels[wv_date.getCurrentItem()], timeOptions[wv_time.getCurrentItem()]);
                }
                dialog.dismiss();
            }
        });


        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * Neither button dismisses this dialog, and back press or an outside touch cannot cancel it,
     * so closing it is left to the listener or the caller. With showCancel false, the cancel
     * button is removed from the layout and confirm gets an alternate background.
     */
    public static Dialog showDefaultDialog(Context context, String title, boolean showCancel, OnDefaultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_default, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        if (showCancel) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
            confirm.setBackgroundResource(R.drawable.sel_dialog_btn);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });


        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        return dialog;
    }
}
