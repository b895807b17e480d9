/*
 * Sends attraction create and update requests and returns each result as an Observable that
 * subscribes on the background scheduler and delivers on the main scheduler. The constructor picks
 * one API client from the context's layout direction as it stands at injection time, and every
 * later call goes through that client.
 */
package com.melvinor.android.interactors;

import android.content.Context;

import io.reactivex.Observable;

import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.pojo.AddAttraction;
import com.melvinor.android.ui.addAttraction.addField.AddFeildModel;
import com.melvinor.android.utils.SchedulerProvider;
import com.melvinor.android.utils.Utility;

import javax.inject.Inject;
import javax.inject.Named;

public class AddAttractionInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public AddAttractionInteractor(AppApiInteractor api,
                                   @Named("english")AppApiInteractor englishApiInteractor,
                                   Context context, SchedulerProvider schedulers) {

        // When Utility.isLeftToRight reports true, the @Named("english") client is kept, otherwise
        // the default one; no stored language is forced onto the context first.
        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;

        else
            this.api = api;
        this.schedulers = schedulers;

    }


    /**
     * With an attraction id the model goes to updateAttraction; the overload below without one
     * sends it to addAttraction.
     */
    public Observable<AddAttraction> addAttraction(int attractionId,
                                          AddFeildModel addFeildModel) {

        return api.updateAttraction(attractionId, addFeildModel)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<AddAttraction> addAttraction(AddFeildModel addFeildModel) {

        return api.addAttraction(addFeildModel)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

}
