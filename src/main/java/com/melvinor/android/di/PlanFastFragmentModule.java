/*
 * Declares the injector contract for FastFragment, along with an abstract AndroidInjector.Builder
 * base that builds it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.planFast.FastFragment;

import dagger.android.AndroidInjector;

public abstract class PlanFastFragmentModule {
    public interface Builder extends AndroidInjector<FastFragment> {
        public abstract class BuilderBase extends AndroidInjector.Builder<FastFragment> {}
    }

}
