/*
 * Stores the injected SelectLocationPresenter in the presenter field of a SelectMapFragment.
 */
package com.melvinor.android.ui.addAttraction.selectLocation;

public final class SelectMapFragment_MembersInjector {
  public static void injectPresenter(SelectMapFragment instance, SelectLocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
