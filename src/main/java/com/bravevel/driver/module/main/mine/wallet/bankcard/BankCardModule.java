/*
 * Supplies the View passed to its constructor, here the fragment itself, to whatever asks for
 * BankCardContract.View.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import dagger.Module;
import dagger.Provides;

@Module
public class BankCardModule {

    public BankCardContract.View view;

    public BankCardModule(BankCardContract.View view) {
        this.view = view;
    }

    @Provides
    public BankCardContract.View provideBankCardContractView(){
        return view;
    }


}
