/*
 * Builds a PreferenceStore around SharedPreferences taken from a provider. get, provideStore and
 * the static path all go through createStore, which makes a new store on every call.
 */
package com.melvinor.android.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferenceStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static PreferenceStore createStore(Provider<SharedPreferences> sharedPreferencesProvider) {
        // No null check happens here, so a null from the provider gives a store whose methods
        // throw NullPointerException.
        return new PreferenceStore(sharedPreferencesProvider.get());
    }

    public static PreferenceStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferenceStoreFactory(sharedPreferencesProvider);
    }

    public PreferenceStore provideStore() {
        return createStore(sharedPreferencesProvider);
    }

    @Override
    public Object get() {
        return provideStore();
    }

}
