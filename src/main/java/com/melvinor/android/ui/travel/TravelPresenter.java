/*
 * Loads banners for the travel view. loadBanners subscribes to the interactor's banner stream and
 * forwards each emitted Banner to the attached view's showBanners. The view must be attached
 * first, through attachView or onViewAttached. Subscriptions are gathered in a CompositeDisposable
 * that unsubscribe clears.
 */
package com.melvinor.android.ui.travel;

import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.pojo.Banner;

public class TravelPresenter implements TravelContract.TravelPresenterContract {
    private TravelContract.TravelViewContract view;
    private AppDataInteractor interactor;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Holds the latest banner subscription, which is also added to compositeDisposable.
     */
    io.reactivex.disposables.Disposable disposable = null;

    public TravelPresenter(AppDataInteractor interactor) {
        this.interactor = interactor;
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    public void loadBanners() {
        // Errors and completion are ignored, so a failed load leaves the slider as it was.
        disposable = interactor.getBanners().subscribeWith(new io.reactivex.observers.DisposableObserver() {
            public void deliverBanner(Banner banner) {
                view.showBanners(banner);
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {}

            // Each emitted item is a loaded banner
            @Override
            public void onNext(Object o) {
                // The observer is raw-typed, so each item is cast to Banner; an item of another
                // type throws ClassCastException.
                deliverBanner((Banner) o);
            }
        });

        compositeDisposable.add(disposable);
    }

    public void attachView(TravelContract.TravelViewContract view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {
        this.attachView((TravelContract.TravelViewContract) view);
    }

    @Override
    public void unsubscribe() {

        // clear disposes the current subscriptions but keeps the container usable, unlike dispose.
        // So loadBanners still works after the view is recreated.
        compositeDisposable.clear();
    }
}
