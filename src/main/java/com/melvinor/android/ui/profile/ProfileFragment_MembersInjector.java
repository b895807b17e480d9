/*
 * Writes the injected PreferenceStore and ProfilePresenterImpl directly into the fragment's
 * package-visible fields, one static method for each.
 */
package com.melvinor.android.ui.profile;

import com.melvinor.android.di.PreferenceStore;

public final class ProfileFragment_MembersInjector {
  public static void injectSession(ProfileFragment instance, PreferenceStore session) {
    instance.session = session;
  }

  public static void injectPresenter(ProfileFragment instance, ProfilePresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
