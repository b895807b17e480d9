/*
 * Fills the imaUpload, imgDone and progressUpload fields of an ImageUploadAdapter row holder from
 * the row view by id, and unbind nulls them again.
 */
package com.melvinor.android.ui.addAttraction.addimage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class ImageUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageUploadAdapter.ViewHolder target;

  public ImageUploadAdapter$ViewHolder_ViewBinding(ImageUploadAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field is spelled imaUpload but is filled from id imgUpload. A missing id or a wrong view
    // class ends the lookup with an error that names the field.
    target.imaUpload = Utils.findRequiredViewAsType(source, R.id.imgUpload, "field 'imaUpload'", ImageView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
    target.progressUpload = Utils.findRequiredViewAsType(source, R.id.progressUpload, "field 'progressUpload'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImageUploadAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imaUpload = null;
    target.imgDone = null;
    target.progressUpload = null;
  }
}
