/*
 * Declares the injector type for UserFragment, with an abstract AndroidInjector.Builder base that
 * creates it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.userprofile.UserFragment;

import dagger.android.AndroidInjector;

public abstract class UserFragmentModule {

    public interface Builder extends AndroidInjector<UserFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<UserFragment>{}
    }

}
