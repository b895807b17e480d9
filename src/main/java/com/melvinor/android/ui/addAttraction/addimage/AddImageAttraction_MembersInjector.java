package com.melvinor.android.ui.addAttraction.addimage;

import com.melvinor.android.interactors.ImageUploadInteractor;

import dagger.MembersInjector;

public final class AddImageAttraction_MembersInjector implements MembersInjector<AddImageAttraction> {
  @Override
  public void injectMembers(AddImageAttraction instance) {
    // Each injection creates a new AddImagePresenter with its own ImageUploadInteractor.
    injectPresenter(instance, new AddImagePresenter(new ImageUploadInteractor()));
  }

  public static void injectPresenter(AddImageAttraction instance, AddImagePresenter presenter) {
    instance.uploader = presenter;
  }
}
