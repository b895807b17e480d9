/*
 * Wraps lookup calls for banners, nearby attractions, cities, provinces, place types, seasons,
 * passions and app info as Observables. The constructor first forces the stored language onto the
 * context, then reads the layout direction to pick the English-named or the default API client;
 * that client and the scheduler provider stay fixed for the object's life. Each method forwards
 * its arguments unchanged, subscribes on the background scheduler and delivers on the main
 * scheduler, and two of them hold their result back with a delay first.
 */
package com.melvinor.android.interactors;

import android.content.Context;

import io.reactivex.Observable;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.pojo.AppInfo;
import com.melvinor.android.pojo.Banner;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.NearBy;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Province;
import com.melvinor.android.pojo.Season;
import com.melvinor.android.utils.SchedulerProvider;
import com.melvinor.android.utils.Utility;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class AppDataInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;


    @Inject
    public AppDataInteractor(AppApiInteractor api,
                             @Named("english")AppApiInteractor englishApiInteractor,
                             Context context, SchedulerProvider schedulers, PreferenceStore preferenceStore) {

        // Runs before the direction check so that isLeftToRight reads the context only after
        // forceLocale has applied the stored language to it.
        Utility.forceLocale(context, preferenceStore.getLanguage());

        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;
        else
            this.api = api;

        this.schedulers = schedulers;

    }

    // repository calls

    public Observable<Banner> getBanners() {

        return api.getBanners()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<NearBy> getNearBy(double lat, double lng) {

        // Latitude and longitude go through as doubles in that order with no range check, so the
        // API sees whatever the caller passes.
        return api.getNearbyAttractions(lat, lng)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<City> getCity(int cityId) {

        return api.getCity(cityId)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<AppInfo> getAppInfo(String countryId) {

        return api.getAppInfo(countryId)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * The ids are handed to getCitiesByProvinces unchanged; an empty array is forwarded as it is.
     */
    public Observable<City> getCitiesByIds(int[] ids) {

        return api.getCitiesByProvinces(ids)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<City> getCities() {

        // Uses the API's getCities, while AppSetupInteractor.getCities calls getCityList, a
        // different API method.
        return api.getCities()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<PlaceType> getPlaceTypesOfCity(int cityId) {

        return api.getCityPlaceTypes(cityId)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<Province> getProvinces(int[] ids) {

        // The id array goes to getCountryProvinces as given.
        return api.getCountryProvinces(ids)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<Season> getSeasons() {

        // Each emission is held for 2 seconds; delay(long, TimeUnit) emits on RxJava's computation
        // scheduler, and the observeOn below moves delivery back to the main scheduler.
        return api.getSeason()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }


    public Observable<Passion> getPassions() {

        // Same pattern with only 3 milliseconds; the emission still moves onto the computation
        // scheduler before observeOn hands it to the main scheduler.
        return api.getPassions()
                .delay( 3, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }


    public Observable<PlaceType> getPlaceTypes() {

        return api.getPlaceTypes()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

}
