/*
 * Declares the injector type for VerifyFragment, with an abstract AndroidInjector.Builder base
 * that creates it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.verify.VerifyFragment;

import dagger.android.AndroidInjector;

public abstract class VerifyFragmentModule {

    public interface Builder extends AndroidInjector<VerifyFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<VerifyFragment>{}
    }

}
