/*
 * Declares the injector contract for PlannerFragment, along with an abstract
 * AndroidInjector.Builder base that builds it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.planner.PlannerFragment;

import dagger.android.AndroidInjector;

public abstract class PlannerFragmentModule {
    public interface Builder extends AndroidInjector<PlannerFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<PlannerFragment> {
        }
    }
}
