package com.melvinor.android.interactors.local.staticparameter;

import java.util.List;

/**
 * One instance per database object comes from getStaticParameterDao; only visiting speeds, cities
 * and countries have delete methods.
 */
public interface StaticParameterDao {

    void insertKeyedValue(KeyedValue keyedValue);

    void insertPlaceEntry(City2 object);

    void insertCity(DayOption city);

    void insertDetail(Passion2 passionRepo);

    void deleteVisitingSpeeds();

    void deleteCities();

    void deleteCountries();

    List<StaticParameter> getAllParameters();

    List<KeyedValue> getAllKeyedValues();

    List<VisitingSpeed> getAllCountries();

    List<DayOption> getAllCities();

    KeyedValue findKeyedValue(String key);

    City2 findCity(String value);

    DayOption findCountry(String value);

    Passion2 findPassion(String id);
}
