/*
 * A title bar built by inflating a layout and reading custom XML attributes. Those attributes set
 * the title text, size and color, the left image and its visibility, a right image or right text,
 * the right text color, the bottom line's visibility, and the background. Tapping the left image
 * calls the left listener if one is set. Otherwise it finishes the hosting Activity. The right
 * image and the right text both go to the same right listener. Each click handler reads the
 * listener field only when the click happens, so setters may be called at any time after
 * construction.
 */
package com.bravevel.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevel.base.R;

public class HeadView extends FrameLayout {
    /**
     * A one-entry attribute array, so index 0 of the resulting TypedArray is the background.
     */
    private static final int[] ATTRS_BACKGROUND = {android.R.attr.background};

    private ImageView leftView;
    private ImageView rightImageView;
    private TextView titleView;
    private TextView rightTextView;
    private View viewLine;
    /**
     * While this is null, the left image closes the hosting Activity.
     */
    private OnLeftClickListener leftClickListener;
    private OnRightClickListener rightClickListener;

    public HeadView(Context context) {
        this(context, null);
    }


    public HeadView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end up here with defStyle 0 and possibly null attrs.
     */
    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as the root attaches the layout's children, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.anda_head_view, this);
        titleView = (TextView) findViewById(R.id.tv_head_title);
        leftView = (ImageView) findViewById(R.id.img_head_left);
        rightImageView = (ImageView) findViewById(R.id.img_head_right);
        rightTextView=(TextView)findViewById(R.id.tv_head_right);
        viewLine = findViewById(R.id.head_bottom_line);
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                } else {
                    closeActivity(context, view);
                }
            }
        });

        // Values come from the XML attrs first, then from the defStyle theme attribute. The array
        // is recycled only after every read below.
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HeadView, defStyle, 0);

        titleView.setText(mTypedArray.getString(R.styleable.HeadView_title_text));
        // A size of 0 means the attribute is absent, so the layout's size is kept.
        // getDimensionPixelSize already gives pixels, so the size is applied in COMPLEX_UNIT_PX.
        int textSize = mTypedArray.getDimensionPixelSize(R.styleable.HeadView_title_size, 0);
        if (textSize != 0)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setTextColor(mTypedArray.getColor(R.styleable.HeadView_title_color, context.getResources().getColor(R.color.head_view_center_textcolor)));

        int resId = mTypedArray.getResourceId(R.styleable.HeadView_left_image, 0);
        if (resId != 0) {
            leftView.setImageResource(resId);
        }
        // INVISIBLE hides the left image but keeps its space in the layout, unlike GONE.
        leftView.setVisibility(mTypedArray.getBoolean(R.styleable.HeadView_left_visible, true) ? View.VISIBLE : View.INVISIBLE);

        // When both right_image and right_text are set, the text check runs second and wins: the
        // text is shown and the image is hidden.
        resId = mTypedArray.getResourceId(R.styleable.HeadView_right_image, 0);
        if (resId != 0) {
            rightImageView.setImageResource(resId);
            rightImageView.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.GONE);
        }
        // If neither right attribute is set, both right views keep the visibility set by the
        // inflated layout.
        String  righttxt=mTypedArray.getString(R.styleable.HeadView_right_text);
        if(!TextUtils.isEmpty(righttxt)){
            rightTextView.setText(righttxt);
            rightTextView.setVisibility(View.VISIBLE);
            rightImageView.setVisibility(View.GONE);
        }
        rightTextView.setTextColor(mTypedArray.getColor(R.styleable.HeadView_right_color, context.getResources().getColor(R.color.head_view_right_textcolor)));
        // The bottom line is visible unless line_visible is false, and it is then INVISIBLE rather
        // than GONE.
        viewLine.setVisibility(mTypedArray.getBoolean(R.styleable.HeadView_line_visible, true) ? View.VISIBLE : View.INVISIBLE);
        rightImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onRightImageClick(v);

            }
        });
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightTextClick(v);
            }
        });

        mTypedArray.recycle();
        // The background is read separately through the platform attribute. If it is absent, the
        // bar falls back to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS_BACKGROUND);
        Drawable bg = typedArray.getDrawable(0);
        if (bg != null) {
            setBackground(bg);
        } else {
            setBackgroundResource(R.color.white);
        }
        typedArray.recycle();
    }

    /**
     * Walks down the ContextWrapper chain until it reaches an Activity or a context that is not a
     * wrapper. For example, a theme wrapper around an Activity gives the Activity. It only
     * finishes an Activity that is not already finishing.
     */
    static void closeActivity(Context context, View view) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && !activity.isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * This and onRightTextClick do the same thing, so either right view triggers one listener.
     * Nothing happens when no listener is set.
     */
    final void onRightImageClick(View view) {
        if (rightClickListener != null) {
            rightClickListener.onClick();
        }
    }
    private void onRightTextClick(View v) {
        if (rightClickListener != null) {
            rightClickListener.onClick();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int titleId) {
        titleView.setText(titleId);
    }

    public void setLeftVisibility(boolean visible) {
        leftView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightImageVisibility(boolean visible) {
        // The right views use GONE, while setLeftVisibility uses INVISIBLE.
        rightImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * This changes only the text view, so calling it together with setRightImageVisibility can
     * leave both right views visible.
     */
    public void setRightTxtVisibility(boolean visible){
        rightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    public void setRightTxt(String righttext) {
        rightTextView.setText(righttext);
    }

    public void setRightTxt(@StringRes int righttextId) {
        rightTextView.setText(righttextId);
    }

    public ImageView getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightImageView;
    }

    public View getRightTextView() {
        return rightTextView;
    }

    public View getViewLine() {
        return viewLine;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 设置底部线是否可见
     */
    public void setViewLineVisibility(boolean visible) {
        if (viewLine != null) {
            // Uses GONE here, whereas the line_visible attribute hides the line with INVISIBLE.
            viewLine.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        leftClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        rightClickListener = listener;
    }

    /**
     * The callbacks receive no View, so one listener cannot tell whether the right image or the
     * right text was tapped.
     */
    public interface OnRightClickListener {
        void onClick();
    }

    public interface OnLeftClickListener {
        void onClick();
    }
}
