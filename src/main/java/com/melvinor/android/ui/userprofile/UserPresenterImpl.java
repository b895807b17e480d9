/*
 * Presenter for the user profile screen. Each load method subscribes to an interactor stream and
 * forwards every emitted item to the attached view. A view must be attached through attachView or
 * onViewAttached before any load, because the callbacks call it directly. The subscriptions share
 * one field that each call overwrites, and most are also added to a composite that unsubscribe
 * clears.
 */
package com.melvinor.android.ui.userprofile;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import com.melvinor.android.interactors.ImageUploadInteractor;
import com.melvinor.android.interactors.UserInteractor;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.Score;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.UserProfile;
import com.melvinor.android.pojo.attraction.PaginationAttraction;

import okhttp3.ResponseBody;

public class UserPresenterImpl implements UserProfileContract.UserPresenter {
    /**
     * Overwritten by every load call, so it refers only to the most recent subscription.
     */
    Disposable subscription = null;
    private final UserInteractor profileInteractor;
    private final ImageUploadInteractor imageInteractor;
    private UserProfileContract.UserView view;
    /**
     * clear disposes everything added so far but, unlike dispose, lets later additions still run,
     * so the presenter stays usable after unsubscribe.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public UserPresenterImpl(UserInteractor profileInteractor, ImageUploadInteractor imageInteractor) {
        this.profileInteractor = profileInteractor;
        this.imageInteractor = imageInteractor;
    }

    public void attachView(UserProfileContract.UserView view) {
        this.view = view;
    }

    @Override
    public void loadProfile(String username) {
        // The raw DisposableObserver receives Object, so onNext casts each item to UserProfile;
        // completion and errors are ignored here.
        subscription = profileInteractor.getUserProfile(username).subscribeWith(new DisposableObserver() {
            public void onProfile(UserProfile profile) {
                view.showProfile(profile);

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onProfile((UserProfile) o);
            }
        });
        compositeDisposable.add(subscription);
    }

    @Override
    public void loadAttractions(String username, int page) {
        // Errors reach the view through showError with the throwable's message, which may be null.
        subscription = profileInteractor.getUserAttractions(username, page).subscribeWith(new DisposableObserver() {
            public void onAttractions(PaginationAttraction<UserAttraction> attractions) {
                view.showAttractions(attractions);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                onAttractions((PaginationAttraction) o);
            }
        });
    }

    @Override
    public void loadPlans(String username, boolean fetchMore, int page) {
        // Either value of fetchMore subscribes to the same request with the same callbacks, so
        // only page decides what is fetched.
        if(fetchMore){
            subscription=profileInteractor.getUserPlans(username, page).subscribeWith(new DisposableObserver() {
                public void onPlans(PaginationPlan<UserPlan> plans) {
                    view.showPlans(plans);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showMessage(e.getMessage());
                }

                @Override
                public void onNext(Object o) {
                    onPlans((PaginationPlan) o);
                }
            });
        }
        else {
            subscription=profileInteractor.getUserPlans(username, page).subscribeWith(new DisposableObserver() {
                public void onPlans(PaginationPlan<UserPlan> plans) {
                    view.showPlans(plans);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showMessage(e.getMessage());
                }

                @Override
                public void onNext(Object o) {
                    onPlans((PaginationPlan) o);
                }
            });
        }

        compositeDisposable.add(subscription);

    }

    @Override
    public void uploadImage(String path) {
        // The Consumer passed along with the path receives Double values and discards them. Only
        // the response body emitted by the stream reaches the view, through showImage.
        subscription = imageInteractor.uploadImage(path, new Consumer<Double>() {
            @Override
            public void accept(Double value) {

            }
        }).subscribeWith(new DisposableObserver() {
            public void onImage(ResponseBody file) {
                view.showImage(file);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onImage((ResponseBody) o);
            }
        });
        compositeDisposable.add(subscription);
    }

    @Override
    public void loadScore(String username) {
        // Each emitted Score goes to showScore, and failures are dropped without telling the view.
        subscription = profileInteractor.getScore(username).subscribeWith(new DisposableObserver() {
            public void onScore(Score score) {
                view.showScore(score);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onScore((Score) o);
            }
        });
        compositeDisposable.add(subscription);
    }

    @Override
    public void onViewAttached(UserProfileContract.UserView view) {
        attachView(view);
    }

    @Override
    public void unsubscribe() {
        compositeDisposable.clear();
    }
}
