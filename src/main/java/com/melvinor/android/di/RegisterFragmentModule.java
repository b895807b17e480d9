/*
 * Declares the injector contract for RegisterFragment, with an abstract AndroidInjector.Builder
 * base for building it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.register.RegisterFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentModule {

    public interface Builder extends AndroidInjector<RegisterFragment>{
        abstract class BuilderBase extends AndroidInjector.Builder<RegisterFragment>{}
    }

}
