/*
 * Static setters that write a LoginPresenter and a PreferenceStore straight into a LoginFragment's
 * package-visible presenter and session fields.
 */
package com.melvinor.android.ui.login;

import com.melvinor.android.di.PreferenceStore;

public final class LoginFragmentMembersInjector {

    public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLocaleManager(LoginFragment instance, PreferenceStore session) {
        instance.session = session;
    }
}
