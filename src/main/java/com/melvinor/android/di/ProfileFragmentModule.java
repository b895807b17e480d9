/*
 * Declares the injector type for ProfileFragment, plus an abstract AndroidInjector.Builder base
 * that constructs it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileFragmentModule {
    public interface Builder extends AndroidInjector<ProfileFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<ProfileFragment>{}
    }

}
