/*
 * Declares the contract between the attraction list screen and its presenter. The view receives
 * pages of attractions, the lookup results used by the filters, and error text. The presenter side
 * adds nothing beyond IPresenter.
 */
package com.melvinor.android.ui.allAttraction;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.pojo.AllAttraction;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.Province;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

import java.util.List;

public interface AllAttractionContract {

    interface View extends IView<IPresenter> {
        void showAttractions(PaginationAll<AllAttraction> attractions);
        void showCity(City city);
        /**
         * Countries and place types arrive as whole lists, while city, passion and province arrive
         * as one object per call.
         */
        void showCountries(List<KeyedValue> countries);
        void showStaticParameters(List<PlaceTypeRepo> placeTypes);
        void showPassion(Passion passion);

        void showProvince(Province province);

        void showError(String error);
    }

    interface Presenter extends IPresenter {

    }
}
