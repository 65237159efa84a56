/*
 * Declares the injector for the notice fragment. It is built from NoticeModule and depends on
 * AppComponent for objects the module does not supply, such as the user repository.
 */
package com.bravevel.driver.module.notice.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.notice.NoticeFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = {NoticeModule.class}, dependencies = {AppComponent.class})
public interface NoticeComponent {


    void inject(NoticeFragment order);
}
