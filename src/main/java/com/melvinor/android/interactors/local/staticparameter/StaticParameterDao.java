package com.melvinor.android.interactors.local.staticparameter;

import java.util.List;

/**
 * One instance per database object comes from getStaticParameterDao; only visiting speeds,
 * cities, place types, countries and passions have delete methods. A KeyedValue holds a row's
 * name in key and its id in value.
 */
public interface StaticParameterDao {

    void insertKeyedValue(KeyedValue keyedValue);

    void insertPlaceEntry(City2 object);

    void insertCity(DayOption city);

    void insertDetail(Passion2 passionRepo);

    void deleteVisitingSpeeds();

    void deleteCities();

    void deletePlaceTypes();

    void deleteCountries();

    void deletePassions();

    List<StaticParameter> getFameOptions();

    List<KeyedValue> getCountries();

    List<VisitingSpeed> getVisitingSpeeds();

    List<DayOption> getDayOptions();

    KeyedValue getCountryId(String key);

    City2 findCityByName(String value);

    KeyedValue getCityByName(String name);

    DayOption findPlaceTypeByName(String value);

    KeyedValue getPlaceTypeByName(String name);

    Passion2 findPassionByName(String id);
}
