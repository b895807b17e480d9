/*
 * Sets the fragment's injected fields by direct assignment, so localeManager and presenter must
 * stay non-private and are filled only when these static methods run.
 */
package com.melvinor.android.ui.attractiondetail;

import com.melvinor.android.di.PreferenceStore;

public final class AttractionDetailFragment_MembersInjector {

  public static void injectLocaleManager(AttractionDetailFragment instance, PreferenceStore localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectPresenter(AttractionDetailFragment instance, AttractionDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
