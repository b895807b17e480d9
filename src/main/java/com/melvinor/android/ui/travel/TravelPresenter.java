package com.melvinor.android.ui.travel;

import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.pojo.Banner;

/**
 * Loads banners from the interactor and passes each one to the attached view.
 */
public class TravelPresenter implements TravelContract.TravelPresenterContract {
    private TravelContract.TravelViewContract view;
    private AppDataInteractor interactor;
    private b.b.b.a_2 compositeDisposable;
    b.b.b.b_2 disposable = null;

    public TravelPresenter(AppDataInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * A view must be attached before the first item arrives, or deliverBanner dereferences a null
     * view.
     */
    public void loadBanners() {
        disposable = interactor.getBanners().c(new b.b.f.a_2() {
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
                // Items arrive as Object and are cast, so anything that is not a Banner throws
                // ClassCastException.
                deliverBanner((Banner) o);
            }
        });

        // Tracked here so that unsubscribe disposes it together with the others.
        compositeDisposable.a(disposable);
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

        compositeDisposable.a();
    }
}
