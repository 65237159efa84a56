/*
 * Dagger module that keeps the View it is built with, which is the fragment itself, and provides
 * it wherever the contract View is needed.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import dagger.Module;
import dagger.Provides;

@Module
public class BankCardPoolModule {

    private BankCardPoolContract.View view;

    public BankCardPoolModule(BankCardPoolContract.View view){
        this.view=view;
    }
    @Provides
    public BankCardPoolContract.View provideView(){
        return view;
    }

}
