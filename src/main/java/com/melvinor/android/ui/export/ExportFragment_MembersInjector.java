/*
 * Sets ExportFragment's presenter field from a provider, taking one instance from it on each
 * injectMembers call.
 */
package com.melvinor.android.ui.export;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExportFragment_MembersInjector implements MembersInjector<ExportFragment> {
    private final Provider<ExportPresenterImpl> presenterProvider;

    public ExportFragment_MembersInjector(Provider<ExportPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ExportFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-visible field directly, so ExportFragment's presenter must stay
     * non-private.
     */
    public static void injectPresenter(ExportFragment instance, ExportPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
