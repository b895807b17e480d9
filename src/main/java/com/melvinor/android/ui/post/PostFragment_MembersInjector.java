/*
 * Static helpers that each write one dependency directly into a PostFragment field. They enforce
 * no order and do no checks, and the target fields must stay non-private in this package for these
 * assignments to compile.
 */
package com.melvinor.android.ui.post;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.SocialInteractor;
import com.squareup.picasso.Picasso;

public final class PostFragment_MembersInjector {
  public static void injectSession(PostFragment instance, PreferenceStore session) {
    instance.session = session;
  }

  public static void injectInteractor(PostFragment instance, SocialInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPresenter(PostFragment instance, PostPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(PostFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
