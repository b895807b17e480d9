package com.melvinor.android.ui.addAttraction.selectLocation;

import com.melvinor.android.interactors.AddAttractionInteractor;

import dagger.MembersInjector;

public final class SelectMapFragment_MembersInjector implements MembersInjector<SelectMapFragment> {
  @Override
  public void injectMembers(SelectMapFragment instance) {
    // Each injection creates a new SelectLocationPresenter with its own AddAttractionInteractor.
    injectPresenter(instance, new SelectLocationPresenter(new AddAttractionInteractor()));
  }

  public static void injectPresenter(SelectMapFragment instance, SelectLocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
