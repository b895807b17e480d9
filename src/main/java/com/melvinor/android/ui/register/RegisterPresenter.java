/*
 * Sends registration and Google login requests through RegisterInteractor and reports the results
 * to the attached view. Each flow first shows progress. On a successful result it hands the result
 * to the view and then chains a device-token registration, whose success or failure hides the
 * progress; an error in the first request also hides it. attachView or onViewAttached must be
 * called before login or register, because both dereference view immediately.
 */
package com.melvinor.android.ui.register;

import com.melvinor.android.interactors.RegisterInteractor;
import com.melvinor.android.interactors.network.error.RequestException;
import com.melvinor.android.pojo.DeviceToken;
import com.melvinor.android.pojo.UserRegister;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class RegisterPresenter implements RegisterContract.RegisterContractPresenter {

    /**
     * Set only through attachView and never cleared here, so callbacks go to the most recently
     * attached view.
     */
    RegisterContract.RegisterContractView view ;
    /**
     * clear disposes everything added so far and leaves the container usable for later requests.
     */
    private CompositeDisposable compositeSubscription;
    private RegisterInteractor interactor;
    /**
     * Most recent subscription; it is reassigned inside onNext when the device-token request
     * starts.
     */
    Disposable subscription = null;



    public RegisterPresenter(RegisterInteractor interactor){
        this.interactor = interactor;
        compositeSubscription = new CompositeDisposable();
    }

    public void attachView(RegisterContract.RegisterContractView view) {
        this.view = view;
    }

    /**
     * accountId carries the Google ID token from the fragment. Progress is hidden only by the
     * device-token step or by an error, so it is still showing when the view's onLoginSuccess
     * runs.
     */
    public void login(String accountId,String deviceToken){
        view.showProgress(true);
        subscription = interactor.registerGoogleToken(accountId)
                .subscribeWith(new DisposableObserver<UserRegister>() {
                    @Override
                    public void onNext(UserRegister model) {
                        view.onLoginSuccess(model);
                        // The device token is registered only after the login result arrives,
                        // using the value captured when login was called.
                        subscription = interactor.registerDeviceToken(deviceToken).subscribeWith(new DisposableObserver<DeviceToken>() {
                            @Override
                            public void onNext(DeviceToken model) {
                                view.showProgress(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.showProgress(false);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * The register result reaches the view before token registration. As in login, the view
     * leaves the screen itself.
     */
    public void register(String email,String username,String pass,String deviceToken){
        view.showProgress(true);
       subscription = interactor.register(email,username,pass).subscribeWith(new DisposableObserver<UserRegister>() {
           @Override
           public void onNext(UserRegister model) {
               view.onRegisterSuccess(model);
               subscription = interactor.registerDeviceToken(deviceToken).subscribeWith(new DisposableObserver<DeviceToken>() {
                   @Override
                   public void onNext(DeviceToken model) {
                       view.showProgress(false);
                   }

                   @Override
                   public void onError(Throwable e) {
                       view.showProgress(false);
                       // Only RequestException messages are shown to the user; any other failure
                       // just hides the progress.
                       if(e instanceof RequestException){
                           view.showToast(e.getMessage());
                       }
                   }

                   @Override
                   public void onComplete() {
                   }
               });
           }

           @Override
           public void onError(Throwable e) {
               view.showProgress(false);
               if(e instanceof RequestException){
                   view.showToast(e.getMessage());
               }
           }

           @Override
           public void onComplete() {
           }
       });
        compositeSubscription.add(subscription);
    }


    /**
     * Contract entry point used by RegisterDialogFragment; it has the same effect as attachView.
     */
    @Override
    public void onViewAttached(RegisterContract.RegisterContractView view) {
        attachView(view);
    }

    @Override
    public void unsubscribe() {
        // Unlike dispose, clear leaves the composite reusable, so the same presenter can run new
        // requests after the view is recreated.
        compositeSubscription.clear();
    }
}
