/*
 * Inflates a labelled divider layout into itself and shows the android:text value given in XML,
 * which the setText overloads later replace. Only the XML constructor is defined.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.driver.R;

/**
 * 类说明  标签
 */
public class TagDividerView extends LinearLayout{
	/**
	 * A single-entry array, so index 0 of the styled attributes is android:text; getString yields
	 * null when the attribute is absent.
	 */
	private static final int[] TEXT_ATTRS = new int[]{
			android.R.attr.text
	};
	TextView textView;

	public TagDividerView(Context context, AttributeSet attrs){
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				TEXT_ATTRS);
		String title = a.getString(0);
		a.recycle();
		initView(context, title);
	}


	private void initView(Context context, String title){
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.layout_tagdivider, this);
		textView = (TextView) rootView.findViewById(R.id.tv);
		textView.setText(title);

	}

	public void setText(int resId){
		textView.setText(resId);
	}

	public void setText(String text){
		textView.setText(text);
	}
}
