/*
 * Fetches and updates user data: profile, plans, attractions, score, notifications, tour leaders,
 * and changes to the user model or phone number. The API client is fixed in the constructor from
 * the context's layout direction as injected, with no locale forced first. Each method forwards
 * its arguments, subscribes on the background scheduler and delivers on the main scheduler.
 */
package com.melvinor.android.interactors;

import android.content.Context;

import io.reactivex.Observable;

import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.pojo.NotificationPojo;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.Score;
import com.melvinor.android.pojo.TourLeader;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.UserProfile;
import com.melvinor.android.pojo.UserUpdate;
import com.melvinor.android.pojo.attraction.PaginationAttraction;
import com.melvinor.android.utils.SchedulerProvider;
import com.melvinor.android.utils.Utility;

import javax.inject.Inject;
import javax.inject.Named;

public class UserInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public UserInteractor(AppApiInteractor api,
                          @Named("english")AppApiInteractor englishApiInteractor,
                          Context context, SchedulerProvider schedulers) {

        // A left-to-right context picks the @Named("english") client, otherwise the default one.
        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;

        else
            this.api = api;

        this.schedulers = schedulers;

    }
    

    public Observable<PaginationAll<TourLeader>> getTourLeaders() {

        // Takes no page argument, unlike getUserPlans and getUserAttractions.
        return api.getTourLeaders()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<UserUpdate> updateUser(UserModel userModel) {

        // The whole UserModel goes to updateUser, and the reply is a UserUpdate, not a
        // UserProfile.
        return api.updateUser(userModel)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<UserProfile > getUserProfile(String userId) {

        // User ids are Strings throughout this class, unlike the int ids in SocialInteractor.
        return api.getUserProfile(userId)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<PaginationPlan<UserPlan>> getUserPlans(String userId,
                                                    int page) {

        // userId comes before page, matching the API's getUserPlans.
        return api.getUserPlans(userId, page)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }

    /**
     * Goes through updatePhoneNumber with the username and the new phone number. The result is a
     * plain String.
     */
    public Observable<String> updatePhoneNumber(String username, String phoneNumber) {

        return api.updatePhoneNumber(username, phoneNumber)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }

    public Observable<PaginationAll<NotificationPojo>> getNotifications() {

        return api.getNotifications()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }

    public Observable<Score> getScore(String userId) {

        // Maps to the API's getUserScore for the given user id.
        return api.getUserScore(userId)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }


    public Observable<PaginationAttraction<UserAttraction>> getUserAttractions(String userId,
                                                                      int page) {

        // Same userId-then-page order as getUserPlans, but the result type is
        // PaginationAttraction.
        return api.getUserAttractions(userId, page)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }

}
