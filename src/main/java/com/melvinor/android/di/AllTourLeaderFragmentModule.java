/*
 * Declares the injector contract for AllTourLeaderFragment, with a nested abstract
 * AndroidInjector.Builder base for creating it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.alltourleader.AllTourLeaderFragment;

import dagger.android.AndroidInjector;

public abstract class AllTourLeaderFragmentModule {
    public interface Builder extends AndroidInjector<AllTourLeaderFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<AllTourLeaderFragment> {
        }
    }
}
