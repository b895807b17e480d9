/*
 * Factory that gets a UserPresenterImpl from a Provider and passes it through
 * UserPresenterModule.providePresenter, rejecting a null result. get, createPresenter and the
 * static create all take this path, and each call asks the provider again.
 */
package com.melvinor.android.ui.userprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPresenterModule_ProvidePresenterFactory implements Factory {
    private UserPresenterModule module;
    private Provider<UserPresenterImpl> provider;

    public UserPresenterModule_ProvidePresenterFactory(
            UserPresenterModule module, Provider<UserPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserProfileContract.UserPresenter providePresenter(UserPresenterModule instance,
                                                                     UserPresenterImpl presenter) {
        // checkNotNull throws with the given message if the module returns null, so callers never
        // receive null.
        return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserProfileContract.UserPresenter create(UserPresenterModule module,
                                                           Provider<UserPresenterImpl> provider) {
        // Unlike the constructor, create returns a presenter at once rather than a factory.
        return providePresenter(module, provider.get());
    }

    public UserProfileContract.UserPresenter createPresenter() {
        return providePresenter(module, provider.get());
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
