/*
 * Displays an invite code, lets the user copy it, and draws a QR code of an invite link that opens
 * an enlarged dialog when tapped. onAttach builds the injection component, so the presenter exists
 * before onCreateView, which reads the code from the arguments set by newInstance and fills the
 * views. The link is read from the parsed config and kept in inviteUrl, which the dialog reuses.
 * The presenter is started in onResume and detached in onPause, and the dialog is closed in
 * onStop.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.dialog.PayQRBigDialog;
import com.bravevel.driver.util.QRCodeUtil;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

public class InviteCodeFragment extends BaseFragment implements InviteCodeContract.View {
    private static final String EXTRA_INVITE_CODE = "INVITE_CODE";

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy_code)
    TextView tvCopyCode;
    @BindView(R.id.iv_invite_qr)
    ImageView ivInviteQR;

    @Inject
    InviteCodePresenter presenter;

    /**
     * Overwritten in onCreateView by the argument value, which is null if newInstance received
     * null.
     */
    private String inviteCode = "";
    /**
     * Stays null when the config has no invite link, since only the success branch of initView
     * sets it.
     */
    private String inviteUrl;

    public static InviteCodeFragment newInstance(String inviteCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INVITE_CODE, inviteCode);
        InviteCodeFragment fragment = new InviteCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invite_code, container, false);
        ButterKnife.bind(this, rootView);
        // Arguments survive recreation, so reading them here restores the code after the system
        // rebuilds the fragment.
        inviteCode = getArguments().getString(EXTRA_INVITE_CODE);
        initView();
        initListeners();
        return rootView;
    }

    private void initView() {
        Log.v(getClass().getSimpleName(), "initView INVITE_CODE inviteCode=" + inviteCode);
        tvInviteCode.setText(inviteCode);
        tvCopyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        MyConfig config = ParseUtils.getInstance().getConfig();
        // The QR code is drawn only when a config exists and its invite link is non-empty;
        // otherwise a toast is shown and the image stays empty.
        if (null != config && ! TextUtils.isEmpty(config.getDriverInvite())) {
            Log.v(getClass().getSimpleName(), "initView getDriverInvite=" + config.getDriverInvite());
            inviteUrl = config.getDriverInvite();
            // For example, link "L" with code "AB12" becomes "L?inviteCode=AB12", while an empty
            // or null code leaves the bare link.
            if (!TextUtils.isEmpty(inviteCode)) {
                inviteUrl = inviteUrl + "?inviteCode=" + inviteCode;
            }
            Log.v(getClass().getSimpleName(), "initView  inviteUrl=" + inviteUrl);
            Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.jpush_notification_icon);
            float density = getResources().getDisplayMetrics().density;
            // The size is given in dp and converted to pixels: at density 2.0 the bitmap is 320 by
            // 320, and at 1.5 it is 240 by 240; the int cast truncates any fraction.
            int dp = 160; //二维码像素大小160
            Bitmap qrBitmap = QRCodeUtil.createQRCodeWithLogo(inviteUrl, (int)(dp * density), (int)(dp * density), logo, null);
            Log.v("", "createQRImage apkQR=" + qrBitmap);
            ivInviteQR.setImageBitmap(qrBitmap);
        }else {
            toast("未获取到活动规则");
        }
    }

    private void initListeners() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the component here, before onCreateView, means the presenter field is set by
        // the time onResume calls into it; a new component and presenter are made on every attach.
        DaggerInviteCodeComponent.builder()
                .appComponent(getDaggerComponent())
                .inviteCodeModule(new InviteCodeModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(getClass().getSimpleName(), "onResume");
        // Paired with onDetach in onPause, so the presenter is started only while the fragment is
        // resumed.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the dialog when the fragment stops keeps it from outliving a screen that is no
        // longer visible.
        dismissQrDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void copyInviteCode() {
        Log.v("", "copyInviteCode text=" + tvInviteCode.getText().toString());
        try {
            // Copies the text currently shown in the TextView, not the inviteCode field. Any
            // exception is printed and swallowed, so on failure no success toast appears.
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            String text = "invite_code_text";
            ClipData clipData = ClipData.newPlainText(text, tvInviteCode.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            toast("复制成功");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_copy_code, R.id.iv_invite_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_code:
                copyInviteCode();
                break;
            case R.id.iv_invite_qr:
                showQrDialog();
                break;
            default:break;
        }
    }

    private PayQRBigDialog qrDialog;

    private void showQrDialog() {
        // A previous dialog is dismissed before a new one is made, so repeated taps leave at most
        // one open.
        if (null != qrDialog) {
            dismissQrDialog();
        }
        Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.jpush_notification_icon);
        // The dialog receives inviteUrl and the same logo used for the inline image.
        qrDialog = new PayQRBigDialog(getContext(), inviteUrl, logo);
        qrDialog.cancelable(true).setOutsideCancelable(true).show();
    }

    private void dismissQrDialog() {
        if (null != qrDialog) {
            qrDialog.dismiss();
            // Clearing the reference lets later showQrDialog and onStop calls see that no dialog
            // is open.
            qrDialog = null;
        }
    }
}
