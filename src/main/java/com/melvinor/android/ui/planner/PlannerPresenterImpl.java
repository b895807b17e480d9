/*
 * Feeds the planner view from two sources. Remote streams from the interactor supply cities,
 * passions, seasons, banners and place types, and synchronous lookups in the local place type
 * database supply static options and countries. Each stream load subscribes a raw
 * DisposableObserver whose onNext casts the item and passes it to the matching show method on the
 * view. The latest subscription is also kept in disposable, and unsubscribe clears the ones
 * collected in disposables.
 */
package com.melvinor.android.ui.planner;

import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.pojo.Banner;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Season;

import java.util.concurrent.TimeUnit;

/**
 * Presenter for the planner screen. setView or onViewAttached must run before any load, and
 * placeTypeDatabase must be assigned before loadParameters or loadCountry, since both
 * dereference them without a check.
 */
public class PlannerPresenterImpl implements PlannerContract.PlannerPresenter {
    /**
     * Public so it can be assigned from outside; its DAO serves both loadParameters and
     * loadCountry.
     */
    public PlaceTypeDatabase placeTypeDatabase;
    AppDataInteractor interactor;
    /**
     * Overwritten by each stream load, so it only refers to the latest subscription.
     */
    io.reactivex.disposables.Disposable disposable = null;
    /**
     * Created once in the constructor; clear disposes its members but leaves it usable, so loads
     * made after unsubscribe can still be added.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private PlannerContract.PlannerView view;

    public PlannerPresenterImpl(AppDataInteractor interactor) {
        this.interactor = interactor;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void loadParameters(){
        // Three separate DAO reads run on the calling thread, and their results go to the view in
        // one call.
        view.showStaticParameters(placeTypeDatabase.getStaticParameterDao().getPlaceTypes(),
                placeTypeDatabase.getStaticParameterDao().getFameOptions(),placeTypeDatabase.getStaticParameterDao().getVisitingSpeeds());
    }
    @Override
    public void loadPlaceTypes(int cityId) {
        // Items reach the observer typed only as Object because the observer is raw, so each one
        // is cast to PlaceType before it reaches the view.
        disposable = interactor.getPlaceTypesOfCity(cityId)
				.subscribeWith( new io.reactivex.observers.DisposableObserver()
                {
                    public void onPlaceType(PlaceType place) {
                        view.showPlaceTypes(place);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Completion and errors produce no view call, here or in the other loads.
                    @Override
                    public void onError(Throwable error) {
                    }

                    // untyped callback, forwarded to the typed handler
                    @Override
                    public void onNext(Object item) {
                        // A stream item of another type throws ClassCastException at this cast.
                        onPlaceType((PlaceType) item);
                    }
                });
    }
    @Override
    public void search(int cityId, String fromWhen,  String numOfDays,  int visitingSpeed, String date, int fameLevel, int[] placeTypes ) {
        // Pass-through only: no request is made here, and the view runs the search.
        view.showSearch(cityId, fromWhen,numOfDays,visitingSpeed,date,fameLevel, placeTypes);
    }


    @Override
    public void onViewAttached(PlannerContract.PlannerView view) {
        // Delegates so both entry points set the same field.
        setView(view);
    }

    public void setView(PlannerContract.PlannerView view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        // clear rather than dispose, so the same composite accepts subscriptions from later loads.
        disposables.clear();
    }

    @Override
    public void loadCountry(String name) {
        // Synchronous local lookup; the result goes straight to showCityPicker.
        view.showCityPicker(placeTypeDatabase.getStaticParameterDao().getCountryByName(name));
    }

    @Override
    public void loadBanners() {

        // Each call starts a new subscription; calling twice leaves both active until cleared, and
        // both deliver banners to the view.
        disposable = interactor.getBanners()
                .subscribeWith( new io.reactivex.observers.DisposableObserver()
                {
                    public void onBanner(Banner banner) {
                        view.showBanners(banner);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(Object item) {
                        onBanner((Banner) item);
                    }
                });

        // Added after subscribeWith returns, so unsubscribe can stop this request.
        disposables.add(disposable);
    }

    @Override
    public void loadPassions() {
        disposable = interactor.getPassions()
                .subscribeWith( new io.reactivex.observers.DisposableObserver()
                {
                    public void onPassion(Passion passion) {
                        view.showPassions(passion);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(Object item) {
                        onPassion((Passion) item);
                    }
                });

        disposables.add(disposable);
    }
    @Override
    public void loadCities() {
        disposable = interactor.getCities()
                .subscribeWith( new io.reactivex.observers.DisposableObserver()
                {
                    public void onCity(City city) {
                        view.showCities(city);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(Object item) {
                        onCity((City) item);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadSeasons() {
        // debounce holds each season until 5 seconds pass with no newer one, then delivers only
        // the latest. For example, items at 0 s and 2 s yield one showSeasons call at 7 s, and on
        // completion any pending item is delivered at once.
        disposable = interactor.getSeasons()
				.debounce(5L, TimeUnit.SECONDS)
                .subscribeWith( new io.reactivex.observers.DisposableObserver()
                {
                    public void onSeason(Season season) {
                        view.showSeasons(season);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(Object item) {
                        onSeason((Season) item);
                    }
                });

        disposables.add(disposable);
    }

}
