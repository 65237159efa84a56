/*
 * Dagger component that injects InviteFragment, drawing the view from InviteModule and shared
 * objects such as UserRepository from AppComponent.
 */
package com.bravevel.driver.module.main.mine.invite;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = InviteModule.class, dependencies = AppComponent.class)
public interface InviteComponent {
    void inject(InviteFragment inviteFragment);
}
