/*
 * Defines the two sides of the attraction form. The view calls Presenter methods to request data
 * or submit the form. The presenter replies through the matching View callbacks: loadCountry goes
 * to showCountry, findCountry to onCountryFound, loadCities to showCities, loadAttraction to
 * showAttraction, loadTypes to showTypes, and create or edit to nextWizard.
 */
package com.melvinor.android.ui.addAttraction.addField;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.pojo.AddAttraction;
import com.melvinor.android.pojo.Attraction;
import com.melvinor.android.pojo.City;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

import java.util.List;

/**
 * Contract between the attraction form and its presenter.
 */
public interface AddFiledContract {

  /**
   * createAttraction and editAttraction take the form fields in the same order. The edit call adds
   * the attraction id first and the coordinates last.
   */
  interface Presenter extends IPresenter<AddFiledContract.View> {
    void createAttraction(int type_id, int city_id, String name, String address, int[] place_types,
        String start_time_first_half, String start_time_second_half, String offering_time,
        String price, String description);
    /**
     * Takes the country name shown in the spinner; the fragment expects the match back through
     * onCountryFound.
     */
    void findCountry(String name);

    void loadAttraction(int id);
    /**
     * The id is the country value from onCountryFound, and the fragment expects the result through
     * showCities.
     */
    void loadCities(int id);

    void loadCountry();

    void editAttraction(int id, int city_id, String name, String address, int[] place_types,
        String start_time_first_half, String start_time_second_half, String offering_time,
        String price, String description, double latitude, double longitude);

    void loadTypes();
  }

  interface View extends IView<IPresenter> {

    void nextWizard(AddAttraction data);

    void showCountry(List<KeyedValue> countries);

    void showCities(City cities);
    void showAttraction(Attraction data);

    void onCountryFound(KeyedValue country);

    void showError(String error);

    void showLoading(boolean active);

    void showTypes(List<PlaceTypeRepo> data);

    /**
     * Opens the multi-choice category dialog on the view's side; it depends on showTypes having
     * supplied the names.
     */
    void typeChoose();
  }
}
