package com.melvinor.android.ui.userprofile;

import a.b.g;

/**
 * Builds the UserPresenter from the module and a provider of UserPresenterImpl.
 */
public final class UserPresenterModule_ProvidePresenterFactory implements a.b.c_2 {
    private UserPresenterModule module;
    private javax.a.a_2<UserPresenterImpl> provider;

    public static UserProfileContract.UserPresenter providePresenter(UserPresenterModule instance,
                                                                     UserPresenterImpl presenter) {
        // The module's result must not be null, as the message passed with it states.
        return g.a(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserProfileContract.UserPresenter create(UserPresenterModule module,
                                                           javax.a.a_2<UserPresenterImpl> provider) {
        // Calls provider.get() on every call. Nothing is cached here.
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
