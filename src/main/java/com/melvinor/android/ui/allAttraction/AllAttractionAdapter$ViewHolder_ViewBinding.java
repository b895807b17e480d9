/*
 * Connects an AllAttractionAdapter.ViewHolder to the image and text views of one inflated row, and
 * detaches them later. The constructor looks up both views in source by id and expected type.
 * unbind nulls them, and a second unbind throws because target is already null.
 */
package com.melvinor.android.ui.allAttraction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class AllAttractionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllAttractionAdapter.ViewHolder target;

  public AllAttractionAdapter$ViewHolder_ViewBinding(AllAttractionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAllAttraction = Utils.findRequiredViewAsType(source, R.id.imgAllAttraction, "field 'imgAllAttraction'", ImageView.class);
    target.tvAllAttraction = Utils.findRequiredViewAsType(source, R.id.tvAllAttraction, "field 'tvAllAttraction'", TextView.class);
  }

  @Override
  public void unbind() {
    AllAttractionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAllAttraction = null;
    target.tvAllAttraction = null;
  }
}
