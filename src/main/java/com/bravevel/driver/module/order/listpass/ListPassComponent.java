/*
 * Declares a fragment-scoped component built on AppComponent and ListPassMocule; inject fills a
 * ListPassFragment's injected fields.
 */
package com.bravevel.driver.module.order.listpass;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
        modules = {ListPassMocule.class},
        dependencies = AppComponent.class
)
public interface ListPassComponent {
    void inject(ListPassFragment listPassFragment);
}
