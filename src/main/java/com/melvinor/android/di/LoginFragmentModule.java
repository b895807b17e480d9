/*
 * Declares the injector type for LoginFragment, with a nested abstract AndroidInjector.Builder
 * base for building that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.login.LoginFragment;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentModule {
    public interface Builder extends AndroidInjector<LoginFragment> {
        public abstract class BuilderBase extends AndroidInjector.Builder<LoginFragment> {
        }
    }
}
