/*
 * Loads tours from the social interactor and passes each emitted batch to the attached view's
 * showTours. setView or onViewAttached has to run before the stream emits, because the callback
 * calls the view field directly.
 */
package com.melvinor.android.ui.alltour;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.pojo.DataAll;
import com.melvinor.android.pojo.Tours;

public class AllTourPresenter implements AllTourContract.Presenter {

    private AllTourContract.View view;
    private CompositeDisposable disposables;
    private SocialInteractor interactor;
    /**
     * Holds the subscription made by the latest loadTours call.
     */
    Disposable disposable = null;

    public AllTourPresenter(SocialInteractor interactor) {

        this.interactor = interactor;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onViewAttached(Object view) {
        // Throws ClassCastException if the attached object is not an AllTourContract.View.
        setView((AllTourContract.View) view);
    }

    @Override
    public void unsubscribe() {
    }

    public void loadTours() {
        // Each emitted batch reaches showTours. Errors and completion change nothing on the view.
        disposable = interactor.getTours().subscribeWith(new DisposableObserver<DataAll<Tours>>() {
            @Override
            public void onNext(DataAll<Tours> tours) {
                handleTours(tours);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            private void handleTours(DataAll<Tours> tours) {
                view.showTours(tours);
            }
        });
    }

    public void setView(AllTourContract.View view) {
        this.view = view;
    }
}
