/*
 * Shows a full-screen wheel picker over a string array and reports the chosen index and string to
 * an OnJoinWheelListener when confirm is tapped. The constructor settles the starting index, fills
 * the wheel, picks a title from the type code, and then wires the wheel's changing listener and
 * the confirm button. Both callbacks share the selectedIndex field: the wheel writes it as it
 * scrolls, and the confirm handler reads it before dismissing.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.view.dialog.ExSweetAlertDialog;
import com.bravevel.view.wheel.adapter.ArrayWheelAdapter;
import com.bravevel.view.wheel.hh.WheelView;

/**
 * 滚轮dialog
 */

public class JoinWheelDialog extends ExSweetAlertDialog {

    public static final int BRAND = 1;
    public static final int MODEL = 2;
    public static final int COLOR = 3;
    public static final int REGION = 4;
    public static final int SEATS = 5;
    public static final int COMPANY = 6;
    public static final int FLEET = 7;
    public static final int ROUTE = 8;

    /**
     * Index of the entry under the wheel. The constructor and onWheelValueChanged write it, and
     * onConfirmClick reads it.
     */
    private int selectedIndex;

    public JoinWheelDialog(Context context, int type, String [] list, int selectIndex , String selectStr,
                           OnJoinWheelListener listener) {
        super(context, R.layout.dialog_join_wheel);
        setWidth(-1);
        setHeight(-1);

        // A negative index, or one at or past the end of list, falls back to the first item, so
        // the wheel never opens outside its entries.
        selectedIndex = (selectIndex < 0 || selectIndex >= list.length) ? 0 : selectIndex;
        // A non-empty selectStr overrides the index. The loop scans the whole list without
        // breaking, so with duplicates the last match wins: {"A","B","A"} with "A" gives 2. If
        // nothing matches, the index chosen above stays.
        if (!TextUtils.isEmpty(selectStr)) {
            for(int index = 0 ; index < list.length ; index++) {
                if (selectStr.equals(list[index])) {
                    selectedIndex = index ;
                }
            }
        }

        WheelView wheelView = (WheelView) findView(R.id.id_wheel_province);

        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, list));
        wheelView.setVisibleItems(5); // 设置显示行数
        wheelView.setCurrentItem(selectedIndex);// 初始化时显示的数据

        String title = null ;
        // Any type code outside BRAND to ROUTE falls through to the generic prompt.
        switch (type) {
            case BRAND :
                title = "请选择品牌";
                break;
            case MODEL:
                title = "请选择车型";
                break ;
            case COLOR:
                title = "请选择车辆颜色";
                break ;
            case REGION:
                title = "请选择运营区域" ;
                break;
            case SEATS:
                title = "请选择最大座位" ;
                break;
            case COMPANY:
                title = "请选择所属公司" ;
                break;
            case FLEET:
                title = "请选择所属车队" ;
                break ;
            case ROUTE:
                title = "请选择运营线路" ;
                break;
            default:
                title = "请选择" ;
        }
        ((TextView)findView(R.id.tv_title)).setText(title);

        // The lambda captures list, so the changing handler can look up the new entry by index for
        // its log line.
        wheelView.addChangingListener((wheel, oldValue, newValue) -> onWheelValueChanged(list, wheel, oldValue, newValue));
        findView(R.id.dialog_confirm_button).setOnClickListener(v -> onConfirmClick(listener, list, v));
    }

    final void onWheelValueChanged(String[] list, WheelView wheel, int oldValue, int newValue) {
        Log.v("JoinWheelDialog", " onChanged newValue=" + list[newValue]);
        selectedIndex = newValue;
    }

    /**
     * The reported item is the last one the wheel scrolled to, or the initial one if it never
     * moved. A null listener only closes the dialog.
     */
    final  void onConfirmClick(OnJoinWheelListener listener, String[] list, View v) {
        if (listener != null) {
            listener.onItemSelected(selectedIndex, list[selectedIndex]);
        }
        dismiss();
    }

    /**
     * Routes confirm listeners to this layout's own button id, dialog_confirm_button.
     */
    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_confirm_button,listener);
        return this ;
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_cancel_button,listener);
        return this ;
    }

    public interface OnJoinWheelListener {
        void onItemSelected(int position, String name);
    }
}
