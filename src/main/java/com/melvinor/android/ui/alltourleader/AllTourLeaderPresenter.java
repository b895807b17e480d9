/*
 * Loads tour leaders through UserInteractor and delivers them to the attached view. loadLeaders
 * subscribes and adds the subscription to a CompositeDisposable, so unsubscribe can cancel it.
 * setView or onViewAttached must run before any result or error arrives, because the callbacks use
 * view directly.
 */
package com.melvinor.android.ui.alltourleader;

import com.melvinor.android.interactors.UserInteractor;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.TourLeader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class AllTourLeaderPresenter implements AllTourLeaderContract.Presenter {
    Disposable disposable = null;
    private UserInteractor interactor;
    AllTourLeaderContract.View view;
    private CompositeDisposable compositeDisposable;

    public AllTourLeaderPresenter(UserInteractor interactor) {
        this.interactor = interactor;
        this.compositeDisposable = new CompositeDisposable();

    }

    public void loadLeaders() {
        // Each emitted item is cast to a page of leaders and passed on. An error shows a fixed
        // message, and completion does nothing.
        disposable = interactor.getTourLeaders().subscribeWith(new DisposableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("خطایی رخ داده است");
            }

            @Override
            public void onNext(Object o) {
                view.showLeaders((PaginationAll<TourLeader>) o);
            }
        });
        // Held in the composite so that unsubscribe can dispose it.
        compositeDisposable.add(disposable);

    }

    public void setView(AllTourLeaderContract.View view) {
        this.view = view;
    }


    @Override
    public void onViewAttached(Object view) {
        setView((AllTourLeaderContract.View) view);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every held subscription but, unlike dispose, leaves the composite usable
        // for later adds.
        compositeDisposable.clear();
    }

}
