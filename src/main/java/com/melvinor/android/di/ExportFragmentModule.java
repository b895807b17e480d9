/*
 * Declares the injector type for ExportFragment, plus a nested abstract AndroidInjector.Builder
 * base to construct it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.export.ExportFragment;

import dagger.android.AndroidInjector;

public abstract class ExportFragmentModule {
    public interface Builder extends AndroidInjector<ExportFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<ExportFragment> {
        }
    }
}
