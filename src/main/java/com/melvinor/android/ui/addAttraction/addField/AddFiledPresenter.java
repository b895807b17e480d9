/*
 * Builds the request model for adding or editing an attraction from form values, sends it through
 * the add-attraction interactor, and reports results back to the attached view. Countries, place
 * types and a country by name come synchronously from the place-type database's DAO. Cities and an
 * existing attraction come as RxJava streams from the other two interactors. Every stream's
 * disposable goes into one CompositeDisposable, which unsubscribe clears. onViewAttached must run
 * before any other call, because every method writes to viewLayer.
 */
package com.melvinor.android.ui.addAttraction.addField;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import com.melvinor.android.interactors.AddAttractionInteractor;
import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.pojo.AddAttraction;
import com.melvinor.android.pojo.Attraction;
import com.melvinor.android.pojo.City;

import java.util.ArrayList;

public class AddFiledPresenter implements AddFiledContract.Presenter {

  private AddAttractionInteractor interactor;

     /**
      * Holds only the most recent subscription from any method and is overwritten on each call, so
      * the composite below is what tracks all of them.
      */
     Disposable disposable = null;
  private   CompositeDisposable compositeDisposable = new CompositeDisposable();
    AppDataInteractor mInteractor;
    SocialInteractor postIntractor;
    /**
     * This is set by field injection after construction, not by the constructor. It stays null
     * until then, and findCountry, loadTypes and loadCountry all read it.
     */
    public PlaceTypeDatabase database;
    public AddFiledPresenter(AddAttractionInteractor addAttractionInteractor,AppDataInteractor mInteractor, SocialInteractor postInteractor) {
      this.interactor = addAttractionInteractor;
      this.mInteractor = mInteractor;
        this.postIntractor = postInteractor;
    }

    /**
     * Set by onViewAttached and null until then; every find, load, create and edit method calls
     * into it.
     */
    private AddFiledContract.View viewLayer;


    @Override
    public void onViewAttached(AddFiledContract.View view) {
        viewLayer=view;
    }

    @Override
    public void unsubscribe() {
        // clear disposes every subscription added so far but, unlike dispose, leaves the composite
        // usable, so later calls can still add to it.
        compositeDisposable.clear();
    }

    @Override
    public void findCountry(String countryName) {
        // The DAO query runs on the calling thread and its result goes straight to the view, with
        // no Rx stream involved.
        viewLayer.onCountryFound(database.getStaticParameterDao().getCountryByName(countryName));
    }

    @Override
    public void loadTypes() {
        viewLayer.showTypes(database.getStaticParameterDao().getPlaceTypes());

    }

    @Override
    public void createAttraction(int typeId, int cityid, String name,  String address, int[] selectedTypePlaceIds, String startHour, String endHour, String offeredTime, String price, String attractionDescription) {
        AddFeildModel model =new AddFeildModel();
        model.setLatitude("0");
        model.setLongitude("0");
        model.setCity(String.valueOf(cityid));
        model.setName(name);

        // Boxes the int array into a list because the model takes a list; an empty array gives an
        // empty list.
        ArrayList<Integer> iList = new ArrayList<Integer>();
        for(int val : selectedTypePlaceIds){
            iList.add(val);
        }

        model.setPlaceTypes(iList);

        // An empty hour is sent as "00:00"; a null hour would throw here, since equals is called
        // on it.
        if(endHour.equals("")){
            model.setEnd_at_first_half("00:00");
        }
        else {
            model.setEnd_at_first_half(endHour);
        }


        if(startHour.equals("")){
            model.setStart_from_first_half("00:00");
        }
        else {
            model.setStart_from_first_half(startHour);
        }
        // An empty description becomes the single letter "a" before it is set on the model, so
        // this request never carries an empty description.
        if(attractionDescription.equals("")){
            attractionDescription = attractionDescription+"a";
        }
        model.setAddress(address);
        model.setOffered_time(offeredTime);

        model.setDescription(attractionDescription);

        // Loading is cleared in onError and onComplete, not in onNext, so it stays on after an
        // emission until the stream ends. A failure is told through showError.
        viewLayer.showLoading(true);

        // Each emitted AddAttraction moves the view on to the next wizard step.
        disposable = interactor.addAttraction(model).subscribeWith(new DisposableObserver<AddAttraction>() {
            @Override
            public void onNext(AddAttraction addAttraction) {

                viewLayer.nextWizard(addAttraction);

            }

            @Override
            public void onError(Throwable t) {
                viewLayer.showLoading(false);
                viewLayer.showError("خطایی رخ داده است");
            }

            @Override
            public void onComplete() {
                viewLayer.showLoading(false);

            }
        });
        compositeDisposable.add(disposable);

    }

    @Override
    public void loadAttraction(int id) {
        // Each emitted Attraction is shown; the error and completion handlers do nothing, so this
        // call gives the view no loading or error signal.
        disposable = postIntractor.getAttraction(id).subscribeWith(new DisposableObserver<Attraction>() {
            @Override
            public void onNext(Attraction attraction) {
                viewLayer.showAttraction(attraction);

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });

        compositeDisposable.add(disposable);
    }

    @Override
    public void editAttraction(int id, int cityid, String name, String address, int[] selectedTypePlaceIds, String startHour, String endHour, String offeredTime, String price, String attractionDescription, double lan, double lng) {


        AddFeildModel model =new AddFeildModel();
        model.setLatitude(String.valueOf(lan));
        model.setLongitude(String.valueOf(lng));
        model.setCity(String.valueOf(cityid));
        model.setName(name);

        ArrayList<Integer> iList = new ArrayList<Integer>();
        for(int val : selectedTypePlaceIds){
            iList.add(val);
        }

        model.setPlaceTypes(iList);
        // This value is replaced by the later setDescription, which runs after an empty
        // description has been turned into "a".
        model.setDescription(attractionDescription);

        if(endHour.equals("")){
            model.setEnd_at_first_half("00:00");
        }
        else {
            model.setEnd_at_first_half(endHour);
        }


        if(startHour.equals("")){
            model.setStart_from_first_half("00:00");
        }
        else {
            model.setStart_from_first_half(startHour);
        }
        if(attractionDescription.equals("")){
            attractionDescription = attractionDescription+"a";
        }
        model.setAddress(address);
        model.setOffered_time(offeredTime);

        model.setDescription(attractionDescription);

        // As in createAttraction, loading is switched off only in onError or onComplete.
        viewLayer.showLoading(true);

        disposable = interactor.addAttraction(id,model).subscribeWith(new DisposableObserver<AddAttraction>() {
            @Override
            public void onNext(AddAttraction addAttraction) {

                viewLayer.nextWizard(addAttraction);

            }

            @Override
            public void onError(Throwable t) {
                viewLayer.showLoading(false);
                viewLayer.showError("خطایی رخ داده است");
            }

            @Override
            public void onComplete() {
                viewLayer.showLoading(false);

            }
        });
        compositeDisposable.add(disposable);

    }

    @Override
    public void loadCountry() {
        viewLayer.showCountry(database.getStaticParameterDao().getCountries());
    }

    @Override
    public void loadCities(int id) {
        // Each City emitted for the given id goes to showCities; errors are dropped.
        disposable = mInteractor.getCity(id).subscribeWith(new DisposableObserver<City>() {
            @Override
            public void onNext(City city) {
                viewLayer.showCities(city);

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });

        compositeDisposable.add(disposable);
    }
}
