/*
 * Builds a four-box code entry and chains the boxes through per-box text watchers. Focus moves
 * forward when a box gets one character and back when a later box is emptied. After any other
 * edit, the watcher checks whether every box is filled and notifies the listener. The editTexts
 * list, filled in the order of the four ids, is the state that the watchers, getCode and clearCode
 * all index into.
 */
package com.bravevel.driver.widget.code;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravevel.driver.R;

import java.util.ArrayList;
import java.util.List;

public class CodeInput extends LinearLayout {
    private List<EditText> editTexts = new ArrayList<>();
    private CodeInputListener listener;

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated without attaching and then added, so its root becomes the single
        // child of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_code_input, this, false);
        addView(view);

        editTexts.clear();
        int[] ids = new int[]{R.id.et0, R.id.et1, R.id.et2, R.id.et3};
        for (int i = 0; i < ids.length; i++) {
            EditText editText = view.findViewById(ids[i]);
            editTexts.add(editText);
            editText.addTextChangedListener(new CodeTextWatcher(i));
            editText.setOnFocusChangeListener((v, hasFocus) -> moveCursorToEndOnFocus(v, hasFocus));
        }
    }


    class CodeTextWatcher implements TextWatcher {
        private int index;

        public CodeTextWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (index > 0 && s.length() == 0) {
                editTexts.get(index - 1).requestFocus();
            } else {
                if (index < 3 && s.length() == 1) {
                    editTexts.get(index + 1).requestFocus();
                }
                notifyIfComplete();
            }
        }
    }

    static void moveCursorToEndOnFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            EditText editText = (EditText) view;
            Editable text = editText.getEditableText();
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * Notifies only when each box holds at least one character. It runs after every qualifying
     * edit, so later edits can call the listener again while all boxes stay filled.
     */
    private void notifyIfComplete() {
        for (int i = 0; i < editTexts.size(); i++) {
            if (editTexts.get(i).getEditableText().length() < 1) {
                return;
            }
        }
        if (listener != null) {
            listener.onCodeComplete();
        }
    }

    public void setCodeInputListener(CodeInputListener listener) {
        this.listener = listener;
    }

    public interface CodeInputListener {
        void onCodeComplete();
    }

    public String getCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < editTexts.size(); i++) {
            sb.append(editTexts.get(i).getText().toString().trim());
        }
        return sb.toString();
    }

    public void clearCode() {
        for (int i = 0; i < editTexts.size(); i++) {
            editTexts.get(i).getEditableText().clear();
        }
        // Clearing filled boxes fires their watchers, which pull focus back one box at a time, so
        // focus is set on box 0 last.
        editTexts.get(0).requestFocus();
    }
}
