/*
 * Declares the injector type for NotificationFragment, with a nested abstract
 * AndroidInjector.Builder base for building that injector.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.notification.NotificationFragment;

import dagger.android.AndroidInjector;

public abstract class NotificationFragmentModule {
    public interface Builder extends AndroidInjector<NotificationFragment> {
        public abstract class BuilderBase extends AndroidInjector.Builder<NotificationFragment> {
        }
    }
}
