/*
 * Declares the injector contract for CityPickerFragment, with a nested abstract
 * AndroidInjector.Builder base used to create it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.citypicker.CityPickerFragment;

import dagger.android.AndroidInjector;

public abstract class CityPickerFragmentModule {
    public interface Builder extends AndroidInjector<CityPickerFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<CityPickerFragment> {
        }
    }
}
