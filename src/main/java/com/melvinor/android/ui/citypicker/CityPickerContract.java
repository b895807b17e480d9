/*
 * Pairs the picker's view with its presenter. The presenter loads countries, or the cities of one
 * country id, and hands them back through showCountry or showCities.
 */
package com.melvinor.android.ui.citypicker;

import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.pojo.City;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

import java.util.List;

public interface CityPickerContract  {
    interface View extends IView<IPresenter> {
        void showCountry(List<KeyedValue> country);
        void showCities(City city);
    }

    interface Presenter extends IPresenter<CityPickerContract.View> {
        void loadCities(int id);
        void loadCountry();
    }
}
