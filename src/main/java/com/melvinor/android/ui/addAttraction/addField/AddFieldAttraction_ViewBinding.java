/*
 * Links the fragment's annotated widget fields to views in an inflated layout and later clears
 * them. The constructor finds each view by id and assigns it to the matching field. unbind nulls
 * every field and can run only once. The transparent image and the map fragment are not handled
 * here; the fragment looks those up itself.
 */
package com.melvinor.android.ui.addAttraction.addField;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class AddFieldAttraction_ViewBinding implements Unbinder {
  private AddFieldAttraction target;

  /**
   * findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
   * field name is used in that error.
   */
  public AddFieldAttraction_ViewBinding(AddFieldAttraction target, View source) {
    this.target = target;

    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", Spinner.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", Spinner.class);
    target.edtPlaceName = Utils.findRequiredViewAsType(source, R.id.edtPlaceName, "field 'edtPlaceName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtCategory = Utils.findRequiredViewAsType(source, R.id.edtCategory, "field 'edtCategory'", EditText.class);
    target.edtDescription =
        Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtOffer = Utils.findRequiredViewAsType(source, R.id.edtOffer, "field 'edtOffer'", EditText.class);
    target.edtTimeWatch = Utils.findRequiredViewAsType(source, R.id.edtTimeWatch, "field 'edtTimeWatch'", EditText.class);
    target.edtTimeWatch2 = Utils.findRequiredViewAsType(source, R.id.edtTimeWatch2, "field 'edtTimeWatch2'", EditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.scrollAttraction =
        Utils.findRequiredViewAsType(source, R.id.scrollAttraction, "field 'scrollAttraction'", ScrollView.class);
    target.map_layout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'map_layout'", RelativeLayout.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException instead of nulling
   * fields again.
   */
  @Override public void unbind() {
    AddFieldAttraction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCountry = null;
    target.edtCity = null;
    target.edtPlaceName = null;
    target.edtAddress = null;
    target.edtCategory = null;
    target.edtDescription = null;
    target.edtOffer = null;
    target.edtTimeWatch = null;
    target.edtTimeWatch2 = null;
    target.edtPrice = null;
    target.btnNext = null;
    target.scrollAttraction = null;
    target.map_layout = null;
  }
}
