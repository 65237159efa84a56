/*
 * Declares the injector for NoticeListActivity, whose bindings come from NoticeListModule plus
 * what AppComponent exposes, such as the UserRepository the presenter needs.
 */
package com.bravevel.driver.module.notice.list.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.notice.list.NoticeListActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = NoticeListModule.class,
        dependencies = AppComponent.class
)
public interface NoticeListComponent {
    void inject(NoticeListActivity activity);
}
