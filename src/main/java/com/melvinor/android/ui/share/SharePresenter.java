/*
 * Sends share text to the plan interactor and forwards each result to the attached view.
 * attachView, directly or through onViewAttached, must run before share, because onNext calls the
 * view. Each share call adds its subscription to a composite that unsubscribe clears.
 */
package com.melvinor.android.ui.share;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import com.melvinor.android.interactors.PlanInteractor;
import com.melvinor.android.pojo.SharePlan;

public class SharePresenter implements ShareContract.Presenter {
    private PlanInteractor interactor;
    private CompositeDisposable disposables;
    private ShareContract.View view;
    /**
     * Holds only the latest share subscription; earlier ones stay tracked through disposables.
     */
    Disposable subscription = null;

    public SharePresenter(PlanInteractor interactor) {
        this.interactor = interactor;
        disposables = new CompositeDisposable();
    }

    public void attachView(ShareContract.View view) {
        this.view = view;
    }

    public void share(String text){
        subscription = interactor.sharePlan(text).subscribeWith(new DisposableObserver<SharePlan>(){
            @Override
            public void onNext(SharePlan sharePlan) {
                view.showShareResult(sharePlan);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(subscription);
    }

    @Override
    public void onViewAttached(Object view) {
        attachView((ShareContract.View) view);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every tracked subscription but keeps the composite usable for later share
        // calls.
        disposables.clear();
    }
}
