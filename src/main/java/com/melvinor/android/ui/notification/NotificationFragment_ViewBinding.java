/*
 * Binds the fragment's list and loading views and releases them. The constructor finds each by id
 * in the inflated root and casts it, failing with an exception if one is missing. unbind nulls
 * both fields and its own target, so calling it a second time throws IllegalStateException.
 */
package com.melvinor.android.ui.notification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", EndlessLinearLayoutRecyclerview.class);
    target.loadingNotification = Utils.findRequiredViewAsType(source, R.id.loadingNotification, "field 'loadingNotification'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotification = null;
    target.loadingNotification = null;
  }
}
