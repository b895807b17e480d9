package com.melvinor.android.interactors;

import android.content.Context;

import b.b.g_2;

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

    public g_2<DeviceToken> registerDeviceToken(String token) {

        return api.registerDevice(token)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * Sends the token and phone number through loginWithPassword. No separate password argument is
     * taken.
     */
    public g_2<UserRegister> login(String token,
                                       String phoneNumber) {

        return api.loginWithPassword(token, phoneNumber)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * The invitedCode is forwarded as given and is not checked here.
     */
    public g_2<UserRegister> register(String name, String phoneNumber, String invitedCode) {

        return api.registerUser(name, phoneNumber, invitedCode)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * Goes through registerGoogleToken with only the token. No phone number is sent.
     */
    public g_2<UserRegister> resetPassword(String token) {

        return api.registerGoogleToken(token)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }

    /**
     * Goes through loginWithVerificationCode with the token and phone number.
     */
    public g_2<UserRegister> changePassword(String token, String phoneNumber) {

        return api.loginWithVerificationCode(token, phoneNumber)
                .b(schedulers.backgroundThread())
                .a(schedulers.mainThread());
    }
}
