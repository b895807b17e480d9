/*
 * Static helpers that assign the fragment's presenter, Picasso and preference store fields one at
 * a time. They write the fields directly, so those fields must stay reachable from this package.
 */
package com.melvinor.android.ui.profiletourleader;

import com.melvinor.android.di.PreferenceStore;
import com.squareup.picasso.Picasso;

public final class ProfileTourLeaderFragmentMembersInjector {

    public ProfileTourLeaderFragmentMembersInjector() {

    }

    public static void injectScoreConfig(ProfileTourLeaderFragment instance, PreferenceStore scoreConfig) {
        instance.scoreConfig = scoreConfig;
    }

    public static void injectPresenter(ProfileTourLeaderFragment instance, ProfileTourLeaderPresenterImpl presenter) {
        instance.presenter= presenter;
    }

    public static void injectPicasso(ProfileTourLeaderFragment instance, Picasso picasso) {
        instance.picasso= picasso;
    }
}
