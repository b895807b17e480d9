/*
 * Declares the injector contract for AllAttractionFragment, with a nested abstract
 * AndroidInjector.Builder base that builds one per fragment.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.allAttraction.AllAttractionFragment;

import dagger.android.AndroidInjector;

public abstract class AllAttractionFragmentModule {
    public interface Builder extends AndroidInjector<AllAttractionFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<AllAttractionFragment> {
        }
    }
}
