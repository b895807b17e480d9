/*
 * Sets the fragment's package-private presenter field, the step the injection in
 * TravelFragment.onAttach relies on to supply a TravelPresenter.
 */
package com.melvinor.android.ui.travel;

public final class TravelFragmentInjector {
  public static void injectPresenter(TravelFragment fragment, TravelPresenter presenter) {
    fragment.presenter = presenter;
  }
}
