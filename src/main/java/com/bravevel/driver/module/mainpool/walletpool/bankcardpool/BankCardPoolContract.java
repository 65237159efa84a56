/*
 * Defines the two sides of the bank card binding screen: the View, which the fragment implements
 * to switch panels and show data, and the Presenter, which the fragment drives with user actions
 * and queries. The fragment reads getViewType to decide how back navigation behaves and whether
 * home-panel updates apply, so the presenter holds the current panel state.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.driver.data.entity.DriverEntity;

import java.util.List;

/**
 * Bank card pool contract
 */

public interface BankCardPoolContract {

    interface View extends IBaseView<Presenter>{

        /**
         * The fragment hides every panel, then shows only the one for this type and sets the
         * matching title.
         */
        void showView(BankCardPoolViewType type);

        void showCardCount(int cardCnt);

        void showCardInfo(String bankName,String cardNo);

        void showBankList(List<BankEntity> bankList);

        void showLoading(boolean bShow);

        void showCountdown(int sec);

        void showCaptcha(byte[] img,String imgType);

        void setVerifyEnabled(boolean bEnable);

        void onFinishResult(boolean success);

    }

    interface Presenter extends IBasePresenter{

        void switchViewType(BankCardPoolViewType type);

        BankCardPoolViewType getViewType();

        void loadBankList();

        void selectCard(int idx);

        void deleteCard(int id);

        void bindCard(BankCardEntity card);

        void onBankSelected(String bankName);

        void requestVerifyCode(String phone);

        void verifyBankCard(String bankNo,String bankName);

        void submitBankCard(String bankNo,String bankName,String verifyCode);

        void submitVerifyCode();

        void onNextStep();

        DriverEntity getDriver();

        void reset();

        BankCardEntity getCard();

    }

}
