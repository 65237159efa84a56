/*
 * Declares the injector for ListenerCheckActivity, built from ListenerCheckModule together with
 * AppComponent; inject fills the activity's injected members.
 */
package com.bravevel.driver.module.main.mine.help.check.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.main.mine.help.check.ListenerCheckActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = ListenerCheckModule.class,
        dependencies = AppComponent.class)
public interface ListenerCheckComponent {

    void inject(ListenerCheckActivity activity);
}
