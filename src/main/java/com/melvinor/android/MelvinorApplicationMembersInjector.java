/*
 * Static setters that fill MelvinorApplication's fragment injector and preference store fields.
 * Each one assigns the value to the given instance as passed, with no null check.
 */
package com.melvinor.android;

import android.support.v4.app.Fragment;

import com.melvinor.android.di.PreferenceStore;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the package-private fields directly, so it must stay in MelvinorApplication's package.
 */
public final class MelvinorApplicationMembersInjector {

   public static void injectFragmentInjector(MelvinorApplication instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
      instance.fragmentInjector = fragmentInjector;
   }

   public static void injectPreferences(MelvinorApplication instance, PreferenceStore preferences) {
      instance.preferences = preferences;
   }
}
