package com.melvinor.android.ui.splash;

import com.melvinor.android.di.PreferenceStore;

import dagger.MembersInjector;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  public static void injectSession(SplashPresenter instance, PreferenceStore session) {
    instance.session = session;
  }
}
