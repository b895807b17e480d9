/*
 * Assigns the presenter straight into the fragment's package-visible field.
 */
package com.melvinor.android.ui.attractionpicker;

public final class AttractionPickerFragment_MembersInjector {

  public static void injectPresenter(AttractionPickerFragment instance, AttractionPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
