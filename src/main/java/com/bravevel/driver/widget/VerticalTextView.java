package com.bravevel.driver.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * Cycles through a list of strings in a TextSwitcher, sliding each new line up from below while
 * the old one leaves upward, and reports taps with the position of the shown string. A Handler
 * re-posts itself every still time to advance an index that is reduced modulo the list size.
 * setAnimTime installs the view factory and setTextStillTime creates the handler, so both must run
 * before setTextList and startScroll. A text style set after setAnimTime does not affect the two
 * views the factory has already made.
 */
public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory{
	private static final int MSG_SCROLL = 0;
	private static final int MSG_STOP = 1;
	
	private Context context;
	private float textSize = 16;
	private int padding = 5;
	private int textColor = Color.BLACK;
	/**
	 * Is -1 until a list is set; setTextList resets it to 0, and afterwards it only grows and is
	 * reduced modulo the list size when read.
	 */
	private int currentIndex = -1;

	private ArrayList<String> texts;
	
	private Handler handler;
	
	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		texts = new ArrayList<>();
	}
	
	public void setTextStyle(float textSize, int padding, int textColor){
		this.textSize = textSize;
		this.padding = padding;
		this.textColor = textColor;
	}

	public VerticalTextView(Context context) {
		this(context, null);
		this.context = context;
	}
	
	public void setAnimTime(long time){
		setFactory(this);
		// The time in milliseconds is also used as the slide distance in pixels, e.g. 300 slides
		// in from 300 px below and out to 300 px above.
		Animation in = new TranslateAnimation(0, 0, time, 0);
		in.setDuration(time);
		in.setInterpolator(new AccelerateInterpolator());
		Animation out = new TranslateAnimation(0, 0, 0, -time);
		out.setDuration(time);
		out.setInterpolator(new AccelerateInterpolator());
		setInAnimation(in);
		setOutAnimation(out);
	}
	
	public void setTextStillTime(final long time) {
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SCROLL:
					// With an empty list it keeps rescheduling without changing the text.
					if (texts.size() > 0) {
						currentIndex++;
						setText(texts.get(currentIndex % texts.size()));
					}
					
					handler.sendEmptyMessageDelayed(MSG_SCROLL, time);
					break;
				case MSG_STOP:
					// Removes the queued next tick, which ends the loop.
					handler.removeMessages(MSG_SCROLL);
					break;

				default:
					break;
				}
				
			}
		};
	}
	
	public void setTextList(ArrayList<String> list){
		texts.clear();
		texts.addAll(list);
		// Shows the first string at once and resets the index; an empty list throws here.
		setText(list.get(0));
		currentIndex = 0;
	}
	
	public void startScroll() {
        handler.sendEmptyMessage(MSG_SCROLL);
    }
    
    public void stopScroll() {
        handler.sendEmptyMessage(MSG_STOP);
    }

	@Override
	public View makeView() {
		final TextView textView = new TextView(context);
		textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textView.setMaxLines(1);
		textView.setPadding(padding, padding, padding, padding);
		textView.setTextColor(textColor);
		textView.setTextSize(textSize);
		textView.setClickable(true);
		
		textView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reports the index modulo the size, e.g. index 7 over 3 strings reports 1.
				if (itemClickListener != null && texts.size() > 0 && currentIndex != -1) {
					itemClickListener.onItemClick(currentIndex % texts.size());
				}
			}
		});
		
		return textView;
	}
	
	
	public interface OnItemClickListener{
		void onItemClick(int position);
	}
	
	private OnItemClickListener itemClickListener;
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

}
