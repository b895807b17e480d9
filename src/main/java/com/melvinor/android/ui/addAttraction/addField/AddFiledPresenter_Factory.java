/*
 * Builds AddFiledPresenter instances for Dagger in two steps. First the constructor receives the
 * three interactors; then the PlaceTypeDatabase is set through the members injector's static
 * method. get and provideInstance run both steps. newAddFiledPresenter runs only the constructor,
 * so a presenter it returns has a null database until injectDatabase is called.
 */
package com.melvinor.android.ui.addAttraction.addField;

import dagger.internal.Factory;

import com.melvinor.android.interactors.AddAttractionInteractor;
import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import javax.inject.Provider;

public final class AddFiledPresenter_Factory implements Factory<AddFiledPresenter> {
  private final Provider<AddAttractionInteractor> attractionInteractorProvider;

  private final Provider<AppDataInteractor> mInteractorProvider;

  private final Provider<SocialInteractor> postIntractorProvider;

  private final Provider<PlaceTypeDatabase> databaseProvider;

  public AddFiledPresenter_Factory(
      Provider<AddAttractionInteractor> attractionInteractorProvider,
      Provider<AppDataInteractor> mInteractorProvider,
      Provider<SocialInteractor> postIntractorProvider,
      Provider<PlaceTypeDatabase> databaseProvider) {
    this.attractionInteractorProvider = attractionInteractorProvider;
    this.mInteractorProvider = mInteractorProvider;
    this.postIntractorProvider = postIntractorProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AddFiledPresenter get() {
    return provideInstance(
        attractionInteractorProvider,
        mInteractorProvider,
        postIntractorProvider,
        databaseProvider);
  }

  public static AddFiledPresenter provideInstance(
      Provider<AddAttractionInteractor> attractionInteractorProvider,
      Provider<AppDataInteractor> mInteractorProvider,
      Provider<SocialInteractor> postIntractorProvider,
      Provider<PlaceTypeDatabase> databaseProvider) {
    // The order is required: the instance must exist before its database field can be set, and the
    // presenter's DAO-based methods read that field.
    AddFiledPresenter instance =
        new AddFiledPresenter(
            attractionInteractorProvider.get(),
            mInteractorProvider.get(),
            postIntractorProvider.get());
    AddFiledPresenter_MembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is built until get, and each get builds and injects
   * a new presenter.
   */
  public static AddFiledPresenter_Factory create(
      Provider<AddAttractionInteractor> attractionInteractorProvider,
      Provider<AppDataInteractor> mInteractorProvider,
      Provider<SocialInteractor> postIntractorProvider,
      Provider<PlaceTypeDatabase> databaseProvider) {
    return new AddFiledPresenter_Factory(
        attractionInteractorProvider,
        mInteractorProvider,
        postIntractorProvider,
        databaseProvider);
  }

  /**
   * Leaves the database field null; the caller must inject it before findCountry, loadTypes or
   * loadCountry runs.
   */
  public static AddFiledPresenter newAddFiledPresenter(
      AddAttractionInteractor addAttractionInteractor,
      AppDataInteractor mInteractor,
      SocialInteractor postInteractor) {
    return new AddFiledPresenter(addAttractionInteractor, mInteractor, postInteractor);
  }
}
