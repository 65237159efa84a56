/*
 * Holds the CodeContract.View passed in at construction and offers that same object whenever the
 * view type is requested.
 */
package com.bravevel.driver.module.account.code.dagger;

import com.bravevel.driver.module.account.code.CodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CodeModule {

    CodeContract.View view;

    public CodeModule(CodeContract.View view) {
        this.view = view;
    }

    @Provides
    public CodeContract.View provideView() {
        return view;
    }
}
