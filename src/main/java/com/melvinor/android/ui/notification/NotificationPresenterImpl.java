package com.melvinor.android.ui.notification;

import com.melvinor.android.interactors.UserInteractor;
import com.melvinor.android.pojo.NotificationPojo;
import com.melvinor.android.pojo.PaginationAll;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads notifications through the interactor and passes each emitted page to the attached view.
 */
public class NotificationPresenterImpl implements NotificationContract.Presenter {

    private CompositeDisposable disposables;
    NotificationContract.View view;
    Disposable disposable = null;
    private UserInteractor interactor;

    public NotificationPresenterImpl(UserInteractor interactor) {

        this.interactor = interactor;
        disposables = new CompositeDisposable();
    }







    /**
     * attachView must run first, because onNext calls view without a null check. Errors and
     * completion leave the view as it is. Each call replaces the stored disposable, and every one
     * joins disposables for unsubscribe.
     */
    public void loadNotifications(){
        disposable = interactor.getNotifications().subscribeWith(new DisposableObserver<PaginationAll<NotificationPojo>>() {
            @Override
            public void onNext(PaginationAll<NotificationPojo> notifications) {
                view.showNotifications(notifications);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        disposables.add(disposable);
    }


    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    public void attachView(NotificationContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {

            // Throws ClassCastException for any object that does not implement NotificationContract.View.
            attachView((NotificationContract.View) view);
        }



}
