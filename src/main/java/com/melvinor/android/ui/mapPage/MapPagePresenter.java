/*
 * Fetches nearby attractions for a coordinate pair and hands each result to the attached map view.
 * A view must be attached before the first response arrives, since onNext calls it directly.
 * Errors are dropped silently, and every subscription is pooled in one CompositeDisposable that
 * unsubscribe clears when the view goes away.
 */
package com.melvinor.android.ui.mapPage;

import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.pojo.NearBy;

public class MapPagePresenter implements MapContract.MapContractPresenter {

    AppDataInteractor interactor;
    MapContract.MapContractView view;
    io.reactivex.disposables.Disposable disposable=null;
    io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public MapPagePresenter(AppDataInteractor interactor) {
        this.interactor = interactor;
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    public void loadAttractions(double latitude,double longitude) {
        // Each call starts an independent request and earlier ones are not cancelled, so two quick
        // camera moves can both deliver results.
        disposable = interactor.getNearBy(latitude,longitude).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            public void handleNearBy(NearBy nearBy) {
                view.showAttractions(nearBy);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            // the observer is untyped, so each item is handed on as a NearBy
            @Override
            public void onNext(Object o) {
                handleNearBy((NearBy) o);
            }
        });
        compositeDisposable.add(disposable);
    }


    public void attachView(MapContract.MapContractView view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {
        attachView((MapContract.MapContractView) view);
    }

    @Override
    public void unsubscribe() {
        compositeDisposable.clear();
    }
}
