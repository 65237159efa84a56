/*
 * Validates a phone number and an ID number locally, asks the server to confirm them, and opens
 * the code page on success. The local checks run in a fixed order and stop at the first failure
 * with a toast. Only input that passes all of them reaches userRepository.validate, with both
 * values Base64-encoded. The loading view is shown on subscribe and hidden after the request ends,
 * whether it succeeds or fails.
 */
package com.bravevel.driver.module.account.identity;

import android.text.TextUtils;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RegUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.security.EncryptionUtil;

import javax.inject.Inject;

public class IdentifyPresenter extends BasePresenter implements IdentifyContract.Presenter {

    UserRepository userRepository;
    IdentifyContract.View view;

    @Inject
    public IdentifyPresenter(UserRepository userRepo, IdentifyContract.View view) {
        userRepository = userRepo;
        this.view = view;
    }

    @Override
    public void verifyIdentity(String phone, String id) {
        if (TextUtils.isEmpty(phone)) {
            view.toast(R.string.login_empty_phone);
        } else if (!RegUtil.isPhoneNumber(phone)) {
            view.toast(R.string.login_error_phone);
        } else if (TextUtils.isEmpty(id)) {
            view.toast(R.string.empty_id_card);
        } else if (id.length() != 7 && id.length() != 18) {
            view.toast(R.string.error_id_card);
        } else {
            Logger.error("BasePresenter reqVerify");
            // The server gets the encoded values, but onValidateSuccess receives the raw phone and
            // id captured here, so the code page gets the unencoded strings.
            subscriptions.add(userRepository.validate(EncryptionUtil.base64Encode(phone), EncryptionUtil.base64Encode(id)).compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> showLoading())
                    .doAfterTerminate(() -> hideLoading())
                    .subscribe(result -> onValidateSuccess(phone, id, result),
                            e -> onValidateError(e)));
        }
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    final void onValidateSuccess(String phone, String id, String result) {
        view.openCodePage(phone, id);
    }

    final void onValidateError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
