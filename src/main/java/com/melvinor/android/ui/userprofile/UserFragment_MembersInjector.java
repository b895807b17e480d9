/*
 * Static setters that copy supplied dependencies into UserFragment's package-visible fields: a
 * presenter, a Picasso image loader and two preference stores. The store given to injectUserStore
 * lands in preferences, and the one given to injectSecondaryUserStore lands in localePreferences.
 */
package com.melvinor.android.ui.userprofile;

import com.melvinor.android.di.PreferenceStore;
import com.squareup.picasso.Picasso;

public final class UserFragment_MembersInjector {
    public static void injectPresenter(UserFragment instance, UserProfileContract.UserPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectUserStore(UserFragment instance, PreferenceStore preferenceStore) {
        instance.preferences = preferenceStore;
    }

    public static void injectPicasso(UserFragment instance, Picasso picasso) {
        instance.imageLoader = picasso;
    }

    public static void injectSecondaryUserStore(UserFragment instance, PreferenceStore localePreferences) {
        instance.localePreferences = localePreferences;
    }
}
