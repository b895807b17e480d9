/*
 * Fetches a guest token and the city and country lists as Observables. As in AppDataInteractor,
 * the constructor forces the stored language onto the context before choosing the API client by
 * layout direction, and each result subscribes on the background scheduler and arrives on the main
 * scheduler.
 */
package com.melvinor.android.interactors;

import android.content.Context;

import io.reactivex.Observable;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.CountryPojo;
import com.melvinor.android.pojo.GuestToken;
import com.melvinor.android.utils.SchedulerProvider;
import com.melvinor.android.utils.Utility;

import javax.inject.Inject;
import javax.inject.Named;

public class AppSetupInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public AppSetupInteractor(AppApiInteractor api,
                              @Named("english")AppApiInteractor englishApiInteractor,
                              Context context, SchedulerProvider schedulers, PreferenceStore preferenceStore) {

        // Must stay ahead of the isLeftToRight check so the client is chosen from the context
        // after the stored language has been applied.
        Utility.forceLocale(context, preferenceStore.getLanguage());


        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;
        else
            this.api = api;

        this.schedulers = schedulers;

    }


    public Observable<GuestToken> getGuestToken() {

        return api.getGuestToken()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<City> getCities() {

        // Goes to getCityList, not to the getCities API method that AppDataInteractor.getCities
        // uses.
        return api.getCityList()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<CountryPojo> getCountries() {

        return api.getCountries()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }


}
