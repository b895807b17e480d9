/*
 * Runs the profile screen's two network actions through UserInteractor, a profile update and a
 * phone-number change, and reports the results to the ProfileView. Every subscription is collected
 * in disposables so unsubscribe cancels them together. The view must be set through setView or
 * onViewAttached before any request emits.
 */
package com.melvinor.android.ui.profile;

import com.melvinor.android.interactors.UserInteractor;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserUpdate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import com.melvinor.android.interactors.network.error.RequestException;

public class ProfilePresenterImpl implements ProfileContract.ProfilePresenter{



    private Disposable disposable = null;
    private ProfileContract.ProfileView view;
    private UserInteractor interactor;
    private CompositeDisposable disposables;

    public ProfilePresenterImpl(UserInteractor interactor) {
        this.interactor = interactor;
        disposables = new CompositeDisposable();
    }

    public void updateProfile(UserModel model){
        disposable = interactor.updateUser(model)
                .subscribeWith(new DisposableObserver<UserUpdate>(){
                    @Override
                    public void onNext(UserUpdate data) {
                        // On success the view stores the returned user and confirms with a toast.
                        view.showUpdatedProfile(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        // Only RequestException failures reach the user, using getMessage(); any
                        // other error is dropped.
                        if(throwable instanceof RequestException){
                            view.showToast(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposables.add(disposable);
    }

    public void setView(ProfileContract.ProfileView view) {
        this.view = view;
    }

    public void requestVerificationCode(String userName,String phoneNumber) {
        // The result is ignored and a failure is told as a toast; the fragment locks the phone
        // field whether or not the request succeeds.
        disposable = interactor.updatePhoneNumber(userName,phoneNumber)
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String message) {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.showToast("خطایی رخ داده است");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        disposables.add(disposable);
    }

    @Override
    public void onViewAttached(Object view) {
        // The cast throws ClassCastException for anything other than a ProfileView.
        setView((ProfileContract.ProfileView) view);
    }

    @Override
    public void unsubscribe() {
        // clear() disposes pending requests but keeps the container usable for later calls.
        disposables.clear();
    }
}
