/*
 * Builds presenters from three providers. get asks the interactor and repository providers for the
 * constructor arguments, then sets the place-type database through the members injector before
 * returning. newInstance alone skips that last step, so on its result the loads that read the
 * database would throw.
 */
package com.melvinor.android.ui.allAttraction;

import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AllAttractionPresenter_Factory implements Factory<AllAttractionPresenter> {
    private Provider<SocialInteractor> interactorProvider;
    private Provider<AppDataInteractor> repositoryProvider;
    private Provider<PlaceTypeDatabase> databaseProvider;

    public AllAttractionPresenter_Factory(
            Provider<SocialInteractor> interactorProvider,
            Provider<AppDataInteractor> repositoryProvider,
            Provider<PlaceTypeDatabase> databaseProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AllAttractionPresenter get() {
        // Each get call asks every provider again, so whether presenters share instances depends
        // on the providers passed in.
        return newInstanceWithInjection(interactorProvider, repositoryProvider, databaseProvider);
    }

    public static AllAttractionPresenter newInstance(SocialInteractor attractionInteractor,
                                                   AppDataInteractor repository) {
        return new AllAttractionPresenter(attractionInteractor, repository);
    }

    public static AllAttractionPresenter newInstanceWithInjection(Provider<SocialInteractor> interactorProvider,
                                                                Provider<AppDataInteractor> repositoryProvider,
                                                                Provider<PlaceTypeDatabase> databaseProvider) {
        AllAttractionPresenter instance =  newInstance(interactorProvider.get(),
                repositoryProvider.get());
        // The database is set after construction because the presenter constructor takes only the
        // two interactors.
        AllAttractionPresenter_MembersInjector.injectPlaceTypeDatabase(instance, databaseProvider.get());
        return instance;
    }
}
