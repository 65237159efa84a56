/*
 * Holds the LoginContract.View given at construction and returns that same instance whenever the
 * graph asks for the view.
 */
package com.bravevel.driver.module.login.dagger;

import com.bravevel.driver.module.login.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideLoginContractView() {
        return view;
    }


}
