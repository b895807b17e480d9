/*
 * Relays plan data between PlanInteractor and the export view. loadPlan subscribes to savePlan and
 * loadPdf subscribes to downloadPlan; each item goes to showPlan or showPdf, and each error goes
 * to showToast. setView or onViewAttached must run before either load, since the callbacks call
 * view directly.
 */
package com.melvinor.android.ui.export;

import com.melvinor.android.interactors.PlanInteractor;
import com.melvinor.android.pojo.SavePlan;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

public class ExportPresenterImpl implements ExportContract.ExportPresenter {
    ExportContract.ExportView view;
    PlanInteractor interactor;
    /**
     * Holds only the latest subscription; each load replaces the previous reference.
     */
    Disposable disposable;

    @Inject
    public ExportPresenterImpl(PlanInteractor interactor) {
        this.interactor = interactor;
    }

    public void loadPlan() {
        // Each emitted plan refreshes the view; completion needs no action.
        disposable = interactor.savePlan().subscribeWith(new DisposableObserver<SavePlan>() {
            @Override
            public void onError(Throwable throwable) {
                view.showToast("خطایی رخ داده است");
            }

            @Override
            public void onNext(SavePlan savePlan) {
                view.showPlan(savePlan);
            }

            @Override
            public void onComplete() {
            }

        });
    }

    public void setView(ExportContract.ExportView view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
    }

    public void loadPdf() {
        // The PDF goes to showPdf; an error is told through showToast, as in loadPlan.
        disposable = interactor.downloadPlan().subscribeWith(new DisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable throwable) {
                view.showToast("خطایی رخ داده است");
            }

            @Override
            public void onNext(ResponseBody pdf) {
                view.showPdf(pdf);
            }

            @Override
            public void onComplete() {
            }

        });
    }

    /**
     * The cast throws ClassCastException unless the object is an ExportView.
     */
    @Override
    public void onViewAttached(Object view) {
        setView((ExportContract.ExportView) view);
    }

}
