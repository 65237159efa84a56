/*
 * Full-screen safety-center dialog whose five tappable views are wired by ButterKnife to a single
 * onClick, which either dismisses the dialog or passes one of four type codes to the listener. The
 * constructor also shows or hides the location and contacts setting labels from the driver entity,
 * and callers can refresh them later through updateSafeInfo or hide the whole location row with
 * setShowLocation.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.view.dialog.ExSweetAlertDialog;

/**
 * 安全中心弹窗
 */
public class SafeCenterDialog extends ExSweetAlertDialog {

    /**
     * Codes handed to onSafeItemSelected, one per selectable row; the close button has no code.
     */
    public static final int TYPE_URGENT = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_CONTACTS = 3;
    public static final int TYPE_LOCAL = 4;


    /**
     * Set once in the constructor and checked for null before every callback.
     */
    private SafeCenterListener listener;

    public SafeCenterDialog(Context context,
                            DriverEntity driverEntity,
                            SafeCenterListener l) {
        super(context, R.layout.dialog_safecenter);
        // Binding must follow the super constructor, which supplies contentView. It wires the
        // @OnClick ids to onClick.
        ButterKnife.bind(this, contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);

        listener = l;
        setupViews();
        setupListeners();
        // With a null entity both setting labels keep whatever visibility the layout gives them.
        if (driverEntity != null) {
            // realTimeLocation drives the location label and driverContact the contacts label.
            updateSafeInfo(driverEntity.realTimeLocation, driverEntity.driverContact);
        }
    }

    private void setupViews() {
    }

    private void setupListeners() {

    }

    public void updateSafeInfo(int isLocalCanSet, int isContactsCanSet) {
        Log.v("DutyPresenter", " getSafeUerInfo updateDialog local=" + isLocalCanSet + ", contact=" + isContactsCanSet);
        // The two checks differ: the location label shows only for exactly 1, while the contacts
        // label shows for any value of 1 or more, so a value of 2 hides location but shows
        // contacts.
        findViewById(R.id.tv_local_set).setVisibility(isLocalCanSet== 1?View.VISIBLE:View.GONE);
        findViewById(R.id.tv_contacts_set).setVisibility(isContactsCanSet<1?View.GONE:View.VISIBLE);
    }

    /**
     * 显示/隐藏行程分享（位置）一栏
     */
    public void setShowLocation(boolean show) {
        findView(R.id.ll_safe_dialog_local).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only these five ids reach this method; the binding class lists the same ids, so adding a row
     * means adding it in both places and adding a case below.
     */
    @OnClick({R.id.iv_btn_close, R.id.tv_safe_dialog_urgent, R.id.tv_safe_dialog_mobil,
            R.id.ll_safe_dialog_contacts, R.id.ll_safe_dialog_local})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_close:
                // Only the close button dismisses; the four item selections leave the dialog open,
                // so the listener decides whether to close it.
                dismiss();
                break;
            case R.id.tv_safe_dialog_urgent:
                if (listener != null) {
                    listener.onSafeItemSelected(TYPE_URGENT);
                }
                break;

            case R.id.tv_safe_dialog_mobil:
                if (listener != null) {
                    listener.onSafeItemSelected(TYPE_MOBILE);
                }
                break;

            case R.id.ll_safe_dialog_contacts:
                if (listener != null) {
                    listener.onSafeItemSelected(TYPE_CONTACTS);
                }
                break;

            case R.id.ll_safe_dialog_local:
                if (listener != null) {
                    listener.onSafeItemSelected(TYPE_LOCAL);
                }
                break;
        }

    }

    public interface SafeCenterListener {
        void onSafeItemSelected(int type);
    }
}
