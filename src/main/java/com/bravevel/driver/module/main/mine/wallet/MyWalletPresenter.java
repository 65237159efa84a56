/*
 * Loads wallet earnings and bank card status for the current driver and pushes the results to the
 * view. Each request is an Rx stream keyed by the user uuid from UserRepository, run through
 * RxUtil.applySchedulers and added to the inherited subscriptions. A success parses the JSON
 * string with fastjson; a failure goes to showNetworkError2. onStart triggers the wallet load,
 * while checkBindBankCard runs only when the view asks for it.
 */
package com.bravevel.driver.module.main.mine.wallet;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter{

    DutyRepository dutyRepository;
    MyWalletContract.View view;
    UserRepository userRepository;

    @Inject
    public MyWalletPresenter(DutyRepository dutyRepository, UserRepository userRepository, MyWalletContract.View view) {
        this.dutyRepository = dutyRepository;
        this.userRepository = userRepository;
        this.view = view;
    }

    /**
     * Does nothing; wallet loading starts in onStart instead.
     */
    public void initialize() {

    }

    @Override
    public void onStart() {
        // The base onStart runs first, then the wallet request; the activity calls this on every
        // resume.
        super.onStart();
        loadWallet();
    }

    @Override
    public void loadWallet() {
        Log.v("MyWalletPresenter", "getCashStr");
        subscriptions.add(userRepository.getWalletBillPool(userRepository.getUserUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(msg -> onWalletLoaded(msg),
                        error -> onWalletError(error)));
    }

    /**
     * Expects a JSON object with an "account" field; if that field is absent or empty, the view is
     * not updated at all. When the mapped total is 0, the three amounts are read again by key with
     * getDoubleValue, which yields 0.0 for a missing key, and they overwrite the entity's values
     * before it is shown.
     */
    private void onWalletLoaded(String msg) {

        Log.v("MyWalletPresenter", "getCashStr success entity=" + msg);

        String account = JSON.parseObject(msg).getString("account");
        if (!TextUtils.isEmpty(account)) {
            WalletEntity walletEntity = JSON.parseObject(account, WalletEntity.class);

            Log.v("MyWalletPresenter", "getCashStr success today=" + walletEntity.getTodayAccount() + ", " + walletEntity.getYesterdayAccount());
            if (walletEntity.getTotalAccount() == 0) {
                // Fall back to reading the amounts straight from the JSON fields
                JSONObject json = JSONObject.parseObject(account);
                double totalAccount = json.getDoubleValue("totalAccount");
                double todayAccount = json.getDoubleValue("todayAccount");
                double yesterdayAccount = json.getDoubleValue("yesterdayAccount");

                walletEntity.setTodayAccount(todayAccount);
                walletEntity.setTotalAccount(totalAccount);
                walletEntity.setYesterdayAccount(yesterdayAccount);
            }
            view.showWallet(walletEntity);
        }
    }

    private void onWalletError(Throwable throwable) {
        Log.v("MyWalletPresenter", "getCashStr fail");
        // Passes the error to the inherited showNetworkError2 with the view and repository; the
        // wallet figures on screen are not changed.
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
    }

    @Override
    public DriverEntity getDriver() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public void checkBindBankCard() {

        Log.v("MyWalletPresenter", "isBindBankCard  driverUuid" + userRepository.getUserUuid());
        subscriptions.add(dutyRepository.isBindBankCardPool(userRepository.getUserUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(msg -> onBankCardChecked(msg),
                        error -> onBankCardError(error)));
    }

    /**
     * An empty or null body is reported as null, which sends the driver to IdCardActivity.
     * Otherwise the body is mapped to BankCardEntity and passed on, and an empty bank number there
     * still counts as unbound.
     */
    private void onBankCardChecked(String msg) {
        if (TextUtils.isEmpty(msg)) {
            view.showBankCard(null);
        } else {
            BankCardEntity bankCardEntity = JSON.parseObject(msg, BankCardEntity.class);
            Log.v("MyWalletPresenter", "isBindBankCard  success str=" + msg + ", entity=" + JSON.toJSONString(bankCardEntity));
            view.showBankCard(bankCardEntity);
        }
    }

    private void onBankCardError(Throwable throwable) {
        Log.v("MyWalletPresenter", "isBindBankCard  error");
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
    }
}
