/*
 * Feeds the attraction list and its filter choices to the attached view. Each load method either
 * subscribes to an interactor stream or reads the local place-type database, then pushes the
 * result to the view. setView or onViewAttached must run before any load, because the result
 * callbacks call the view directly. Every stream subscription is added to one composite, so
 * unsubscribe can dispose them together.
 */
package com.melvinor.android.ui.allAttraction;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.pojo.AllAttraction;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.Province;

public class AllAttractionPresenter implements AllAttractionContract.Presenter {
    /**
     * Holds only the most recent subscription, since each load overwrites it. The composite is
     * what tracks all of them.
     */
    Disposable disposable = null;
    SocialInteractor attractionInteractor;
    AllAttractionContract.View view;
    CompositeDisposable disposables;
    AppDataInteractor dataRepository;
    /**
     * Set by member injection after construction; loadStaticParameters and loadCountries need it.
     */
    PlaceTypeDatabase placeTypeDatabase;

    public AllAttractionPresenter(SocialInteractor attractionInteractor, AppDataInteractor repository) {
        this.attractionInteractor = attractionInteractor;
        disposables = new CompositeDisposable();
        this.dataRepository = repository;
    }

    public void loadAttractions(int page, int cityId, int passionId) {
        // Each value emitted for the given page, city id and passion id goes to showAttractions. A
        // stream error shows a fixed error string instead.
        disposable = attractionInteractor.getAllAttractions(page, cityId, passionId).subscribeWith(new DisposableObserver<PaginationAll<AllAttraction>>() {
            @Override
            public void onNext(PaginationAll<AllAttraction> value) {
                handleAttractions(value);
            }

            private void handleAttractions(PaginationAll<AllAttraction> attractions) {
                view.showAttractions(attractions);
            }

            @Override
            public void onError(Throwable throwable) {
                view.showError("خطا");
            }

            @Override
            public void onComplete() {

            }


        });
        disposables.add(disposable);
    }


    /**
     * Passes the name and the id arrays for country, province, city, place type and passion to the
     * search call. Results and errors reach the view as in loadAttractions.
     */
    public void filterAttractions(int page, String name, int[] countryIds, int[] provinceIds, int cityIds[], int[] placeTypeIds, int passionIds[]) {
        disposable = attractionInteractor.searchAttractions(page, name, countryIds,
                provinceIds, cityIds, placeTypeIds, passionIds).subscribeWith(new DisposableObserver<PaginationAll<AllAttraction>>() {
            @Override
            public void onNext(PaginationAll<AllAttraction> value) {
                handleAttractions(value);
            }

            private void handleAttractions(PaginationAll<AllAttraction> attractions) {
                view.showAttractions(attractions);
            }

            @Override
            public void onError(Throwable throwable) {
                view.showError("خطا");
            }

            @Override
            public void onComplete() {

            }


        });
        disposables.add(disposable);
    }

    public void setView(AllAttractionContract.View view) {
        this.view = view;

    }

    public void loadCities(int[] citiesIds) {
        // showCity runs once per City the stream emits. An error ends the stream without any call
        // to the view.
        disposable = dataRepository.getCitiesByIds(citiesIds).subscribeWith(new DisposableObserver<City>() {
            @Override
            public void onNext(City value) {
                handleCity(value);
            }

            private void handleCity(City city) {
                view.showCity(city);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }


        });
        disposables.add(disposable);
    }

    public void loadStaticParameters() {
        // Runs on the calling thread, fetching the place types and handing them to the view in one
        // step. If placeTypeDatabase was never set, this throws NullPointerException.
        view.showStaticParameters(placeTypeDatabase.getStaticParameterDao().getPlaceTypes());
    }

    public void loadProvinces(int[] provinceIds) {
        // showProvince runs once per Province emitted for the id array. An error ends the stream
        // without touching the view.
        disposable = dataRepository.getProvinces(provinceIds).subscribeWith(new DisposableObserver<Province>() {
            @Override
            public void onNext(Province value) {
                handleProvince(value);
            }

            private void handleProvince(Province province) {
                view.showProvince(province);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }


        });
        disposables.add(disposable);
    }

    public void loadCountries() {
        // Countries come from the same local DAO as the place types, not from a stream, so nothing
        // is added to disposables.
        view.showCountries(placeTypeDatabase.getStaticParameterDao().getCountries());
    }

    public void loadPassions() {
        disposable = dataRepository.getPassions().subscribeWith(new DisposableObserver<Passion>() {
            @Override
            public void onNext(Passion value) {
                handlePassion(value);
            }

            private void handlePassion(Passion passion) {
                view.showPassion(passion);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }


        });
        disposables.add(disposable);
    }

    @Override
    public void onViewAttached(Object view) {
        // The cast throws ClassCastException if the attached object is not an
        // AllAttractionContract.View.
        setView((AllAttractionContract.View) view);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every added subscription but keeps the composite usable, so loads can run
        // again after unsubscribe.
        disposables.clear();
    }
}
