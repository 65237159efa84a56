/*
 * A row view that pairs a title, taken from the android:text XML attribute, with a value text and
 * an arrow image, all inflated into itself. Setters change the title and the value separately, and
 * the combined setters apply text, colour and size in turn.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.driver.R;

public class TagValueView extends LinearLayout{
    private static final int[] TEXT_ATTRS = new int[]{
            android.R.attr.text
    };
    TextView itemView;
    ImageView arrowView;
    TextView titleView;

    public TagValueView(Context context, AttributeSet attrs){
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                TEXT_ATTRS);
        String title = a.getString(0);
        a.recycle();
        initView(context, title);

    }

    private void initView(Context context, String title){
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_tagvalue, this);
        titleView = (TextView) rootView.findViewById(R.id.tvTitle);
        titleView.setText(title);
        itemView = (TextView) rootView.findViewById(R.id.tvItem);
        arrowView = (ImageView) rootView.findViewById(R.id.imgArrow);
    }

    public void setTitle(String text){
        titleView.setText(text);
    }

    public void setTitle(int res){
        titleView.setText(res);
    }

    public void setText(String text){
        itemView.setText(text);
    }

    public void setText(int res){
        itemView.setText(res);
    }

    /**
     * res is a colour resource id, resolved through the context's resources, not a colour value.
     */
    public void setTextColor(int res){
        itemView.setTextColor(getContext().getResources().getColor(res));
    }

    public void setTextAndColor(String text, int res){
        setText(text);
        setTextColor(res);
    }

    /**
     * fontSize goes to setTextSize(float), which reads it as scaled pixels.
     */
    public void setTextStyle(String text, int res, float fontSize){
        setTextAndColor(text, res);
        itemView.setTextSize(fontSize);
    }
    public void setTextResAndColor(int text, int res){
        setText(text);
        setTextColor(res);
    }

    /**
     * Hiding uses GONE, so the arrow takes up no space.
     */
    public void setArrowDisplay(boolean disaply){
        arrowView.setVisibility(disaply ? VISIBLE : GONE);
    }

    /**
     * color is a resource id, as in setTextColor, and fontSize is in scaled pixels.
     */
    public void setTitleStyle(String text, int color, float fontSize){
        titleView.setText(text);
        titleView.setTextColor(getContext().getResources().getColor(color));
        titleView.setTextSize(fontSize);
    }
}
