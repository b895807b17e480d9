/*
 * Sets up process-wide state at startup. It stores itself in a static field, subscribes messaging
 * to the "all" topic and starts analytics. It then builds the root component, lets it fill the
 * injector and preference fields, and applies the saved language. Fragments get their injector
 * from supportFragmentInjector, which returns the field set by that injection.
 */
package com.melvinor.android;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melvinor.android.di.AppComponentImpl;
import com.melvinor.android.di.ApplicationComponent;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.utils.Utility;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MelvinorApplication  extends Application implements HasSupportFragmentInjector {
   /**
    * Set in onCreate, so getInstance returns null until the application has been created.
    */
   public static MelvinorApplication instance;

   public static MelvinorApplication getInstance() {
      return instance;
   }

   public ApplicationComponent getAppComponent() {
      return appComponent;
   }

   DispatchingAndroidInjector<Fragment> fragmentInjector;
   PreferenceStore preferences;

   ApplicationComponent appComponent;

   static {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
   }

   @Override
   public AndroidInjector<Fragment> supportFragmentInjector() {
      return fragmentInjector;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      instance = this;
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
      FirebaseMessaging.getInstance().isAutoInitEnabled();
      FirebaseMessaging.getInstance().subscribeToTopic("all");
      FirebaseAnalytics.getInstance(this);
      appComponent = AppComponentImpl.builder().application(this).build();
      // Must run before the locale call, because that call reads the preferences field this
      // injection sets.
      appComponent.injectApplication(this);
      Utility.forceLocale(this, preferences.getLanguage());
   }


}
