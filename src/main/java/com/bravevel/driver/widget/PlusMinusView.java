/*
 * A numeric stepper with minus and plus buttons around an editable field, bounded at 999. The
 * buttons change the stored value by 1 through increment or decrement, report it to ChangeListener
 * and write it into the EditText. The text watchers then reject entries above 999, trim input to
 * one decimal place, color nonzero amounts red and pass the parsed number to EdInputTextWatcher.
 * Typed text is not written back into value, which changes only through the buttons or
 * setCurrentValue. Views are bound in init, which must run before any listener or state method
 * touches them.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;

public class PlusMinusView extends LinearLayout {
    @BindView(R.id.imgMinus)
    ImageView mImgMinus;
    @BindView(R.id.edt_Input)
    EditText mEdInput;
    @BindView(R.id.tvInput)
    TextView mTvInput;
    @BindView(R.id.imgPlus)
    ImageView mImgPlus;
    public static final double MIN_VALUE = 1.00;      // 最小值
    public static final double MAX_VALUE = 999.00;    // 最大值
    private static final int step = 1;   // 每次变大变小多少
    private Context context;
    private double value; // 当前值
    private EdInputTextWatcher textWatcher = null;

    /**
     * This is the only constructor, so the view can be created from XML. setPriceTextColor comes
     * after init because it reads the context field that init sets.
     */
    public PlusMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        setPriceTextColor(R.color.black);
    }

    public void init(final Context context){
        this.context = context;
        // Inflated without attaching, so ButterKnife can bind the fields from this root before it
        // is added as a child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_plus_minus, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        setupListeners();
        refreshState();
    }

    private void setupListeners() {
        mEdInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs both on gaining and on losing focus, and puts the cursor after the last
                // character.
                Selection.setSelection(mEdInput.getEditableText(), mEdInput.getEditableText().length());
            }
        });
        mEdInput.addTextChangedListener(new TextWatcher() {
            String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    if(start < 0){
                        return;
                    }
                    // Empty or partial text such as "" or "." fails to parse and is ignored by the
                    // empty catch.
                    double num = Double.parseDouble(s.toString());
                    if(num>MAX_VALUE){
                        // Restoring previousText fires the watcher again. For example, typing a 0
                        // after "100" puts "100" back.
                        mEdInput.setText(previousText);
                        mEdInput.setSelection(mEdInput.getEditableText().length());
                    }
                }catch (NumberFormatException e){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString().trim();
                String text = s.toString();
                String formatText = formatInput(text);
                boolean isMax = false;
                try{
                    double num = Double.parseDouble(text);
                    // Above 999 the listener gets the unchanged stored value with isMax true, and
                    // formatting and coloring are skipped.
                    if(num>MAX_VALUE){
                        isMax = true;
                        if(changeListener!=null){
                            changeListener.onValueChanged(value, isMax);
                        }
                        return;
                    }
                }catch (Exception e){
                }
                if(!text.equals(formatText)){
                    // setText re-enters this watcher, so formatting repeats until the text is
                    // stable: "007" becomes "07", then "7".
                    mEdInput.setText(formatText);
                    mEdInput.setSelection(formatText.length());
                }
                if(!TextUtils.isEmpty(inputText)){
                    Double price = parseOrZero(formatText);
                    if(price != 0.00f){
                        setPriceTextColor(R.color.app_red);
                    }else{
                        setPriceTextColor(R.color.black);
                    }
                }else{
                    setPriceTextColor(R.color.black);
                }
                if(textWatcher != null){
                    // Unparsable text, such as an empty field, is reported as 0.
                    textWatcher.onValueChanged(parseOrZero(formatText));
                }
            }
        });
        mTvInput.setOnClickListener(view -> {
            onInputClick(view);
        });
    }

    private void onInputClick(View v){
        showKeyboard();
    }

    @OnClick({R.id.imgMinus, R.id.imgPlus})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imgMinus:
                decrement();
                notifyChange();
                // Writes text like "3.0". That setText triggers afterTextChanged, which also
                // reports 3.0 to EdInputTextWatcher.
                mEdInput.setText(value+"");
                break;
            case R.id.imgPlus:
                increment();
                notifyChange();
                mEdInput.setText(value+"");
                break;
        }
    }

    /**
     * 加一步，最大不超过最大值
     */
    public void increment(){
        // For example, 998 becomes 999, and 999 stays 999.
        if(value>=MAX_VALUE){
            value = MAX_VALUE;
        }else{
            value += step;
        }
        refreshState();
    }

    /**
     * decrement
     */
    public void decrement(){
        // Anything at or below 1 drops straight to 0, so 1.0 and 0.5 both become 0, while 3
        // becomes 2.
        if(value<= MIN_VALUE){
            value = 0;
        }else{
            value -= step;
        }
        refreshState();
    }

    private void setPriceTextColor(int color){
        if(mTvInput != null){
            mTvInput.setTextColor(context.getResources().getColor(color));
        }
        if(mEdInput != null){
            mEdInput.setTextColor(context.getResources().getColor(color));
        }
    }

    private String formatInput(String text){
        String sign = ".";
        if(text.contains(sign)){
            int index = text.indexOf(sign);
            // 最多保留一位小数
            if((text.length() - index - 1) > 1){
                text = text.substring(0, index + 2);
            }
        }else if(text.length() >=2 && text.indexOf('0') == 0){
            text = text.substring(1, text.length());
        }
        return text;
    }

    public void refreshState(){
        // 按当前值切换选中状态
        mTvInput.setSelected(value>0 ? true : false);
        mImgMinus.setSelected(value>0 ? true : false);
        mImgPlus.setSelected(value<MAX_VALUE ? true : false);
    }

    public void setCenterListener(OnClickListener mOnClickListener){
        // Replaces the listener from setupListeners, so tapping the center field no longer opens
        // the keyboard.
        mTvInput.setOnClickListener(mOnClickListener);
    }

    /**
     * 设置输入框文字变化事件，回传数值
     * @param textWatcher
     */
    public void setEdInputTextWatcher(EdInputTextWatcher textWatcher){
        this.textWatcher = textWatcher;
    }

    public interface EdInputTextWatcher{
        void onValueChanged(double value);
    }

    private Double parseOrZero(String priceStr){
        // Any parse failure, including empty text, yields 0.
        Double price = 0.00;
        try{
            price = Double.valueOf(priceStr);
        }catch(Exception e){
            price = 0.00;
        }
        return price;
    }

    public void setCurrentValue(double value){
        // Leaves the EditText text unchanged. Only the selection states and ChangeListener (with
        // isMax false) are updated.
        this.value = value;
        refreshState();
        notifyChange();
    }

    /**
     * 开启输入键盘
     */
    public void showKeyboard(){
        mEdInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            // toggleSoftInput hides the keyboard if it is already showing, rather than always
            // showing it.
            imm.toggleSoftInput(0,0);
        }
    }

    public void notifyChange(){
        if(changeListener != null){
            changeListener.onValueChanged(value, false);
        }
    }

    public interface ChangeListener {
        /**
         * 数值发生改变时回调
         * @param value 当前数值
         * @param isMax 是否是最大值
         */
        public void onValueChanged(double value, boolean isMax);
    }

    ChangeListener changeListener;

    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }
}
