package com.melvinor.android.interactors.local.staticparameter;

import java.util.List;

/**
 * One instance per database object comes from getStaticParameterDao; only visiting speeds,
 * cities, place types, countries and passions have delete methods. A KeyedValue holds a row's
 * name in key and its id in value.
 */
public interface StaticParameterDao {

    void insertCountry(KeyedValue country);

    void insertCity(CitiesRepo city);

    void insertPlaceType(PlaceTypeRepo placeType);

    void insertPassion(PassionRepo passion);

    void deleteVisitingSpeeds();

    void deleteCities();

    void deletePlaceTypes();

    void deleteCountries();

    void deletePassions();

    List<StaticParameter> getFameOptions();

    List<KeyedValue> getCountries();

    List<VisitingSpeed> getVisitingSpeeds();

    List<PlaceTypeRepo> getPlaceTypes();

    KeyedValue getCountryByName(String name);

    CitiesRepo findCityByName(String name);

    KeyedValue getCityByName(String name);

    PlaceTypeRepo findPlaceTypeByName(String name);

    KeyedValue getPlaceTypeByName(String name);

    PassionRepo findPassionByName(String name);
}
