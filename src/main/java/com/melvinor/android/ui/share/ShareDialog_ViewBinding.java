/*
 * Binds ShareDialog's view fields to the views with matching ids in the inflated layout, and
 * unbind later clears those fields again.
 */
package com.melvinor.android.ui.share;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.imgPoser = Utils.findRequiredViewAsType(source, R.id.imgPoster, "field 'imgPoser'", ImageView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // Unbinding works once: a second call finds target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then every view field is nulled, so neither side
    // keeps the view hierarchy reachable.
    this.target = null;

    target.imgPoser = null;
    target.edtContent = null;
    target.imgProfile = null;
    target.tvName = null;
    target.tvCity = null;
    target.btnConfirm = null;
  }
}
