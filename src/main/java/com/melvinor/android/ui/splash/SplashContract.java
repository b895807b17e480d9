/*
 * Declares the splash view's callbacks: one per startup load result, plus navigateToMain, which
 * the view guards until the loads finish, and showRetry for failed loads. The presenter interface
 * adds nothing to the base.
 */
package com.melvinor.android.ui.splash;

import com.melvinor.android.pojo.AppInfo;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.CountryPojo;
import com.melvinor.android.pojo.GuestToken;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface SplashContract {
    interface Presenter extends IPresenter {
    }

    interface View extends IView<IPresenter> {
        void showAppInfo(AppInfo appInfo);

        void navigateToMain();

        void showCities(City city);

        void showCountries(CountryPojo countryPojo);

        void saveGuestToken(GuestToken token);

        void showPassions(Passion passion);

        void showPlaceTypes(PlaceType placeType);

        void showRetry();
    }
}
