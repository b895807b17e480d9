package com.melvinor.android.ui.citypicker;

/**
 * Exposes the concrete CityPickerPresenter under the CityPickerContract.Presenter interface by
 * returning the same instance.
 */
public class CityPickerPresenterModule {
    public CityPickerContract.Presenter provideCityPickerPresenter(CityPickerPresenter presenter) {
        return presenter;
    }
}
