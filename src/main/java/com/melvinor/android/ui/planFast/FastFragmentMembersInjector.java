/*
 * Sets the fragment's package-private presenter and Picasso fields from outside the class, one
 * static method per field.
 */
package com.melvinor.android.ui.planFast;

import com.squareup.picasso.Picasso;

public final class FastFragmentMembersInjector {

  public static void injectPresenter(FastFragment instance, FastPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(FastFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
