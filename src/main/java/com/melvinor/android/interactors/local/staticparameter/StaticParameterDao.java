package com.melvinor.android.interactors.local.staticparameter;

import java.util.List;

/**
 * One instance per database object comes from getStaticParameterDao; only visiting speeds,
 * cities, place types, countries and passions have delete methods. A KeyedValue holds a row's
 * name in key and its id in value.
 */
public interface StaticParameterDao {

    void insertKeyedValue(KeyedValue keyedValue);

    void insertPlaceEntry(CitiesRepo object);

    void insertCity(PlaceTypeRepo city);

    void insertDetail(PassionRepo passionRepo);

    void deleteVisitingSpeeds();

    void deleteCities();

    void deletePlaceTypes();

    void deleteCountries();

    void deletePassions();

    List<StaticParameter> getFameOptions();

    List<KeyedValue> getCountries();

    List<VisitingSpeed> getVisitingSpeeds();

    List<PlaceTypeRepo> getDayOptions();

    KeyedValue getCountryId(String key);

    CitiesRepo findCityByName(String value);

    KeyedValue getCityByName(String name);

    PlaceTypeRepo findPlaceTypeByName(String value);

    KeyedValue getPlaceTypeByName(String name);

    PassionRepo findPassionByName(String id);
}
