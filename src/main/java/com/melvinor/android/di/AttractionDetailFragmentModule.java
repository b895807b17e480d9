/*
 * Declares the injector contract for AttractionDetailFragment, with a nested abstract
 * AndroidInjector.Builder base used to create that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;

import dagger.android.AndroidInjector;

public abstract class AttractionDetailFragmentModule {
    public interface Builder extends AndroidInjector<AttractionDetailFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<AttractionDetailFragment> {
        }
    }
}
