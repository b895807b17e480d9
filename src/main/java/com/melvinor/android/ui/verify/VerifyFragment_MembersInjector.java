/*
 * Static setters that place an injected PreferenceStore and VerifyPresenterImpl into
 * VerifyFragment's userStore and presenter fields.
 */
package com.melvinor.android.ui.verify;

import com.melvinor.android.di.PreferenceStore;

public final class VerifyFragment_MembersInjector {
    public static void injectUserStore(VerifyFragment instance, PreferenceStore userStore) {
        instance.userStore = userStore;
    }

    public static void injectPresenter(VerifyFragment instance, VerifyPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
