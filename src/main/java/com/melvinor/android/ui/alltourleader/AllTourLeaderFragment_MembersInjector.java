/*
 * Assigns the fragment's three injected fields, one static method per field. The fields are
 * package-private, which lets this class in the same package set them directly.
 */
package com.melvinor.android.ui.alltourleader;

import com.melvinor.android.di.PreferenceStore;
import com.squareup.picasso.Picasso;

public final class AllTourLeaderFragment_MembersInjector {
  public static void injectLocaleManager(AllTourLeaderFragment instance,
      PreferenceStore localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectPresenter(AllTourLeaderFragment instance,
      AllTourLeaderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(AllTourLeaderFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
