/*
 * A collapsible panel with a title, a content text and an arrow. Construction inflates the layout,
 * keeps the child views and starts collapsed. collapse hides the content and resets the arrow,
 * while expand shows every line and turns the arrow 180 degrees. Tapping the arrow area does not
 * switch state by itself: it only calls the listener passed to setOnClickListener, which must call
 * expand or collapse.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravevel.driver.R;

/**
 * 可以收缩的textview
 */

public class ScalingTextView extends RelativeLayout implements View.OnClickListener{

    private final int noneState = 0;        //控件未初始化状态

    private final int initialState = 0;

    private final int collapsedState = 1;    //控件收缩状态

    private final int expandedState = 2;    //控件展开状态

    private TextView titleView;

    private TextView contentView;

    private ImageView arrowView;    //折叠状态指示箭头

    /**
     * Only collapse and expand change this value.
     */
    private int state = collapsedState;

    private LinearLayout arrowLayout;

    private OnClickListener clickListener;

    public ScalingTextView(Context context) {
        this(context, null);
    }

    public ScalingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews(){
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied,
        // and addView then gives it RelativeLayout's default wrap_content params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_scaling_text_view, null);
        titleView = (TextView) v.findViewById(R.id.tv_title);
        contentView = (TextView) v.findViewById(R.id.tv_content);
        contentView.setMaxLines(0);
        contentView.requestLayout();
        arrowView = (ImageView) v.findViewById(R.id.iv_arrow);
        arrowLayout = (LinearLayout) v.findViewById(R.id.ll_arrow);
        arrowLayout.setOnClickListener(this);
        addView(v);
        collapse();
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setContent(String content){
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_arrow:{
                switch (state){
                    case collapsedState:
                        break;
                    case expandedState:
                        break;
                }
                if(clickListener != null){
                    clickListener.onClick();
                }
            }
            break;
        }
    }

    /**
     * 收缩
     */
    public void collapse(){
        contentView.setVisibility(View.GONE);
        contentView.setMaxLines(0);
        contentView.requestLayout();
        arrowView.setRotation(0);
        state = collapsedState;
    }

    /**
     * 展开
     */
    public void expand(){
        contentView.setVisibility(View.VISIBLE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.requestLayout();
        arrowView.setRotation(180);
        state = expandedState;
    }

    /**
     * Overloads View.setOnClickListener with the nested interface, which shadows
     * View.OnClickListener inside this class, so the view's own click listener is left untouched.
     */
    public void setOnClickListener(OnClickListener listener){
        this.clickListener = listener;
    }

    public interface OnClickListener{
        void onClick();
    }
}
