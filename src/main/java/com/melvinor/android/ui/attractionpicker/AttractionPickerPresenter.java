/*
 * Fetches pages of a city's attractions through PlanInteractor and hands each page to the view, or
 * shows an error state when a request fails. Requests are collected in one CompositeDisposable,
 * which unsubscribe clears.
 */
package com.melvinor.android.ui.attractionpicker;

import com.melvinor.android.interactors.PlanInteractor;
import com.melvinor.android.pojo.AttsOfCity;
import com.melvinor.android.pojo.PaginationAll;

public class AttractionPickerPresenter implements AttractionPickerContract.Presenter {

    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Keeps only the latest request; earlier ones remain in disposables.
     */
    io.reactivex.disposables.Disposable subscription = null;
    private AttractionPickerContract.View view;
    private PlanInteractor interactor;

    public AttractionPickerPresenter(PlanInteractor interactor) {
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.interactor = interactor;
    }

    /**
     * Parameter order matches the interactor: page first, then city_id.
     */
    public void loadAttractions(int page, int city_id) {
         subscription = interactor.getAttractionsOfCity(page, city_id).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object o) {
                handleAttractions((PaginationAll<AttsOfCity>) o);
            }

            @Override
            public void onError(Throwable t) {
                // Progress is ended before showError, so the error state is set last and stays
                // shown.
                view.showProgress(false);
                view.showError();
            }

            @Override
            public void onComplete() {

            }
        });
        disposables.add(subscription);
    }

    private void handleAttractions(PaginationAll<AttsOfCity> data) {
        view.showAttractions(data);
    }

    public void setView(AttractionPickerContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {
        setView((AttractionPickerContract.View) view);
    }

    @Override
    public void unsubscribe() {
        this.disposables.clear();
    }
}
