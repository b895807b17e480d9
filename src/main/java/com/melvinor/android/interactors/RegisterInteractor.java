/*
 * Handles account entry: registering a device token, signing in with a password or a verification
 * code, and registering with a credential or a Google token. The constructor forces the stored
 * language onto the context before choosing the API client by layout direction, and each call
 * forwards its strings unchanged, subscribing on the background scheduler and delivering on the
 * main scheduler.
 */
package com.melvinor.android.interactors;

import android.content.Context;

import io.reactivex.Observable;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.pojo.DeviceToken;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.utils.SchedulerProvider;
import com.melvinor.android.utils.Utility;

import javax.inject.Inject;
import javax.inject.Named;

public class RegisterInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public RegisterInteractor(AppApiInteractor api,
                              @Named("english")AppApiInteractor englishApiInteractor,
                              Context context, SchedulerProvider schedulers, PreferenceStore preferenceStore) {

        // Comes before isLeftToRight so the direction check reads the context after the stored
        // language has been applied.
        Utility.forceLocale(context, preferenceStore.getLanguage());

        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;
        else
            this.api = api;

        this.schedulers = schedulers;

    }

    public Observable<DeviceToken> registerDeviceToken(String token) {

        // The token goes to registerDevice as given; the result is a DeviceToken, unlike the
        // UserRegister returned by the sign-in calls.
        return api.registerDevice(token)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * Sends the credential (email or phone number) and the password through loginWithPassword.
     */
    public Observable<UserRegister> login(String credential,
                                       String password) {

        return api.loginWithPassword(credential, password)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * The password is forwarded as given and is not checked here.
     */
    public Observable<UserRegister> register(String credential, String username, String password) {

        // Argument order is credential, username, password on both sides.
        return api.registerUser(credential, username, password)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<UserRegister> registerGoogleToken(String token) {

        // The Google token is sent to registerGoogleToken and yields the same UserRegister type as
        // password login.
        return api.registerGoogleToken(token)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * Goes through loginWithVerificationCode with the credential and the verification code.
     */
    public Observable<UserRegister> loginWithVerificationCode(String credential, String verificationCode) {

        return api.loginWithVerificationCode(credential, verificationCode)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }
}
