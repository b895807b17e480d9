/*
 * Declares the injector type for MapPageFragment, with a nested abstract AndroidInjector.Builder
 * base for building that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.mapPage.MapPageFragment;

import dagger.android.AndroidInjector;

public abstract class MapPageFragmentModule {
    public interface Builder extends AndroidInjector<MapPageFragment> {
        public abstract class BuilderBase extends AndroidInjector.Builder<MapPageFragment> {
        }
    }
}
