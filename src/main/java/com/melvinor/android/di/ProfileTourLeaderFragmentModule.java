/*
 * Declares the injector type for ProfileTourLeaderFragment, plus an abstract
 * AndroidInjector.Builder base that constructs that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.profiletourleader.ProfileTourLeaderFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileTourLeaderFragmentModule {
    public interface Builder extends AndroidInjector<ProfileTourLeaderFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<ProfileTourLeaderFragment>{}
    }

}
