/*
 * Defines the contract between the planner screen and its presenter: the view exposes one show
 * method per kind of data, and the presenter exposes the load and search calls that feed them.
 * loadCities leads to showCities, loadPassions to showPassions and so on, while loadParameters is
 * answered by showStaticParameters.
 */
package com.melvinor.android.ui.planner;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.interactors.local.staticparameter.StaticParameter;
import com.melvinor.android.interactors.local.staticparameter.VisitingSpeed;
import com.melvinor.android.pojo.Banner;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Season;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

import java.util.List;

public interface PlannerContract {
    interface PlannerView extends IView<IPresenter> {
        void showCityPicker(KeyedValue country);

        void showCities(City city);

        void showPassions(Passion passion);

        void showSeasons(Season season);

        void showBanners(Banner banners);

        void showPlaceTypes(PlaceType place);

        /**
         * Receives the three option lists read from local storage in one call.
         */
        void showStaticParameters( List<PlaceTypeRepo> placeTypes, List<StaticParameter> fameOptions,  List<VisitingSpeed> visitingSpeed);

        /**
         * Takes the same arguments as PlannerPresenter.search, in the same order; the presenter
         * hands them over unchanged.
         */
        void showSearch(int cityId, String fromWhen,  String numOfDays,  int visitingSpeed, String date, int fameLevel, int[] placeTypes );
    }

    interface PlannerPresenter extends IPresenter<PlannerView> {
        void loadCities();

        void loadPassions();

        void loadSeasons();

        void loadBanners();

        /**
         * Takes the city whose place types are requested; results come back through
         * showPlaceTypes.
         */
        void loadPlaceTypes(int cityId);

        /**
         * Looks up a country by name in local data, and the view receives the result through
         * showCityPicker.
         */
        void loadCountry(String name);

        void loadParameters();

        void search(int cityId, String fromWhen,  String numOfDays,  int visitingSpeed, String date, int fameLevel, int[] placeTypes);
    }
}
