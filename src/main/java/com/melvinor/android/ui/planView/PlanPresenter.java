/*
 * Runs the plan requests for PlanContract.View: fetch by id, generate from parameters, or create
 * from a ManualPlan. Each request subscribes a DisposableObserver to an interactor Observable. A
 * value hides loading and shows the plan; an error becomes a message passed to showError. Every
 * subscription is added to a CompositeDisposable that unsubscribe clears. The latest one is also
 * kept in disposable, so a new fetch or generate request disposes the one still running.
 * attachView must be called before any load, because every callback calls the view.
 */
package com.melvinor.android.ui.planView;

import android.util.Log;

import com.melvinor.android.interactors.PlanInteractor;
import com.melvinor.android.interactors.network.error.RequestException;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.pojo.manual.ManualPlan;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import java.util.ArrayList;
import java.util.List;

public class PlanPresenter implements PlanContract.Presenter {

    private final PlanInteractor interactor;
    private PlanContract.View view;
    /**
     * Holds only the most recent subscription. The composite keeps all of them until it is
     * cleared.
     */
    Disposable disposable = null;
    private CompositeDisposable disposables = new CompositeDisposable();


    public PlanPresenter(PlanInteractor interactor) {
        this.interactor = interactor;
    }



    /**
     * Unlike the other two loaders, this one neither shows loading nor disposes the previous
     * request before subscribing.
     */
    @Override
    public void loadManualPlan(ManualPlan manualPlan) {
        disposable = interactor.createPlan(manualPlan)
                .subscribeWith(new DisposableObserver<PlanModel>() {
                    @Override
                    public void onComplete() {

                    }

                    private void handlePlan(PlanModel planModel) {
                        view.hideLoading();
                        view.showPlan(planModel);
                    }

                    // HTTP failures are shown as "StatusCode: " plus the code, for example
                    // "StatusCode: 404". A RequestException shows its own message, and any other
                    // error shows getMessage().
                    @Override
                    public void onError(Throwable e) {
                        Log.i("Error", e.getMessage() + e);
                        if (e instanceof HttpException)
                            view.showError("StatusCode: " + ((HttpException) e).code());
                        else if (e instanceof RequestException)
                            view.showError(((RequestException) e).message);
                        else
                            view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(PlanModel planModel) {
                        handlePlan(planModel);
                    }
                });

        disposables.add(disposable);
    }

    public void attachView(PlanContract.View view) {
        this.view = view;
    }


    @Override
    public void loadPlan(String planId) {
        // Disposing a request that is still running stops its result from reaching the view after
        // the new request starts.
        view.showLoading();
        if (disposable != null)
            if (!disposable.isDisposed())
                disposable.dispose();
        disposable = interactor.getPlan(planId)
                .subscribeWith(new DisposableObserver<PlanModel>() {
                    @Override
                    public void onComplete() {
                        Log.d("PlannerResult", "onCompleted: ");

                    }


                    private void handlePlan(PlanModel planModel) {
                        view.hideLoading();
                        view.showPlan(planModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Error", e.getMessage() + e);
                        if (e instanceof HttpException)
                            view.showError("StatusCode: " + ((HttpException) e).code());
                        else if (e instanceof RequestException)
                            view.showError(((RequestException) e).message);
                        else
                            view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(PlanModel planModel) {
                        handlePlan(planModel);
                    }
                });

        disposables.add(disposable);
    }

    @Override
    public void loadAutoPlan(String cityId, String date, String day, String visitingSpeed, int[] attractionType) {
        // A null array becomes an empty list. Otherwise the order is kept, so {3, 5} becomes [3,
        // 5].
        ArrayList<Integer> placeTypes = new ArrayList<Integer>();
        if (attractionType != null)
            for (int i = 0; i < attractionType.length; i++) {
                placeTypes.add(attractionType[i]);
            }


        view.showLoading();
        if (disposable != null)
            if (!disposable.isDisposed())
                disposable.dispose();
        disposable = interactor.generatePlan(cityId, date, day, visitingSpeed, placeTypes)
                .subscribeWith(new DisposableObserver<PlanModel>() {
                    @Override
                    public void onComplete() {
                        Log.d("PlannerResult", "onCompleted: ");

                    }

                    private void handlePlan (PlanModel planModel)
                    {
                        view.hideLoading();
                        view.showPlan(planModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Error", e.getMessage() + e);
                        if (e instanceof HttpException)
                            view.showError("StatusCode: " + ((HttpException) e).code());
                        else if (e instanceof RequestException)
                            view.showError(((RequestException) e).message);
                        else
                            view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(PlanModel planModel) {
                        handlePlan(planModel);
                    }
                });

        disposables.add(disposable);

    }


    @Override
    public void onViewAttached(PlanContract.View view) {
        attachView(view);
    }

    /**
     * clear disposes every tracked subscription, and the composite can still accept new ones
     * afterwards. A load started after this call still works.
     */
    @Override
    public void unsubscribe() {
        disposables.clear();
    }


}
