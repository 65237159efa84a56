/*
 * Holds the view given at construction and provides it to the graph as BankInfoContract.View,
 * which is how BankInfoPresenter gets hold of the activity.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class BankInfoModule {
    public BankInfoContract.View mView;

    public BankInfoModule(BankInfoContract.View view){
        mView = view;
    }


    @Provides
    public BankInfoContract.View provideBankInfoContractView() { return mView;}
}
