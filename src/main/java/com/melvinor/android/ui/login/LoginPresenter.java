/*
 * Runs login requests for the login view and reports the results back through LoginContractView. A
 * caller attaches the view first, either directly or through onViewAttached, because both request
 * methods touch the view immediately. Each request shows the loading state, subscribes to a
 * RegisterInteractor observable and adds the subscription to one CompositeDisposable, which
 * unsubscribe clears.
 */
package com.melvinor.android.ui.login;

import com.melvinor.android.interactors.RegisterInteractor;
import com.melvinor.android.interactors.network.error.RequestException;
import com.melvinor.android.pojo.UserRegister;

public class LoginPresenter implements LoginContract.LoginContractPresenter {

    private LoginContract.LoginContractView view;
    private RegisterInteractor registerInteractor;
    /**
     * Holds only the latest subscription; every subscription is also kept in compositeDisposable,
     * and that container is what gets cleared.
     */
    io.reactivex.disposables.Disposable disposable = null;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public LoginPresenter(RegisterInteractor registerInteractor) {
        this.registerInteractor = registerInteractor;
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }


    public void attachView(LoginContract.LoginContractView view) {
        this.view = view;
    }

    /**
     * Sends the token through registerInteractor.registerGoogleToken and shows the returned user;
     * any error only hides the loading state.
     */
    public void loginByToken(String token) {
        view.showLoading(true);
        disposable = registerInteractor.registerGoogleToken(token).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            public void handleUser(UserRegister userRegisterModel) {
                view.showUser(userRegisterModel);
                view.showLoading(false);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
            }

            // the observer is untyped, so each item is handed on as a UserRegister
            @Override
            public void onNext(Object o) {
                handleUser((UserRegister) o);
            }
        });
        compositeDisposable.add(disposable);
    }

    public void login(String username, String password) {
        view.showLoading(true);
        disposable = registerInteractor.login(username, password).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            public void handleUser(UserRegister userRegisterModel) {
                // Unlike loginByToken, the loading state is hidden before the user is shown.
                view.showLoading(false);
                view.showUser(userRegisterModel);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);

                // Only RequestException messages reach the user as a toast; any other error just
                // ends the loading state.
                if (e instanceof RequestException) {
                    view.showToast(e.getMessage());
                }
            }

            // the observer is untyped, so each item is handed on as a UserRegister
            @Override
            public void onNext(Object o) {
                handleUser((UserRegister) o);
            }
        });
        compositeDisposable.add(disposable);
    }


    @Override
    public void onViewAttached(Object view) {
        // Passing anything other than a LoginContractView here throws ClassCastException.
        attachView((LoginContract.LoginContractView) view);
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending requests but leaves the container usable, so later login calls
        // are still tracked.
        compositeDisposable.clear();
    }
}
