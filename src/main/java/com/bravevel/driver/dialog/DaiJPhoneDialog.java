/*
 * Offers two call choices and a close icon. Tapping a choice reports its index to the listener and
 * then dismisses, while close only dismisses. Both labels are spans that colour their middle
 * characters with the app's blue.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class DaiJPhoneDialog extends ExSweetAlertDialog {

    private DaiJOnClickListener listener;

    public DaiJPhoneDialog(final Context context, DaiJOnClickListener listener) {
        super(context, R.layout.dialog_daijiao_phone);
        this.listener = listener;
        // The width is 80% of the screen width, truncated by the cast: a 1080-pixel screen gives
        // 864.
        setWidth((int) (DisplayUtil.getScreenWidth(context) * 0.8));
        setHeight(-1);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);

        TextView phoneText = (TextView) findView(R.id.tv_pass_phone);
        phoneText.setText(buildPassengerPhoneText());
        phoneText.setOnClickListener(this::onPassengerPhoneClick);

        // The same local variable is reused for the second label, and the first label already has
        // its text and handler before the reassignment.
        phoneText = (TextView) findView(R.id.tv_phone);
        phoneText.setText(buildProxyPhoneText());
        phoneText.setOnClickListener(this::onProxyPhoneClick);

        View closeView = findView(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClick);

    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing, and a
     * null listener just closes the dialog.
     */
    private void onPassengerPhoneClick(View v){
        if(listener != null){
            listener.onPhoneCallChosen(1);
        }
        this.dismiss();
    }

    private void onProxyPhoneClick(View v){
        if(listener != null){
            listener.onPhoneCallChosen(0);
        }
        this.dismiss();
    }

    private void onCloseClick(View v){
        this.dismiss();
    }

    private Spannable buildPassengerPhoneText(){
        Spannable span = new SpannableString("拨打乘车人电话");
        // The span runs from index 2 to length-2 with exclusive ends, so for this 7-character text
        // it colours characters 2 through 4 and leaves two plain characters at each end.
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_blue)),2,span.length()-2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private Spannable buildProxyPhoneText(){
        Spannable span = new SpannableString("拨打代叫人电话");
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_blue)),2,span.length()-2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public interface DaiJOnClickListener {
        void onPhoneCallChosen(int index); // 0代表代叫人，1代表乘车人
    }


}
