/*
 * Loads picker data for the attached view. Cities come asynchronously from the interactor's
 * getCity stream, and each City it emits goes to showCities. Countries are read synchronously from
 * the static parameter database and go to showCountry. onViewAttached must run before either load,
 * and database must be injected before loadCountry.
 */
package com.melvinor.android.ui.citypicker;

import io.reactivex.observers.DisposableObserver;

import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.pojo.City;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CityPickerPresenter implements CityPickerContract.Presenter {
    CityPickerContract.View viewLayer;
    AppDataInteractor mInteractor;
    Disposable disposable = null;
    private CompositeDisposable compositeDisposable;

    public CityPickerPresenter(AppDataInteractor mInteractor) {
        this.mInteractor = mInteractor;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {}

    @Override
    public void onViewAttached(CityPickerContract.View viewLayer) {
        this.viewLayer = viewLayer;
    }

    /**
     * Not a constructor argument, so it is set by field injection after construction.
     */
    public PlaceTypeDatabase database;

    @Override
    public void loadCities(int id) {
        // onError and onComplete are empty, so a failed load makes no call on the view.
        disposable = mInteractor.getCity(id).subscribeWith(new DisposableObserver<City>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(City city) {
                viewLayer.showCities(city);
            }
        });
        // Every subscription is collected here, but nothing in this class disposes the collection.
        compositeDisposable.add(disposable);
    }

    @Override
    public void loadCountry() {
        // Runs on the caller's thread and returns the full country list in one showCountry call.
        viewLayer.showCountry(database.getStaticParameterDao().getCountries());
    }
}
