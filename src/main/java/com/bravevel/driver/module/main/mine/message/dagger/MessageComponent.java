/*
 * Declares the component that injects a MessageActivity, using MessageModule bindings plus those
 * exposed by AppComponent, under the FragmentScrop scope.
 */
package com.bravevel.driver.module.main.mine.message.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.message.MessageActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = {MessageModule.class, }, dependencies = AppComponent.class)
public interface MessageComponent {

    void inject(MessageActivity activity);
}
