/*
 * Holds a view reference and answers requestData by calling the view's onDataReady at once, so
 * setView or onViewAttached must run first.
 */
package com.melvinor.android.ui.planFast;

/**
 * Implementation of the MVP Presenter
 */
public class FastPresenter implements FastContract.Presenter {


    private FastContract.View view;

    public void requestData() {
        view.onDataReady();
    }

    @Override
    public void unsubscribe() {

    }

    public void setView(FastContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {
        setView((FastContract.View) view);
    }

}
