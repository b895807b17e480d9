/*
 * Binds the five row views of a notification ViewHolder and releases them again. The constructor
 * looks up each view by id in the row view and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType fails with an exception naming the field if an id is missing from the
 * layout. unbind nulls every field and also drops its own reference, so a second unbind throws
 * IllegalStateException instead of clearing twice.
 */
package com.melvinor.android.ui.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvUsernameNotification = Utils.findRequiredViewAsType(source, R.id.tvUsernameNotification, "field 'tvUsernameNotification'", TextView.class);
    target.tvContentNotification = Utils.findRequiredViewAsType(source, R.id.tvContentNotification, "field 'tvContentNotification'", TextView.class);
    target.imgAttractionNotification = Utils.findRequiredViewAsType(source, R.id.imgAttractionNotification, "field 'imgAttractionNotification'", ImageView.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgUserProfile'", ImageView.class);
    target.tvDateNotification = Utils.findRequiredViewAsType(source, R.id.tvDateNotification, "field 'tvDateNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsernameNotification = null;
    target.tvContentNotification = null;
    target.imgAttractionNotification = null;
    target.imgUserProfile = null;
    target.tvDateNotification = null;
  }
}
