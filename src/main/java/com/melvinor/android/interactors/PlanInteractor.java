/*
 * Exposes plan operations: saving, generating from criteria, creating from a manual plan, loading
 * and sharing a plan, downloading it as a ResponseBody, and paging through a city's attractions.
 * The API client is chosen once in the constructor from the context's current layout direction,
 * without forcing the stored language first. Every call forwards its arguments, subscribes on the
 * background scheduler and delivers on the main scheduler.
 */
package com.melvinor.android.interactors;

import android.content.Context;

import io.reactivex.Observable;

import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.pojo.AttsOfCity;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.pojo.SavePlan;
import com.melvinor.android.pojo.SharePlan;
import com.melvinor.android.pojo.manual.ManualPlan;
import com.melvinor.android.utils.SchedulerProvider;
import com.melvinor.android.utils.Utility;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

public class PlanInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public PlanInteractor(AppApiInteractor api,
                          @Named("english")AppApiInteractor englishApiInteractor,
                          Context context, SchedulerProvider schedulers) {

        // Direction is read from the context as injected; a left-to-right result selects the
        // @Named("english") client.
        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;

        else
            this.api = api;
        this.schedulers = schedulers;

    }


    /**
     * Saves through savePlan(), which takes no arguments.
     */
    public Observable<SavePlan> savePlan() {

        return api.savePlan()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<PaginationAll<AttsOfCity>> getAttractionsOfCity(int page, int cityId) {

        // The API takes cityId before page, the reverse of this method's parameters, so keep the
        // swap when editing either side.
        return api.getCityAttractions(cityId, page)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<PlanModel> createPlan(ManualPlan manualPlan) {

        // This class's createPlan sends a ManualPlan to createManualPlan, while generatePlan below
        // goes to the API's createPlan; the names cross over.
        return api.createManualPlan(manualPlan)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<PlanModel> getPlan(String planId) {

        return api.getPlan(planId)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * All criteria are passed through as given, including the cats list. Nothing is
     * checked here.
     */
    public Observable<PlanModel> generatePlan(String country,
                                     String from,
                                     String duration, String group,
                                     ArrayList<Integer> cats) {

        return api.createPlan(country, from
                , duration, group, cats)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<ResponseBody> downloadPlan(){

        // The subscriber receives the ResponseBody itself and, under OkHttp's rules, must close it
        // after reading the PDF bytes.
        return api.getPlanPdf()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<SharePlan> sharePlan(String content) {

        return api.sharePlan(content)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

}
