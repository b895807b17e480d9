/*
 * Declares the injector type for RegisterDialogFragment, plus a nested abstract
 * AndroidInjector.Builder base that constructs it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.register.RegisterDialogFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterDialogFragmentModule {
    public interface Builder extends AndroidInjector<RegisterDialogFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<RegisterDialogFragment> {
        }
    }
}
