/*
 * Shows a two-field form, prefilled with a name and a number, and on a submit tap reports the
 * current text of both fields through the CashModifyListener given to the constructor. The
 * callback type comes from CashNumDialog, so both dialogs report through the same method. The
 * cancel view is wired straight to whatever listener the caller supplies.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class AddPaymentDialog  extends ExSweetAlertDialog {

    private ClearEditText nameEdit;
    private ClearEditText numberEdit;
    /**
     * Set once in the constructor and may be null, in which case a submit tap only logs.
     */
    private CashNumDialog.CashModifyListener modifyListener;
    public AddPaymentDialog(Context context, String name, String num,CashNumDialog.CashModifyListener listener) {
        super(context, R.layout.dialog_add_payment);
        modifyListener = listener;
        setWidth(-1);
        setHeight(-1);
        // The fields are looked up from the layout passed to the super constructor, so they exist
        // before any click handler can run.
        nameEdit = (ClearEditText) findView(R.id.et_cash_name);
        numberEdit = (ClearEditText) findView(R.id.et_cash_number);
        nameEdit.setText(name);
        numberEdit.setText(num);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initViews();
    }

    private void initViews(){

    }

    /**
     * Cancel taps go to the caller's listener unchanged.
     */
    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_cancel, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        // A wrapper is installed on the submit view that reads both fields at tap time, so edits
        // made after construction are what gets reported.
        setViewClickListener(R.id.dialog_submit, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                Log.v("CashPresenter","onModify onClick ");
                if(modifyListener!=null){
                    // Values are passed as plain strings without trimming, so an empty field
                    // arrives as an empty string.
                    modifyListener.onCashModified(nameEdit.getText().toString(),numberEdit.getText().toString());
                }
            }
        });
        return this;
    }

    /**
     * Exposes the submit view so callers can restyle or enable it after construction.
     */
    public TextView getSubmitView() {
        return (TextView) findView(R.id.dialog_submit);
    }


    public interface CashModifyListener {
        void onCashModified(String name, String number);
    }

}
