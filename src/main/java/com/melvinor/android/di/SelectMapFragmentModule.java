/*
 * Declares the injector contract for SelectMapFragment, with an abstract AndroidInjector.Builder
 * base for building that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.addAttraction.selectLocation.SelectMapFragment;

import dagger.android.AndroidInjector;

public abstract class SelectMapFragmentModule {

    public interface Builder extends AndroidInjector<SelectMapFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<SelectMapFragment>{}
    }

}
