/*
 * Declares the injector type for PostFragment, plus an abstract AndroidInjector.Builder base that
 * creates it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.post.PostFragment;

import dagger.android.AndroidInjector;

public abstract class PostFragmentModule {
    public interface Builder extends AndroidInjector<PostFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<PostFragment>{}
    }

}
