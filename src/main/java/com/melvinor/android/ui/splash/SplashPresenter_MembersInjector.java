/*
 * Sets SplashPresenter's session field, the one dependency it receives by field rather than by
 * constructor.
 */
package com.melvinor.android.ui.splash;

import com.melvinor.android.di.PreferenceStore;

public final class SplashPresenter_MembersInjector {
  public static void injectSession(SplashPresenter instance, PreferenceStore session) {
    instance.session = session;
  }
}
