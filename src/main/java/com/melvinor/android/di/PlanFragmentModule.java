/*
 * Declares the injector contract for PlanFragment, along with an abstract AndroidInjector.Builder
 * base that builds it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.planView.PlanFragment;

import dagger.android.AndroidInjector;

public abstract class PlanFragmentModule {
    public interface Builder extends AndroidInjector<PlanFragment> {
        public abstract class BuilderBase extends AndroidInjector.Builder<PlanFragment> {
        }
    }
}
