/*
 * Shows the selected text with an arrow. A click anywhere in the view drops a popup list of
 * strings below it, and choosing a row writes that string into the text, tells the registered
 * listener and closes the popup. A click while the popup is open closes it instead. popupWindow
 * also serves as the open flag: it is non-null only while a popup shows, and both the manual
 * dismiss path and the window's dismiss callback reset it. The rows come from itemsData, which
 * setItemsData replaces and the next popup reads.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravevel.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明  下拉列表
 */

public class SpinnerListView extends LinearLayout {

    private RelativeLayout rlMainView;
    private TextView curTextView;
    private ImageView rightImageView;
    private Context context;
    private View rootView;

    private PopupWindow popupWindow = null;
    /**
     * Read each time the popup opens, so a list set while it is open appears on the next opening.
     */
    private List<String> itemsData = new ArrayList<>();
    private int popupWidth = 100;
    private int popupHeight = 100;

    /**
     * Row holder stored as each recycled row's tag, so the two child lookups run only once per
     * inflated row.
     */
    private static class ListItemView {
        TextView titleView;
        LinearLayout container;
    }

    public void setPopupW(int width) {
        popupWidth = width;
    }

    public void setPopupH(int height) {
        popupHeight = height;
    }

    private OnPopupItemClickListener popupItemClickListener;

    private boolean popupEnabled = true;

    public RelativeLayout getRlMainView() {
        return rlMainView;
    }

    public TextView getCurTextView() {
        return curTextView;
    }

    /**
     * Receives the text of the chosen row before the text view is updated and the popup closed.
     */
    public interface OnPopupItemClickListener {
        void onPopupItemClick(String key);
    }

    public SpinnerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public SpinnerListView(Context context) {
        this(context, null);
    }

    public SpinnerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and can be found from it directly.
        View view = inflater.inflate(R.layout.dropdownlist_view, this, true);
        rlMainView = (RelativeLayout) view.findViewById(R.id.compound);
        curTextView = (TextView) findViewById(R.id.text);
        rightImageView = (ImageView) view.findViewById(R.id.btn);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When popupEnabled is false, a closed popup stays closed, but an open one can
                // still be dismissed.
                if (popupWindow == null) {
                    if (popupEnabled) {
                        showPopupWindow();
                    }
                } else {
                    dismissPopupWindow();
                }
            }
        });
    }

    private void showPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dropdownlist_popupwindow, null, false);
        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        // Each opening builds a new adapter over the current itemsData reference.
        XCDropDownListAdapter adapter = new XCDropDownListAdapter(getContext(), itemsData);
        listView.setAdapter(adapter);
        Log.v("SpinnerListView","showPopWindow getWidth()=" + getWidth());
        // The popup is as wide as this view when it opens, and as tall as its content.
        popupWindow = new PopupWindow(rootView,getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Clears the reference when the window closes some other way, such as a touch outside it.
        // Without this, the next click would try to dismiss a window that is already closed
        // instead of opening a new one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        popupWindow.showAsDropDown(this);

    }

    /**
     * Use only while a popup is showing, since popupWindow is dereferenced here.
     */
    private void dismissPopupWindow() {
        popupWindow.dismiss();
        popupWindow = null;
    }

    class XCDropDownListAdapter extends BaseAdapter {
        Context context;
        List<String> items;
        LayoutInflater inflater;

        public XCDropDownListAdapter(Context pContext, List<String> pItems) {
            context = pContext;
            items = pItems;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListItemView listItemView = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dropdown_list_item, null);
                listItemView = new ListItemView();
                listItemView.titleView = (TextView) convertView.findViewById(R.id.tv_item_name);
                listItemView.container = (LinearLayout) convertView.findViewById(R.id.layout_container);
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }
            //设置标题
            listItemView.titleView.setText(items.get(position).toString());
            // Captured on every bind, so a recycled row's click listener is replaced with the name
            // for its current position.
            final String itemName = items.get(position).toString();
            //点击选中该项并关闭弹窗
            listItemView.container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs first, so it still sees the previous text in curTextView.
                    if (popupItemClickListener != null) {
                        popupItemClickListener.onPopupItemClick(itemName);
                    }
                    curTextView.setText(itemName);
                    dismissPopupWindow();
                }
            });
            return convertView;
        }
    }

    public void setPopupEnabled(boolean popupEnabled) {
        this.popupEnabled = popupEnabled;
    }

    public void setCurText(String text) {
        Log.v("entity","OnPopupItemClick setCurText text=" + text);
        // Null or empty text is shown as an empty string, which leaves the hint visible.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        curTextView.setText(text);
    }

    public void setTextHint(String text) {
        curTextView.setHint(text);
    }

    /**
     * Returns whatever the text view holds, whether it was set by a row click, setCurText or
     * setItemsData.
     */
    public String getSelText() {
        return curTextView.getText().toString();
    }

    public void setRightImageViewBg(int resId) {
        rightImageView.setBackground(context.getResources().getDrawable(resId));
    }

    /**
     * list must hold at least one entry: its first item is logged and shown as the current text at
     * once, and get(0) on an empty list throws.
     */
    public void setItemsData(final List<String> list) {
        itemsData = list;
        Log.v("entity","OnPopupItemClick setItemsData list.get(0)=" + list.get(0));
        curTextView.setText(list.get(0));
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener popupItemClickListener) {
        this.popupItemClickListener = popupItemClickListener;
    }
}
