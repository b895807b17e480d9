/*
 * Connects the picker fragment's search box, pick button, list and loading layout to its fields by
 * id. Each view's type is checked, and a missing view fails with an error that names the field.
 * unbind sets the fields back to null and may run only once.
 */
package com.melvinor.android.ui.attractionpicker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class AttractionPickerFragment_ViewBinding implements Unbinder {
  private AttractionPickerFragment target;

  public AttractionPickerFragment_ViewBinding(AttractionPickerFragment target, View source) {
    this.target = target;

    target.edtSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.btnPickAttraction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnPickAttraction, "field 'btnPickAttraction'", Button.class);
    target.rvAttractionPick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvAttractionPick, "field 'rvAttractionPick'", EndlessLinearLayoutRecyclerview.class);
    target.loadingAttraction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loadingAttraction, "field 'loadingAttraction'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AttractionPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above and throws instead of
    // nulling the fields twice.
    this.target = null;

    target.edtSearch = null;
    target.btnPickAttraction = null;
    target.rvAttractionPick = null;
    target.loadingAttraction = null;
  }
}
