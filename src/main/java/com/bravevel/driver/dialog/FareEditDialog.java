/*
 * Lets the user type a whole number, starting from a given value, and returns it through
 * ValueListener when the confirm view is tapped, then dismisses. The dialog is its own
 * TextWatcher: every edit refreshes the field's selected state, which is set only for values above
 * zero, and strips a leading zero. show() schedules focus and a soft-keyboard toggle 100 ms later.
 */
package com.bravevel.driver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;

import java.util.Timer;
import java.util.TimerTask;

public class FareEditDialog extends Dialog implements TextWatcher {

    ValueListener listener;
    EditText editText;

    public FareEditDialog(Context context, String title,int value, ValueListener listener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_fare_edit);
        this.listener = listener;
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        editText = (EditText) findViewById(R.id.edInput);
        editText.setText(String.valueOf(value));
        updateSelectedState(value);
        // The cursor goes to the end so typing appends to the prefilled value.
        Selection.setSelection(editText.getEditableText(), editText.getEditableText().length());
        // The watcher is attached after the initial setText, so the prefilled value does not pass
        // through afterTextChanged.
        editText.addTextChangedListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this::onSureClick);
    }

    private void onSureClick(View view){
        String etext = editText.getEditableText().toString().trim();
        // Blank input gives 0; otherwise parseValue decides.
        int value = TextUtils.isEmpty(etext) ? 0 : parseValue(etext);
        if(listener != null){
            listener.onValueSelected(value);
        }
        this.dismiss();
    }

    /**
     * Any parse failure, such as "12a" or a value past Integer.MAX_VALUE, returns 0 instead of
     * throwing, while negatives like "-5" parse normally.
     */
    private int parseValue(String txt){
        int value = 0;
        try {
            value = Integer.valueOf(txt);
        } catch (Exception e) {
        }
        return value;
    }

    private void updateSelectedState(int value){
        // Selected only when positive, so 0 and negative values clear the state.
        editText.setSelected(value > 0);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String txt = editable.toString().trim();
        updateSelectedState(parseValue(txt));
        // drop a leading zero
        if(txt.length() > 1 && txt.indexOf('0') == 0){
            editText.setText(txt.substring(1,txt.length()));
            Selection.setSelection(editText.getEditableText(), editText.getEditableText().length());
        }
    }

    @Override
    public void show() {
        super.show();
        // The 100 ms delay comes after super.show(). The task runs on the Timer's own thread, so
        // the focus request is posted to the view to run there.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if(editText != null) {
                    editText.post(editText::requestFocus);
                }
                InputMethodManager inputManager =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    public interface ValueListener {
        void onValueSelected(int value);
    }

}
