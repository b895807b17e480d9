package com.melvinor.android.interactors;

import android.content.Context;

import b.b.g_2;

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

/**
 * Handles users' profiles, plans, attractions, scores and notifications, through the client chosen
 * by layout direction.
 */
public class UserInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public UserInteractor(AppApiInteractor api,
                          @Named("english")AppApiInteractor englishApiInteractor,
                          Context context, SchedulerProvider schedulers) {

        // The stored locale is not forced here, so the direction comes from the context's current
        // configuration.
        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;

        else
            this.api = api;

        this.schedulers = schedulers;

    }
    

    public g_2<PaginationAll<TourLeader>> getTourLeaders() {

        return api.getTourLeaders()
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    public g_2<UserUpdate> updateUser(UserModel userModel) {

        return api.updateUser(userModel)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * User ids are Strings in this class, while attraction and post ids elsewhere are ints.
     */
    public g_2<UserProfile > getUserProfile(String userId) {

        return api.getUserProfile(userId)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * The API takes userId first, then the page. getUserAttractions uses the same order.
     */
    public g_2<PaginationPlan<UserPlan>> getUserPlans(String userId,
                                                    int page) {

        return api.getUserPlans(userId, page)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());

    }

    /**
     * Goes through updatePhoneNumber with the phone number and tour leader code. The result is a
     * plain String.
     */
    public g_2<String> getUserStatus(String phoneNumber, String tourLeaderCode) {

        return api.updatePhoneNumber(phoneNumber, tourLeaderCode)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());

    }

    public g_2<PaginationAll<NotificationPojo>> getNotifications() {

        return api.getNotifications()
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());

    }

    public g_2<Score> getScore(String userId) {

        return api.getUserScore(userId)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());

    }


    public g_2<PaginationAttraction<UserAttraction>> getUserAttractions(String userId,
                                                                      int page) {

        return api.getUserAttractions(userId, page)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());

    }

}
