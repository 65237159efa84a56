/*
 * Splits a four-character verification code across four boxes and moves focus between them as the
 * user types or deletes. Each box's text watcher jumps to the next box when it holds one
 * character, then checks whether all four are filled; only then does the listener get the joined
 * code, otherwise focus goes to the first empty box. Delete on an empty box clears the box before
 * it and focuses it, through a shared key listener for the first three boxes and a separate one
 * for the fourth. The completion test counts the joined characters, so it relies on each box
 * holding at most one.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.driver.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Control for SMS verify code input
 */
public class VerifyCodeEditText extends LinearLayout implements View.OnKeyListener{
    /**
     * Log tag taken from the runtime class name.
     */
    private final String tag=getClass().getSimpleName(); 

    private LayoutInflater inflater;
	private View rootView;
	EditText firstCodeEdit, secondCodeEdit, thirdCodeEdit, fourthCodeEdit;
	private Context context;

	public interface VerifyCodeEditTextListener {
		public void onCodeComplete(String code);
	}

	private VerifyCodeEditTextListener listener;
	
	public VerifyCodeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
        Log.v(tag, "afterTextChanged_dt initView");
		inflater=LayoutInflater.from(context);
		// Inflating with this view as the root attaches the layout's views directly to this
		// layout.
		rootView=inflater.inflate(R.layout.item_verify_code, this);
		
		firstCodeEdit=(EditText) rootView.findViewById(R.id.et_code_1);
		secondCodeEdit=(EditText) rootView.findViewById(R.id.et_code_2);
		thirdCodeEdit=(EditText) rootView.findViewById(R.id.et_code_3);
		fourthCodeEdit=(EditText) rootView.findViewById(R.id.et_code_4);
		
		firstCodeEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
                String code = s.toString();
                Log.v(tag, "afterTextChanged_dt et1 length=" + code.length());
                // Only a single character advances focus; clearing the box gives length 0 and does
                // nothing here.
                if (code.length() == 1) {
                    secondCodeEdit.requestFocus();
                    checkCodeComplete();
                }
            }
		});
		
		secondCodeEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
                String code = s.toString();
                Log.v(tag, "afterTextChanged_dt et2 length=" + code.length());
                if (code.length() == 1) {
                    thirdCodeEdit.requestFocus();
                    checkCodeComplete();
                }
            }
		});
		
		thirdCodeEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                String code = s.toString();
                Log.v(tag, "afterTextChanged_dt et4 onText length=" + code.length());
            }
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
                String code = s.toString();
                Log.v(tag, "afterTextChanged_dt et3 before length=" + code.length());
            }
			
			@Override
			public void afterTextChanged(Editable s) {
                String code = s.toString();
                Log.v(tag, "afterTextChanged_dt et3 length=" + code.length());
                if (code.length() == 1) {
                    fourthCodeEdit.requestFocus();
                    checkCodeComplete();
                }
            }
		});
		
		fourthCodeEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String code = s.toString();
	            Log.v(tag, "afterTextChanged_dt et4 onText length=" + code.length());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				String code = s.toString();
	            Log.v(tag, "afterTextChanged_dt et4 before length=" + code.length());
			}
			
			@Override
			public void afterTextChanged(Editable s) {
                String code = s.toString();
                Log.v(tag, "afterTextChanged_dt et4 length=" + code.length());
                // The last box has no next box, so it only checks for completion.
                if (code.length() == 1) {
                	checkCodeComplete();
                }
            }
		});
		// Returning false leaves the editor action to its default handling.
		fourthCodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				Log.v(tag, "afterTextChanged_dt et4 onEditorAction id="+actionId);
				return false;
			}
		});
		
		// One listener serves all the boxes and tells them apart by view id in
		// clearPreviousOnDelete.
		firstCodeEdit.setOnKeyListener(this);
		secondCodeEdit.setOnKeyListener(this);
		thirdCodeEdit.setOnKeyListener(this);
		fourthCodeEdit.setOnKeyListener(this);

		// Replaces the shared listener just set on the fourth box, since a view keeps one key
		// listener; this one does the same clear-and-step-back on delete for that box.
		fourthCodeEdit.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				Log.v("", "afterTextChanged_dt" + " et4 "+" keyCode="+keyCode+", action="+event.getAction()+", text="+fourthCodeEdit.getText().toString());
				switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					if (keyCode == KeyEvent.KEYCODE_DEL) {
						// Only an already empty box moves back; while it still holds a character,
						// delete just removes that character.
						if (TextUtils.isEmpty(fourthCodeEdit.getText().toString())) {
							thirdCodeEdit.setText("");
							thirdCodeEdit.requestFocus();
						}
						
					}
					break;

				default:
					break;
				}
				// Returning false lets the box run its normal key handling as well.
				return false;
			}
		});
		
	}
	
	/**
	 * 验证验证码是否已填写完毕，完毕后调用验证码回调
	 */
	private void checkCodeComplete(){
		// Completion is judged by the joined length: e.g. "1", "", "4", "5" joins to length 3, so
		// focus goes back to the empty second box.
		StringBuilder sb = new StringBuilder();
		sb.append(firstCodeEdit.getText().toString()).append(secondCodeEdit.getText().toString())
			.append(thirdCodeEdit.getText().toString()).append(fourthCodeEdit.getText().toString());
        Log.v(tag, "afterTextChanged_dt et4 code length=" + sb.toString());
		if (sb.toString().length() == 4) {
			if (listener != null) {
				listener.onCodeComplete(sb.toString());
			}
		}
		else {
			focusEmptyField();
		}
	}
	
	/**
	 * 清除编辑框的焦点，并将焦点设置到第一个没有内容的编辑框
	 */
	private void focusEmptyField(){
		// Clears focus from the later boxes, then focuses the first empty box in order; e.g. with
		// boxes 1 and 3 filled, focus lands on box 2.
		secondCodeEdit.clearFocus();
		thirdCodeEdit.clearFocus();
		fourthCodeEdit.clearFocus();
		if (TextUtils.isEmpty(firstCodeEdit.getText().toString())) {
			firstCodeEdit.requestFocus();
		}
		else if (TextUtils.isEmpty(secondCodeEdit.getText().toString())) {
			secondCodeEdit.requestFocus();
		}
		else if (TextUtils.isEmpty(thirdCodeEdit.getText().toString())) {
			thirdCodeEdit.requestFocus();
		}
		else if (TextUtils.isEmpty(fourthCodeEdit.getText().toString())) {
			fourthCodeEdit.requestFocus();
		}
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		Log.v("", "afterTextChanged_dt "+" keyCode="+keyCode+", action="+event.getAction()+", text="+fourthCodeEdit.getText().toString());
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			// Acts only on key down with an empty box, so the key up of the same press does not
			// step back a second time.
			if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(((EditText)v).getText().toString())) {
				clearPreviousOnDelete(v);
				
			}
			break;

		default:
			break;
		}
		return false;
	}
	
	
	/**
	 * 监听删除键，当删除键按下时，清除上一个编辑框并移动焦点至上一个框
	 */
	private void clearPreviousOnDelete(View v) {
		
		switch (v.getId()) {
		// The first box has nothing before it, so delete there does nothing extra.
		case R.id.et_code_1:
			
			break;
		case R.id.et_code_2:
			// Clearing the previous box and focusing it means the next typed character refills
			// that box, and its watcher advances focus again.
			firstCodeEdit.setText("");
			firstCodeEdit.requestFocus();
			break;
		case R.id.et_code_3:
			secondCodeEdit.setText("");
			secondCodeEdit.requestFocus();
			break;
		case R.id.et_code_4:
			thirdCodeEdit.setText("");
			thirdCodeEdit.requestFocus();
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Empties all four boxes and returns focus to the first; each clear fires a watcher with
	 * length 0, which does not move focus.
	 */
	public void clearCode(){
		firstCodeEdit.setText("");
		secondCodeEdit.setText("");
		thirdCodeEdit.setText("");
		fourthCodeEdit.setText("");
		firstCodeEdit.requestFocus();
	}
	
	
	/**
	 * 显示键盘
	 */
	private static void showSoftInput(final Context context) {
        Log.v("", "afterTextChanged_dt showSoftInput");
		// Waits 200 ms on a new Timer thread, then toggles the soft keyboard, which shows it when
		// hidden and hides it when shown.
		new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 200);
    }
	
	public void setVerifyCodeEditTextListener(VerifyCodeEditTextListener listener) {
		this.listener = listener;
	}
}
