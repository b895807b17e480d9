/*
 * Static setters that write the presenter, the PreferenceStore used as the locale manager and the
 * Picasso loader into MapPageFragment's package-visible fields, which the fragment reads in later
 * lifecycle callbacks.
 */
package com.melvinor.android.ui.mapPage;

import com.melvinor.android.di.PreferenceStore;
import com.squareup.picasso.Picasso;

public final class MapPageFragmentMembersInjector {

    public static void injectPresenter(MapPageFragment instance, MapPagePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLocaleManager(MapPageFragment instance, PreferenceStore localeManager) {
        instance.localeManager = localeManager;
    }

    public static void injectPicasso(MapPageFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
