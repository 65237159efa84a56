/*
 * Image view that flips its selected state on each click and passes the new state to a listener. A
 * listener must be registered before the first click, because onClick calls it without a check.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 类说明   切换视图
 */
public class SwitchView extends ImageView implements View.OnClickListener {

    private SelectListener selectListener;

    public SwitchView(Context context) {
        super(context);
        initView();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The state is flipped before the call, so the listener gets the value now in effect.
        v.setSelected(!v.isSelected());
        selectListener.onSelectChanged(v.isSelected());
    }

    public void setOnSelectListener(SelectListener selectListener){
        this.selectListener = selectListener;
    }

    public interface SelectListener{
        void onSelectChanged(boolean selected);
    }
}
