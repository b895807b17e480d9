/*
 * Declares the injector contract for PlanDetailFragment, along with an abstract
 * AndroidInjector.Builder base that builds it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.plandetail.PlanDetailFragment;

import dagger.android.AndroidInjector;

public abstract class PlanDetailFragmentModule {
    public interface Builder extends AndroidInjector<PlanDetailFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<PlanDetailFragment>{}
    }

}
