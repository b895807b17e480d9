/*
 * Assigns the tour fragment's presenter and Picasso fields directly. The fragment reads both in
 * onViewCreated.
 */
package com.melvinor.android.ui.alltour;

import com.squareup.picasso.Picasso;

public final class AllTourFragment_MembersInjector {

  public static void injectPresenter(AllTourFragment instance, AllTourPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(AllTourFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

}
