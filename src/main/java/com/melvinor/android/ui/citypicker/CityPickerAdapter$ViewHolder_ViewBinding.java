/*
 * Binds the one text view of a city picker row holder: the constructor finds tvCityPicker in the
 * row view and stores it on the holder, and unbind clears it.
 */
package com.melvinor.android.ui.citypicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class CityPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityPickerAdapter.ViewHolder target;

  public CityPickerAdapter$ViewHolder_ViewBinding(CityPickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCityPicker = Utils.findRequiredViewAsType(source, R.id.tvCityPicker, "field 'tvCityPicker'", TextView.class);
  }

  @Override
  public void unbind() {
    CityPickerAdapter.ViewHolder target = this.target;
    // The binding's own target is cleared first, so a second unbind throws instead of clearing the
    // holder's field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityPicker = null;
  }
}
