package com.melvinor.android.ui.planFast;

import com.squareup.picasso.t;

/**
 * Sets the fragment's dependencies by direct field assignment, so those fields cannot be private.
 */
public final class FastFragmentMembersInjector implements a.a_2<FastFragment> {

  public static void injectPresenter(FastFragment instance, FastPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(FastFragment instance, t picasso) {
    instance.picasso = picasso;
  }
}
