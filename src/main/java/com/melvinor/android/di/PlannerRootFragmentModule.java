/*
 * Declares the injector contract for PlannerRootFragment, along with an abstract
 * AndroidInjector.Builder base that builds that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.tabs.PlannerRootFragment;

import dagger.android.AndroidInjector;

public abstract class PlannerRootFragmentModule {

    public interface Builder extends AndroidInjector<PlannerRootFragment> {
        public abstract class BuilderBase extends AndroidInjector.Builder<PlannerRootFragment> {}
    }

}
