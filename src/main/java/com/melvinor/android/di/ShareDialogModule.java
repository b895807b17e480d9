/*
 * Declares the injector contract for ShareDialog, with an abstract AndroidInjector.Builder base
 * for building it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.share.ShareDialog;

import dagger.android.AndroidInjector;

public abstract class ShareDialogModule {
    public interface Builder extends AndroidInjector<ShareDialog> {
        abstract class BuilderBase extends AndroidInjector.Builder<ShareDialog> {
        }
    }
}
