/*
 * Wires the rvImageUpload, imgAddImage and btnUpload fields of AddImageAttraction to views of a
 * source layout by id, and unbind sets them back to null.
 */
package com.melvinor.android.ui.addAttraction.addimage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class AddImageAttraction_ViewBinding implements Unbinder {
  private AddImageAttraction target;

  public AddImageAttraction_ViewBinding(AddImageAttraction target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another class ends in an error that names
    // the quoted field.
    target.rvImageUpload = Utils.findRequiredViewAsType(source, R.id.rvImageUpload, "field 'rvImageUpload'", RecyclerView.class);
    target.imgAddImage = Utils.findRequiredViewAsType(source, R.id.imgAddImage, "field 'imgAddImage'", ImageView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", Button.class);
  }

  @Override
  public void unbind() {
    AddImageAttraction target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImageUpload = null;
    target.imgAddImage = null;
    target.btnUpload = null;
  }
}
