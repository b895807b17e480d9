/*
 * Declares the member-injector type for AddImageAttraction, plus an abstract
 * AndroidInjector.Builder base for constructing that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.addAttraction.addimage.AddImageAttraction;

import dagger.android.AndroidInjector;

public abstract class AddImageAttractionModule {
    public interface Builder extends AndroidInjector<AddImageAttraction> {
        public abstract class BuilderBase extends AndroidInjector.Builder<AddImageAttraction> {
        }
    }
}
