/*
 * Fetches the driver's wallet summary and bank card binding from the repositories and pushes the
 * results to the view. Both requests are keyed by the user UUID, run through
 * RxUtil.applySchedulers, and are added to the inherited subscriptions. On success the JSON string
 * is parsed; on failure the error goes to showNetworkError2. onStart triggers the wallet load, so
 * every activity resume starts a new request.
 */
package com.bravevel.driver.module.mainpool.walletpool;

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
import com.bravevel.driver.module.main.mine.wallet.WalletEntity;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

import rx.functions.Action1;

public class WalletPoolPresenter extends BasePresenter implements WalletPoolContract.Presenter{
    private WalletPoolContract.View view;
    private UserRepository userRepository;
    private DutyRepository dutyRepository;
    @Inject
    public WalletPoolPresenter(WalletPoolContract.View view,UserRepository userRepository,
                               DutyRepository dutyRepository) {
        super();
        this.view = view;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadWalletInfo();
    }

    @Override
    public void loadWalletInfo() {
        Log.v("MyWalletPresenter", "getCashStr");
        // The subscription is added to subscriptions so it is held together with the presenter's
        // other requests.
        subscriptions.add(userRepository.getWalletBillPool(userRepository.getUserUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        handleWalletInfo(str);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleWalletError(throwable);
                    }
                }));
    }

    private void handleWalletInfo(String str) {
        Log.v("MyWalletPresenter", "getCashStr success entity=" + str);
        // The response is read as an object with an account field holding nested JSON. A missing
        // or empty account skips the view update entirely.
        JSONObject object = JSON.parseObject(str);
        String account = object.getString("account");
        if (!TextUtils.isEmpty(account)) {
            WalletEntity entity = JSON.parseObject(account, WalletEntity.class);
            Log.v("MyWalletPresenter", "getCashStr success today=" + entity.getTodayAccount() + ", " + entity.getYesterdayAccount());
            // A zero total means the mapping left the amounts empty; read them from the JSON directly
            if (entity.getTotalAccount() == 0) {
                JSONObject json = JSONObject.parseObject(account);
                // Missing keys read as 0 through getDoubleValue and getLongValue, so a wallet that
                // is really empty stays at 0 and the activity hides its tip.
                double totalAccount = json.getDoubleValue("totalAccount");
                double todayAccount = json.getDoubleValue("todayAccount");
                double yesterdayAccount = json.getDoubleValue("yesterdayAccount");
                long timeStamp = json.getLongValue("accountingDate");
                entity.setTodayAccount(todayAccount);
                entity.setTotalAccount(totalAccount);
                entity.setYesterdayAccount(yesterdayAccount);
                entity.setAccountingDate(timeStamp);
            }
            // This is reached only when account was non-empty.
            view.showWalletInfo(entity);
        }

    }

    private void handleWalletError(Throwable throwable) {
        Log.v("MyWalletPresenter", "getCashStr fail");
        // Both error paths share this handler and use the same message resource.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public DriverEntity getDriverInfo() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public void checkBankCard() {
        Log.v("MyWalletPresenter", "isBindBankCard  driverUuid" + userRepository.getUserUuid());
        // The bank card check uses the same user UUID as the wallet request, and its result goes
        // back to the view through handleBankCard.
        subscriptions.add(dutyRepository.isBindBankCardPool(userRepository.getUserUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleBankCard(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleBankCardError(throwable);
                    }
                }));

    }

    private void handleBankCard(String s) {
        // An empty response means no card is bound, so the view receives null and opens the ID
        // card screen.
        if (TextUtils.isEmpty(s)) {
            view.showBankCard(null);
        } else {
            // A non-empty response is mapped directly onto BankCardEntity. An empty bank number in
            // it is still treated as unbound by the view.
            BankCardEntity entity = JSON.parseObject(s, BankCardEntity.class);
            Log.v("MyWalletPresenter", "isBindBankCard  success str=" + s + ", entity=" + JSON.toJSONString(entity));
            view.showBankCard(entity);
        }

    }

    private void handleBankCardError(Throwable throwable) {
        Log.v("MyWalletPresenter", "isBindBankCard  error");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);

    }
}
