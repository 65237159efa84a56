/*
 * Dagger module that keeps the NewPwdContract.View passed to its constructor and returns that same
 * instance whenever the graph asks for the view.
 */
package com.bravevel.driver.module.account.newpwd.dagger;

import com.bravevel.driver.module.account.newpwd.NewPwdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewPwdModule {

    NewPwdContract.View view;

    public NewPwdModule(NewPwdContract.View view) {
        this.view = view;
    }

    @Provides
    public NewPwdContract.View provideView() {
        return view;
    }
}
