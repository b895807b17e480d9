/*
 * Saves a picked map position for an attraction and reports the outcome to the view. saveLocation
 * shows loading, puts the coordinates as strings into an AddFeildModel and sends it with the
 * attraction id through AddAttractionInteractor. Each emitted AddAttraction hides loading and is
 * passed to onAttractionAdded, while an error only hides loading. setView or onViewAttached must
 * run first, because view is used immediately.
 */
package com.melvinor.android.ui.addAttraction.selectLocation;

import com.melvinor.android.pojo.AddAttraction;
import com.melvinor.android.ui.addAttraction.addField.AddFeildModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import com.melvinor.android.interactors.AddAttractionInteractor;

public class SelectLocationPresenter implements SelectLocationContract.Presenter {

    @Override
    public void unsubscribe() {

    }


    SelectLocationContract.View view;
    Disposable disposable=null;
    AddAttractionInteractor interactor;

    public SelectLocationPresenter(AddAttractionInteractor interactor) {
        this.interactor = interactor;
    }


    public void saveLocation(int id,double latitude, double longitude) {
        view.showLoading(true);
        AddFeildModel model=new AddFeildModel();
        // String.valueOf gives Java's text form of the double, so a latitude of 35.7 becomes
        // "35.7".
        model.setLatitude(String.valueOf(latitude));
        model.setLongitude(String.valueOf(longitude));
        disposable = interactor.addAttraction(id,model).subscribeWith(new DisposableObserver<AddAttraction>() {
            @Override
            public void onError(Throwable error) {
                view.showLoading(false);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AddAttraction attraction) {
                view.showLoading(false);
                view.onAttractionAdded(attraction);
            }
        });
    }

    public void setView(SelectLocationContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object iView) {
        setView((SelectLocationContract.View) iView);
    }

}
