/*
 * Shows a five-star rating, filling stars from the left with full, half and empty images. The
 * constructor reads the three images from XML attributes, falling back to bundled defaults, and
 * inflates a container. Each call to setLevel rebuilds all five star views from a numeric level,
 * starting at zero.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravevel.driver.R;

/**
 * 类说明  星级评分
 */

public class Start extends RelativeLayout{
    
    private int selectedStarRes;
    private int halfStarRes;
    private int emptyStarRes;
    private static final int MAX_LEVEL = 5;

    private LinearLayout starContainer;
    private LinearLayout.LayoutParams starLayoutParams;

    public Start(Context context) {
        this(context, null);
    }

    public Start(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Start(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0, 1 and 2 follow the attribute order of the Start styleable, and each falls
        // back to a bundled drawable when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Start);
        selectedStarRes = typedArray.getResourceId(0, R.drawable.icon_star_sel);
        halfStarRes = typedArray.getResourceId(1, R.drawable.icon_star_half);
        emptyStarRes = typedArray.getResourceId(2, R.drawable.icon_star_nor);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_start_level, null);
        // One params object is shared by every star, giving each the same right margin.
        starLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        starLayoutParams.setMargins(0, 0, (int) getContext().getResources().getDimension(R.dimen.padding_large),
                0);
        starContainer = (LinearLayout) view.findViewById(R.id.ll);
        addView(view);
        setLevel(0);
    }

    /**
     * Level is clamped to 0..5 and split into whole stars and a remainder. Any nonzero fraction,
     * not only .5, gives one half star. Example: 3.5 shows three full, one half and one empty; 3.0
     * shows three full and two empty; 7 is clamped to five full.
     */
    public void setLevel(double level) {
        starContainer.removeAllViews();
        if (level < 0) {
            level = 0;
        }
        if (level > MAX_LEVEL) {
            level = MAX_LEVEL;
        }
        int intLevel = (int) level;

        for (int i = 1; i <= MAX_LEVEL; i++) {
            ImageView star = new ImageView(getContext());
            star.setLayoutParams(starLayoutParams);
            if (i <= intLevel) {
                star.setImageResource(selectedStarRes);
            } else if (i > intLevel + 1) {
                star.setImageResource(emptyStarRes);
            } else {
                if (level == intLevel) {
                    star.setImageResource(emptyStarRes);
                } else {
                    star.setImageResource(halfStarRes);
                }
            }
            starContainer.addView(star);
        }
    }
}
