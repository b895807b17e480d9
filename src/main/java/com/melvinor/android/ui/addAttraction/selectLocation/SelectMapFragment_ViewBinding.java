/*
 * Fills SelectMapFragment's btnLocation from the view with that id, failing if the view is absent
 * or is not a Button, and unbind nulls it again.
 */
package com.melvinor.android.ui.addAttraction.selectLocation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class SelectMapFragment_ViewBinding implements Unbinder {
  private SelectMapFragment target;

  public SelectMapFragment_ViewBinding(SelectMapFragment target, View source) {
    this.target = target;

    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", Button.class);
  }

  @Override
  public void unbind() {
    SelectMapFragment target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLocation = null;
  }
}
