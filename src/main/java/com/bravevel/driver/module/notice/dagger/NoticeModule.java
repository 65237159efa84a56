/*
 * Holds the view passed to its constructor and supplies it wherever a NoticeContract.View is
 * injected, so every injection in one component sees that same view object.
 */
package com.bravevel.driver.module.notice.dagger;

import com.bravevel.driver.module.notice.NoticeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeModule {
    private NoticeContract.View view;


    public NoticeModule(NoticeContract.View view) {
        this.view = view;
    }

    @Provides
    NoticeContract.View provideView() {
        return view;
    }
}
