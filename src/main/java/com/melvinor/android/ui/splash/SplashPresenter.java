/*
 * Runs the startup requests through four interactors and forwards each result to the attached
 * splash view. Each fetch method subscribes once and passes its onNext value to the matching view
 * callback. Failures of the guest token, city, country, place type and passion loads call
 * showRetry. Subscriptions go into a composite that unsubscribe clears, except those made by
 * fetchAppInfo and fetchProfile, which are not added. attachView must run before any fetch, and
 * session must be injected before fetchProfile merges the fetched profile into the stored user.
 */
package com.melvinor.android.ui.splash;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.AppSetupInteractor;
import com.melvinor.android.interactors.RegisterInteractor;
import com.melvinor.android.interactors.UserInteractor;
import com.melvinor.android.pojo.AppInfo;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.CountryPojo;
import com.melvinor.android.pojo.DeviceToken;
import com.melvinor.android.pojo.GuestToken;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserProfile;

public class SplashPresenter implements SplashContract.Presenter {

    private AppSetupInteractor guestInteractor;
    private AppDataInteractor dataInteractor;
    private RegisterInteractor deviceInteractor;
    private UserInteractor profileInteractor;
    private CompositeDisposable disposables;
    private SplashContract.View view;
    /**
     * Refers only to the latest subscription, overwritten by each fetch; disposal tracking goes
     * through disposables.
     */
    Disposable subscription = null;
    @Inject
    PreferenceStore session;

    public SplashPresenter(AppSetupInteractor guestInteractor, AppDataInteractor dataInteractor, RegisterInteractor deviceInteractor, UserInteractor profileInteractor) {
        this.guestInteractor = guestInteractor;
        this.profileInteractor = profileInteractor;
        disposables = new CompositeDisposable();
        this.dataInteractor = dataInteractor;
        this.deviceInteractor = deviceInteractor;
    }

    public void attachView(SplashContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {
        attachView((SplashContract.View) view);
    }

    public void fetchGuestToken() {
        // subscribeWith returns the observer itself, which is the Disposable stored and tracked
        // below.
        subscription = guestInteractor.getGuestToken().subscribeWith(new DisposableObserver<GuestToken>() {
            @Override
            public void onNext(GuestToken token) {
                view.saveGuestToken(token);
            }

            @Override
            public void onError(Throwable e) {
                view.showRetry();
            }

            @Override
            public void onComplete() {
                // Completion also calls navigateToMain; the view's flag check decides whether
                // anything happens.
                view.navigateToMain();
            }
        });
        disposables.add(subscription);
    }

    public void fetchAppInfo(String version) {
        subscription = dataInteractor.getAppInfo(version).subscribeWith(new DisposableObserver<AppInfo>() {
            @Override
            public void onNext(AppInfo appInfo) {
                view.showAppInfo(appInfo);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void fetchCities() {
        subscription = guestInteractor.getCities().subscribeWith(new DisposableObserver<City>() {
            @Override
            public void onNext(City city) {
                view.showCities(city);
            }

            @Override
            public void onError(Throwable e) {
                view.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(subscription);
    }

    public void registerDevice(String deviceToken) {
        subscription = deviceInteractor.registerDeviceToken(deviceToken).subscribeWith(new DisposableObserver<DeviceToken>() {
            // The registration response is not used, and errors and completion are ignored as
            // well.
            @Override
            public void onNext(DeviceToken token) {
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

    public void fetchCountries() {
        subscription = guestInteractor.getCountries().subscribeWith(new DisposableObserver<CountryPojo>() {
            @Override
            public void onNext(CountryPojo countryPojo) {
                view.showCountries(countryPojo);
            }

            @Override
            public void onError(Throwable e) {
                view.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(subscription);
    }

    public void fetchProfile(String userId) {
        subscription = profileInteractor.
                getUserProfile(userId).subscribeWith(new DisposableObserver<UserProfile>() {
            @Override
            public void onNext(UserProfile profile) {
                // Token, email, phone number, birthday and gender are kept from the stored user.
                // Names, image and username come from the fetched profile.
                UserModel user = new UserModel();
                // The stored user is read here, before saveUser below replaces it.
                user.setUserToken(session.getUserToken());
                user.setEmail(session.getUser().getEmail());
                user.setPhone_number(session.getUser().getPhone_number());
                user.setFullName(profile.getData().getProfile().getFull_name());
                user.setImage(profile.getData().getProfile().getImage());
                user.setUsername(profile.getData().getProfile().getUsername());
                user.setFullName(profile.getData().getProfile().getFull_name());
                user.setFirst_name(profile.getData().getProfile().getFirst_name());
                user.setLast_name(profile.getData().getProfile().getLast_name());
                user.setBirthday(session.getUser().getBirthday());
                user.setGender(session.getUser().getGender());
                // Replaces the whole stored user with the merged model.
                session.saveUser(user);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void fetchPlaceTypes() {
        subscription = dataInteractor.getPlaceTypes().subscribeWith(new DisposableObserver<PlaceType>() {
            @Override
            public void onNext(PlaceType placeType) {
                view.showPlaceTypes(placeType);
            }

            @Override
            public void onError(Throwable e) {
                view.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(subscription);
    }

    public void fetchPassions() {
        subscription = dataInteractor.getPassions().subscribeWith(new DisposableObserver<Passion>() {
            @Override
            public void onNext(Passion passion) {
                view.showPassions(passion);
            }

            @Override
            public void onError(Throwable e) {
                view.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // Disposes tracked subscriptions but keeps the composite usable for later fetches.
        disposables.clear();
    }
}
