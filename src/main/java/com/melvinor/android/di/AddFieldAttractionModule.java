/*
 * Declares the member-injector type for AddFieldAttraction, with an abstract
 * AndroidInjector.Builder base for constructing that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.addAttraction.addField.AddFieldAttraction;

import dagger.android.AndroidInjector;

public abstract class AddFieldAttractionModule {
    public interface Builder extends AndroidInjector<AddFieldAttraction> {
        public abstract class BuilderBase extends AndroidInjector.Builder<AddFieldAttraction> {
        }
    }
}
