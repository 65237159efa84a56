/*
 * Declares the injector for the invite code screen, built from InviteCodeModule plus the bindings
 * AppComponent exposes; inject() fills an InviteCodeFragment.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = {InviteCodeModule.class} , dependencies = {AppComponent.class})
public interface InviteCodeComponent {
    void inject(InviteCodeFragment fragment);
}
