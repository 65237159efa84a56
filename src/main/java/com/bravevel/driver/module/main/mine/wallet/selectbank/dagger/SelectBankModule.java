/*
 * Supplies the screen's view to the graph: the view given to the constructor is stored and
 * returned unchanged by provideView.
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank.dagger;

import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectBankModule {
    private SelectBankContract.View view;
    
    public SelectBankModule(SelectBankContract.View view) {
        this.view = view;
    }
    
    @Provides
    SelectBankContract.View provideView() {
        return view;
    }
}
