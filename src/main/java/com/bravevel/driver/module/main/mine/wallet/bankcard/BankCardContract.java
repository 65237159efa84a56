/*
 * Declares the two sides of the bank card binding screen. The presenter drives a three-step flow
 * and tells the view what to show. The view and its page holders call back into the presenter on
 * user input. The fragment reads getViewType() to decide how back works and whether home-page
 * updates apply.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.driver.data.entity.DriverEntity;

import java.util.List;

public interface BankCardContract {

    /**
     * Implemented by BankCardFragment, which forwards most calls to the holder of the matching
     * page.
     */
    interface View extends IBaseView<Presenter> {

        void showBankIndex(int bankpostion);

        /**
         * 更新页面视图状态
         *
         * @param viewType
         */
        void showViewType(BankCardViewType viewType);

        /**
         * 显示开户银行和银行卡号等信息
         */
        void showBankInfo(String openAccount, String cardNum);

        /**
         * 显示银行卡列表
         *
         * @param bankList
         */
        void showBankList(List<BankEntity> bankList);

        void showVerifyImage(byte[] randomImg, String imgUuid);

        void showCountdown(int interval);

        void setVerifyEnabled(boolean b);

        void setVerifyLoading(boolean b);

        /**
         * The fragment passes the flag to the verification holder's completion handler.
         */
        void finishWithResult(boolean b);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 绑定银行卡
         */
        void bindCard(BankCardEntity bankCardEntity);

        void switchViewType(BankCardViewType viewType);

        /**
         * 校验银行卡号
         */
        void verifyCardNo(String cardNo);

        /**
         * 提交验证码
         */
        void submitVerifyCode(String realName, String idCard);

        /**
         * 提交银行信息
         *
         * @param openAccount
         * @param cardNum
         * @param phone
         */
        void submitBankCard(String openAccount, String cardNum, String phone);

        void onBankSelected(int position);

        /**
         * 根据支行关键字查询支行列表
         */
        void fetchBranch(String key);

        /**
         * Read by the fragment before back navigation and before home-page updates, so it must
         * reflect the page currently shown.
         */
        BankCardViewType getViewType();

        void sendVerifyCode();

        void startCountdown();

        void submitCard();

        DriverEntity getDriver();

        void loadBankList();

        BankCardEntity getBankCard();

        void handleBack();

        void selectBankIndex(int bankpostion);

    }
}
