/*
 * Declares the injector contract for AllTourFragment, with a nested abstract
 * AndroidInjector.Builder base for creating it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.alltour.AllTourFragment;

import dagger.android.AndroidInjector;

public abstract class AllTourFragmentModule {
    public interface Builder extends AndroidInjector<AllTourFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<AllTourFragment> {
        }
    }
}
