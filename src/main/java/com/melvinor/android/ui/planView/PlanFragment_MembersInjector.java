/*
 * Static setters that copy each injected dependency (presenter, FastPresenter, PreferenceStore,
 * Picasso) into the matching package-visible field of a PlanFragment. They only assign the fields
 * and do no checks, so whatever the caller passes, including null, is stored as given.
 */
package com.melvinor.android.ui.planView;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.ui.planFast.FastPresenter;
import com.squareup.picasso.Picasso;

public final class PlanFragment_MembersInjector {

    public static void injectPresenter(PlanFragment instance, PlanContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPlanFastPresenter(PlanFragment instance, FastPresenter planFastPresenter) {
        instance.planFastPresenter = planFastPresenter;
    }

    public static void injectLoginSession(PlanFragment instance, PreferenceStore loginSession) {
        instance.loginSession = loginSession;
    }

    public static void injectPicasso(PlanFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
