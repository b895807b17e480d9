/*
 * Loads a tour leader's profile, score, attractions and plans through the user interactor and
 * hands each result to the attached view. Each load method subscribes to one interactor stream and
 * passes every emitted item to the matching show method. onError and onComplete do nothing, so a
 * failed request leaves the view as it was. The profile, score and plan subscriptions go into a
 * CompositeDisposable that unsubscribe clears. attachView or onViewAttached must run before any
 * load, since every onNext calls the view.
 */
package com.melvinor.android.ui.profiletourleader;

import com.melvinor.android.interactors.UserInteractor;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.Score;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.UserProfile;
import com.melvinor.android.pojo.attraction.PaginationAttraction;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class ProfileTourLeaderPresenterImpl implements ProfileTourLeaderContract.ProfileTourLeaderPresenter {

    /**
     * Set only by attachView, and never reset to null by this class.
     */
    private ProfileTourLeaderContract.ProfileTourLeaderView view;

    /**
     * Overwritten by every load call, so it holds only the most recently started subscription.
     */
    Disposable subscription = null;

    private CompositeDisposable disposables = new CompositeDisposable();

    private final UserInteractor interactor;

    /**
     * The interactor is the only data source; each load method calls one of its getter methods.
     */
    public ProfileTourLeaderPresenterImpl(UserInteractor interactor) {
        this.interactor = interactor;
    }

    public void attachView(ProfileTourLeaderContract.ProfileTourLeaderView view) {
        this.view = view;
    }


    public void loadProfile(String user) {

        subscription = interactor.getUserProfile(user).subscribeWith(new DisposableObserver<UserProfile>() {
            @Override
            public void onNext(UserProfile userProfile) {
                view.showProfile(userProfile);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(subscription);
    }

    /**
     * This subscription is stored in the subscription field only; it is not added to the
     * disposables group.
     */
    public void loadAttractions(String user, int page) {

        subscription = interactor.getUserAttractions(user, page).subscribeWith(new DisposableObserver<PaginationAttraction<UserAttraction>>() {
            @Override
            public void onNext(PaginationAttraction<UserAttraction> attractions) {
                view.showAttractions(attractions);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadScore(String user) {

        subscription = interactor.getScore(user).subscribeWith(new DisposableObserver<Score>() {
            @Override
            public void onNext(Score score) {
                view.showScore(score);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(subscription);
    }

    public void loadPlans(String user, int page) {

        subscription = interactor.getUserPlans(user, page).subscribeWith(new DisposableObserver<PaginationPlan<UserPlan>>() {
            @Override
            public void onNext(PaginationPlan<UserPlan> plans) {
                view.showPlans(plans);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(subscription);
    }

    /**
     * Casts the given object to the contract view type, so passing any other type throws a
     * ClassCastException.
     */
    @Override
    public void onViewAttached(Object view) {
        attachView((ProfileTourLeaderContract.ProfileTourLeaderView) view);
    }

    /**
     * clear disposes every subscription added so far but keeps the group usable, so later load
     * calls can still add to it.
     */
    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}
