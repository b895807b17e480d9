/*
 * Static setters that store PlanDetailFragment's session, presenter and Picasso fields by direct
 * assignment; the fragment reads these from onViewCreated onward.
 */
package com.melvinor.android.ui.plandetail;

import com.melvinor.android.di.PreferenceStore;
import com.squareup.picasso.Picasso;

public final class PlanDetailFragment_MembersInjector {
  public static void injectSession(PlanDetailFragment instance, PreferenceStore session) {
    instance.session = session;
  }

  public static void injectPresenter(PlanDetailFragment instance, PlanDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(PlanDetailFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
