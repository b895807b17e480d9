/*
 * Sets ShareDialog's injected fields, each method assigning one package-visible field: the session
 * store, the share presenter and the image loader.
 */
package com.melvinor.android.ui.share;

import com.melvinor.android.di.PreferenceStore;
import com.squareup.picasso.Picasso;

public final class ShareDialog_MembersInjector {
  public static void injectSession(ShareDialog instance, PreferenceStore session) {
    instance.session = session;
  }

  public static void injectPresenter(ShareDialog instance, SharePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(ShareDialog instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
