/*
 * Binds PlanContract.Presenter to the injected PlanPresenter, in singleton scope, so one presenter
 * instance is shared per component.
 */
package com.melvinor.android.ui.planView;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class PlanPresenterModule {

    @Singleton
    @Provides
    public PlanContract.Presenter providePresenter(PlanPresenter presenter) {
        return presenter;
    }
}
