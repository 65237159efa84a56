/*
 * Holds the MessageContract.View given to its constructor and hands back that same instance
 * whenever the view is requested for injection.
 */
package com.bravevel.driver.module.main.mine.message.dagger;

import com.bravevel.driver.module.main.mine.message.MessageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {

    private MessageContract.View view;

    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @Provides
    MessageContract.View provideMessageContractView() {
        return view;
    }
}
