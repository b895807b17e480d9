/*
 * Static setters that place a LoginPresenter and a PreferenceStore into a DialogLogin's fields;
 * the PreferenceStore goes into the session field.
 */
package com.melvinor.android.ui.login;

import com.melvinor.android.di.PreferenceStore;

public final class LoginDialogMembersInjector {

    public static void injectPresenter(DialogLogin instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLocaleManager(DialogLogin instance, PreferenceStore session) {
        instance.session = session;
    }
}
