/*
 * Stores the injected AddImagePresenter in the uploader field of an AddImageAttraction.
 */
package com.melvinor.android.ui.addAttraction.addimage;

public final class AddImageAttraction_MembersInjector {
  public static void injectPresenter(AddImageAttraction instance, AddImagePresenter presenter) {
    instance.uploader = presenter;
  }
}
