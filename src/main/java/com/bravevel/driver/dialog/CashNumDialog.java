/*
 * Edits a name and a number in a dialog, prefilled from the constructor, and on a submit tap hands
 * the current text of both fields to a CashModifyListener. The interface declared here is also the
 * callback type AddPaymentDialog takes. Cancel taps go straight to the caller's listener.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.main.mine.invite.cash.CashPresenter;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class CashNumDialog extends ExSweetAlertDialog{

    private ClearEditText nameEdit;
    private ClearEditText numberEdit;
    /**
     * The value callback is set once in the constructor; null is allowed and turns submit into a
     * log-only tap.
     */
    private CashModifyListener listener;
    private CashPresenter presenter;

    public CashNumDialog(Context context,String name,String num,CashModifyListener listener) {
        super(context,R.layout.dialog_cash_num);
        this.listener = listener;
        setWidth(-1);
        setHeight(-1);
        // The fields are looked up from the layout passed to super, so they are ready before any
        // handler runs.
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

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_cancel, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        // A wrapper replaces the caller's listener on the submit view and reads both fields at tap
        // time, so later edits are what gets reported.
        setViewClickListener(R.id.dialog_submit, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                Log.v("CashPresenter","onModify onClick ");
                // The parameter named listener shadows this field, so the qualifier is needed,
                // because an unqualified name would resolve to the OnSweetClickListener parameter.
                if(CashNumDialog.this.listener!=null){
                    CashNumDialog.this.listener.onCashModified(nameEdit.getText().toString(),numberEdit.getText().toString());
                }
            }
        });
        return this;
    }



    /**
     * Exposes the submit view so callers can restyle or enable it.
     */
    public TextView getSubmitView() {
        return (TextView) findView(R.id.dialog_submit);
    }


    /**
     * Receives the field texts as entered, untrimmed, and either one may be an empty string.
     */
    public interface CashModifyListener {
         void onCashModified(String name, String number);
    }



}
