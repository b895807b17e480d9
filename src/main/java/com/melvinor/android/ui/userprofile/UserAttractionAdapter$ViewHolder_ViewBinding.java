/*
 * Fills the name, image and status views of an attraction row into
 * UserAttractionAdapter.ViewHolder by id. It throws if any view is missing or has another class.
 * unbind nulls the three fields and throws on a second call.
 */
package com.melvinor.android.ui.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class UserAttractionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private UserAttractionAdapter.ViewHolder target;

  public UserAttractionAdapter$ViewHolder_ViewBinding(UserAttractionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAttractionName = Utils.findRequiredViewAsType(source, R.id.tvAttractionName, "field 'tvAttractionName'", TextView.class);
    target.imgAttraction = Utils.findRequiredViewAsType(source, R.id.imgAttraction, "field 'imgAttraction'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAttractionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttractionName = null;
    target.imgAttraction = null;
    target.tvStatus = null;
  }
}
