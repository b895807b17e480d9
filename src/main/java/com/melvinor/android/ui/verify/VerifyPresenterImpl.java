/*
 * Presenter for code verification. register shows progress, calls the interactor with the mobile
 * number and code, and when a result arrives hands it to the view and then hides progress. A view
 * must be attached first through attachView or onViewAttached, because register calls it right
 * away.
 */
package com.melvinor.android.ui.verify;

import com.melvinor.android.interactors.RegisterInteractor;
import com.melvinor.android.interactors.network.error.RequestException;
import com.melvinor.android.pojo.UserRegister;

public class VerifyPresenterImpl implements VerifyContract.VerifyPresenter {
    private RegisterInteractor interactor;
    private VerifyContract.VerifyView view;
    private io.reactivex.disposables.Disposable disposable;


    public VerifyPresenterImpl(RegisterInteractor interactor) {
        this.interactor = interactor;
    }

    public void attachView(VerifyContract.VerifyView view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {
        attachView((VerifyContract.VerifyView) view);
    }

    public void register(String mobile, String verificationCode, String fcmToken) {
        view.showProgress(true);
        // Only the latest subscription is kept in disposable; each register call replaces it.
        disposable = interactor.loginWithVerificationCode(mobile, verificationCode).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            public void onRegister(UserRegister register) {
                view.showRegisterResult(register);
                view.showProgress(false);
            }

            @Override
            public void onComplete() {

            }

            // Progress is hidden on every error, but a toast appears only for a RequestException;
            // other errors end without a message.
            @Override
            public void onError(Throwable e) {
                view.showProgress(false);

                if(e instanceof RequestException){
                    view.showToast(e.getMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                onRegister((UserRegister) o);
            }
        });

    }

    @Override
    public void unsubscribe() {

    }
}
