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

/**
 * Handles device registration, login, sign-up and password calls. The stored language is forced
 * before the client is picked.
 */
public class RegisterInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public RegisterInteractor(AppApiInteractor api,
                              @Named("english")AppApiInteractor englishApiInteractor,
                              Context context, SchedulerProvider schedulers, PreferenceStore preferenceStore) {

        Utility.forceLocale(context, preferenceStore.getLanguage());

        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;
        else
            this.api = api;

        this.schedulers = schedulers;

    }

    public Observable<DeviceToken> registerDeviceToken(String token) {

        return api.registerDevice(token)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * Sends the token and phone number through loginWithPassword. No separate password argument is
     * taken.
     */
    public Observable<UserRegister> login(String token,
                                       String phoneNumber) {

        return api.loginWithPassword(token, phoneNumber)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * The invitedCode is forwarded as given and is not checked here.
     */
    public Observable<UserRegister> register(String name, String phoneNumber, String invitedCode) {

        return api.registerUser(name, phoneNumber, invitedCode)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * Goes through registerGoogleToken with only the token. No phone number is sent.
     */
    public Observable<UserRegister> resetPassword(String token) {

        return api.registerGoogleToken(token)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * Goes through loginWithVerificationCode with the token and phone number.
     */
    public Observable<UserRegister> changePassword(String token, String phoneNumber) {

        return api.loginWithVerificationCode(token, phoneNumber)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }
}
