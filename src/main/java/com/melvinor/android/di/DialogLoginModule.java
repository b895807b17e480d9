/*
 * Declares the injector type for DialogLogin, plus an abstract AndroidInjector.Builder base to
 * construct it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.login.DialogLogin;

import dagger.android.AndroidInjector;

public abstract class DialogLoginModule {
    public interface Builder extends AndroidInjector<DialogLogin> {
        abstract class BuilderBase extends AndroidInjector.Builder<DialogLogin> {
        }
    }
}
