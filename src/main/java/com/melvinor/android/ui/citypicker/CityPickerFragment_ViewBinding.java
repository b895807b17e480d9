/*
 * ButterKnife binding for the picker fragment. The constructor finds the recycler view, search
 * field and loading layout in the inflated layout and assigns them to the fragment's fields.
 * unbind clears them again.
 */
package com.melvinor.android.ui.citypicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class CityPickerFragment_ViewBinding implements Unbinder {
  private CityPickerFragment target;

  public CityPickerFragment_ViewBinding(CityPickerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in the error.
    target.rvCityPicker = Utils.findRequiredViewAsType(source, R.id.rvCityPicker, "field 'rvCityPicker'", RecyclerView.class);
    target.edtSearchCityPicker = Utils.findRequiredViewAsType(source, R.id.edtSearchCityPicker, "field 'edtSearchCityPicker'", EditText.class);
    target.loadingLayoutCityPicker = Utils.findRequiredViewAsType(source, R.id.loadingLayoutCityPicker, "field 'loadingLayoutCityPicker'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    CityPickerFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCityPicker = null;
    target.edtSearchCityPicker = null;
    target.loadingLayoutCityPicker = null;
  }
}
