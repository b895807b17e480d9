package com.melvinor.android.interactors;

import android.content.Context;

import b.b.g_2;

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

/**
 * Reference-data lookups such as banners, cities, provinces, seasons and place types. Each is
 * passed through the injected background and main schedulers.
 */
public class AppDataInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;


    @Inject
    public AppDataInteractor(AppApiInteractor api,
                             @Named("english")AppApiInteractor englishApiInteractor,
                             Context context, SchedulerProvider schedulers, PreferenceStore preferenceStore) {

        // Runs before the direction check, so that check reads the context after the stored
        // language has been applied.
        Utility.forceLocale(context, preferenceStore.getLanguage());

        // Left-to-right picks the client bound as "english". Otherwise the default client is used.
        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;
        else
            this.api = api;

        this.schedulers = schedulers;

    }

    // repository calls

    public g_2<Banner> getBanners() {

        return api.getBanners()
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * The API receives lat and lng in that order, unchanged.
     */
    public g_2<NearBy> getNearBy(double lat, double lng) {

        return api.getNearbyAttractions(lat, lng)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    public g_2<City> getCity(int cityId) {

        return api.getCity(cityId)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * The country id is a String here and is forwarded as given.
     */
    public g_2<AppInfo> getAppInfo(String countryId) {

        return api.getAppInfo(countryId)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * The ids are forwarded unchanged to getCitiesByProvinces.
     */
    public g_2<City> getCitiesByIds(int[] ids) {

        return api.getCitiesByProvinces(ids)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    public g_2<City> getCities() {

        return api.getCities()
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    public g_2<PlaceType> getPlaceTypesOfCity(int cityId) {

        return api.getCityPlaceTypes(cityId)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    public g_2<Province> getProvinces(int[] ids) {

        return api.getCountryProvinces(ids)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    public g_2<Season> getSeasons() {

        return api.getSeason()
                .b(2, TimeUnit.SECONDS)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }


    public g_2<Passion> getPassions() {

        return api.getPassions()
                .b( 3, TimeUnit.MILLISECONDS)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }


    public g_2<PlaceType> getPlaceTypes() {

        return api.getPlaceTypes()
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

}
