/*
 * Declares the injector contract for AttractionPickerFragment, with a nested abstract
 * AndroidInjector.Builder base used to create that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.attractionpicker.AttractionPickerFragment;

import dagger.android.AndroidInjector;

public abstract class AttractionPickerFragmentModule {
    public interface Builder extends AndroidInjector<AttractionPickerFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<AttractionPickerFragment> {
        }
    }
}
