/*
 * Composite search bar for address entry that inflates its own row of icon, city label, text
 * field, loading indicator, dictation button, clear button and cancel button, and forwards user
 * actions to one optional OnActionListener. Every edit of the text field is trimmed and reported
 * through onInputChanged, and the clear button shows only while trimmed text exists. Tapping the
 * dictation button checks the record-audio permission: if it is already granted, a voice dialog
 * opens at once. Otherwise the host activity receives the request result under
 * REQUEST_RECORD_AUDIO and must hand it back through onPermissionResult. Dictated text is written
 * into the field, so it passes through the same text watcher as typed text.
 */
package com.bravevel.driver.module.selectaddress;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.dialog.VoiceDictationDialog;

public class AddressInputView extends LinearLayout implements TextWatcher,View.OnClickListener {

    /**
     * Request code passed to requestPermissions; the host fragment compares against it in its
     * permission callback before forwarding the result here.
     */
    public static final int REQUEST_RECORD_AUDIO = 100;

    private Context context;
    private View rootView;
    private ImageView icon;
    private TextView cityView;
    private EditText inputEdit;
    private View loadingView;
    private View dictationView;
    private View cleanView;
    private TextView cancelView;
    // 语音听写弹窗
    private VoiceDictationDialog dictationDialog;
    /**
     * Taken by casting the constructor context, so the view must be inflated with an Activity
     * context or construction fails with ClassCastException.
     */
    private Activity activity;
    /**
     * Sent with the permission request; it holds the same record-audio permission that
     * verifyAudioPermissions checks.
     */
    private String[] permissions = new String[] {"android.permission.RECORD_AUDIO"};

    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = ((Activity) context);
        this.context = context;
        initView(context);
    }

     /**
      * Every notify method checks this for null, so events that happen before setOnActionListener
      * are dropped.
      */
     private OnActionListener listener;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the four user actions this view reports: a city label tap, a trimmed text
     * change, a cancel tap and a clear tap.
     */
    public interface OnActionListener {
        void onCityClick();
        void onInputChanged(String keyword);
        void onCancel();
        void onClear();
    }

    private void initView(Context context) {
        // With a non-null root the layout's children are attached directly to this LinearLayout,
        // and the returned rootView is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.lay_select_addrees_input, this);
        icon = (ImageView) rootView.findViewById(R.id.iv_select_address_icon);
        cityView = (TextView) rootView.findViewById(R.id.tv_select_address_city);
        inputEdit = (EditText) rootView.findViewById(R.id.et_select_address_input);
        loadingView = rootView.findViewById(R.id.pb_select_address_loading);
        dictationView = rootView.findViewById(R.id.iv_select_address_dictation);
        cleanView = rootView.findViewById(R.id.iv_select_address_clean_input);
        cancelView = (TextView) rootView.findViewById(R.id.tv_select_address_cancel);
        // The view listens to its own text field and to four clickable children; onClick tells the
        // children apart by view id.
        inputEdit.addTextChangedListener(this);
        dictationView.setOnClickListener(this);
        cleanView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        cityView.setOnClickListener(this);
    }

    public void setHint(int hintRes) {
        inputEdit.setHint(hintRes);
    }

    public void setImgIcon(int resId) {
        icon.setImageResource(resId);
    }

    /**
     * An empty or null city shows a fixed placeholder label instead, and getCity then returns that
     * placeholder text.
     */
    public void setCity(String city, boolean end) {
        if (!TextUtils.isEmpty(city)) {
            cityView.setText(city);
        } else {
            cityView.setText("选择城市");
        }
    }

    /**
     * Returns the label exactly as displayed, which can be the placeholder when no city was set.
     */
    public String getCity() {
        return cityView.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces are removed before reporting, so typing "  " reports an
        // empty keyword and keeps the clear button hidden.
        String str = s.toString().trim();
        if (0 == str.length()) {
            // INVISIBLE rather than GONE keeps the button's space in the row, so the other
            // children keep their positions as text appears and disappears.
            cleanView.setVisibility(INVISIBLE);
            notifyTextChanged(str);
        } else {
            cleanView.setVisibility(VISIBLE);
            notifyTextChanged(str);
        }
    }

    /**
     * Hides the progress indicator and shows the dictation button; the fragment calls this from
     * hideLoadingView.
     */
    public void hideLoading() {
        loadingView.setVisibility(GONE);
        dictationView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        dictationView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dictation is reached only through the permission check, never directly.
        if (v.getId() == R.id.iv_select_address_dictation) {
            verifyAudioPermissions(activity);
        } else if (v.getId() == R.id.iv_select_address_clean_input) {
            // When the field holds text, clearing the editable fires afterTextChanged, so the
            // listener receives onInputChanged with an empty keyword before onClear.
            inputEdit.getEditableText().clear();
            notifyClear();
        } else if (v.getId() == R.id.tv_select_address_cancel) {
            notifyCancel();
        } else if (v.getId() == R.id.tv_select_address_city) {
            notifyCityClick();
        }
    }

    private void notifyCityClick() {
        if (listener != null) {
            listener.onCityClick();
        }
    }

    private void notifyTextChanged(String keyword) {
        if (listener != null) {
            listener.onInputChanged(keyword);
        }
    }

    private void notifyCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void notifyClear() {
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * A new dialog is built only when none exists or the existing one is hidden; an open dialog is
     * reused, so repeated taps do not stack dialogs.
     */
    private void showDictation() {
        if(dictationDialog == null || !dictationDialog.isShowing()){
            // 展开语音识别弹窗
            dictationDialog = new VoiceDictationDialog(context, new VoiceDictationDialog.DictationListener() {
                @Override
                public void onDictationResult(String finalResult, boolean end) {
                    // Empty results leave the field untouched. A non-empty result replaces the
                    // whole text and moves the cursor to the end, which also triggers
                    // afterTextChanged and a new search.
                    if (!TextUtils.isEmpty(finalResult)) {
                        inputEdit.setText(finalResult);
                        inputEdit.setSelection(inputEdit.getEditableText().length());
                    }
                    // The end flag closes and drops the dialog, so the next dictation builds a
                    // fresh one.
                    if(end){
                        dismissDictation();
                    }
                }
            });
        }
        dictationDialog.setCanceledOnTouchOutside(true);
        dictationDialog.setAutoStart(true);
        if(!dictationDialog.isShowing()){
            dictationDialog.show();
        }
    }

    private void dismissDictation() {
        if(dictationDialog != null){
            if(dictationDialog.isShowing()){
                dictationDialog.dismiss();
            }
            // Nulling the reference makes showDictation create a new dialog next time.
            dictationDialog = null;
        }
    }

    /**
     * Sets the field from code, for example with a voice address; as with typing, the text is
     * reported through onInputChanged.
     */
    public void setAddressEdInput(String query) {
        inputEdit.setText(query);
        inputEdit.setSelection(inputEdit.getEditableText().length());
    }

    /**
     * Receives the result forwarded by the fragment; only a granted result opens the dictation
     * dialog, and any other value is ignored.
     */
    public void onPermissionResult(int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            showDictation();
        }
    }

    /**
     * When the permission is already held, the dialog opens at once. Otherwise a system request is
     * made, and the outcome arrives later in the activity's onRequestPermissionsResult, not here.
     */
    public void verifyAudioPermissions(Activity activity) {
        // Check if we have record audio permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        Log.v("", "verifyAudioPermissions " + permission);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // We have permission, do the thing!
            showDictation();
        }
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We do not have permission, ask user for permission
            ActivityCompat.requestPermissions(
                    activity,
                    permissions,
                    REQUEST_RECORD_AUDIO);
        }
    }

}
