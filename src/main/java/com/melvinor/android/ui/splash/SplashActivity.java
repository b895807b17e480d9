/*
 * Runs the startup screen. It loads app info, place types, countries, passions, cities and, when
 * none is stored, a guest token, and writes the static lists into the local database. Load
 * callbacks set a flag and call navigateToMain, which opens MainActivity only after all five flags
 * are set: city, guest token, countries, place types and app info. Passions are stored but not
 * awaited. A failure of the token, city, country, passion or place type load makes the presenter
 * call showRetry, and tapping the retry text restarts the loads. A critical update halts progress
 * behind a dialog that opens the store or closes the app.
 */
package com.melvinor.android.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melvinor.android.R;
import com.melvinor.android.MelvinorApplication;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.local.staticparameter.CitiesRepo;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.interactors.local.staticparameter.PassionRepo;
import com.melvinor.android.pojo.AppInfo;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.CountryPojo;
import com.melvinor.android.pojo.GuestToken;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseActivity;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashPresenter presenter;
    @Inject
    PreferenceStore session;
    /**
     * Completion flags, one per awaited load; none is ever reset, so after a retry navigation
     * waits only on loads that had not succeeded.
     */
    boolean cityLoaded;
    boolean placeTypesLoaded;
    boolean guestTokenLoaded;
    boolean countriesLoaded;
    boolean appInfoLoaded;
    ProgressBar progressBar;
    TextView retryText;
    @Inject
    PlaceTypeDatabase database;
    /**
     * The version code as text, sent with the app info request; it stays null if the package
     * lookup throws.
     */
    String versionCode;

    @Override
    public void navigateToMain() {
        // Several callbacks call this, and it does nothing until all five flags are true, so only
        // the last load to finish starts MainActivity; finish then removes the splash from the
        // back stack.
        if (cityLoaded && guestTokenLoaded && countriesLoaded && placeTypesLoaded && appInfoLoaded) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void showAppInfo(AppInfo appInfo) {
        // A critical update never sets appInfoLoaded, so navigation cannot happen. The
        // non-cancelable dialog leaves only the update or leaving the app.
        if (appInfo.getData().isIs_critical_update()) {
            new MaterialDialog.Builder(this).
                    content("بروزرسانی جدید در دسترسی می باشد \n لطفا نرم افزار خود را بروزرسانی نمایید")
                    .cancelable(false).
                    positiveText("بروزرسانی").negativeText("فعلا نه").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // Tries the store app first; ActivityNotFoundException means nothing
                        // handles the market scheme, so the store's web page is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    SplashActivity.this.finish();
                }
            }).show();
        } else {
            appInfoLoaded = true;
            // Saves the lottery maximum and the multilingual switch into the session before the
            // flag check.
            session.setMaxLottery(appInfo.getData().getLottery_max());
            if (appInfo.getData().isMulti_lingual()) {
                session.setMultilingual(true);
            } else {
                session.setMultilingual(false);
            }
            navigateToMain();


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MelvinorApplication) getApplicationContext())
                .getAppComponent().injectSplashActivity(this);
        // Runs after injection, since it reads session, and before the layout is set.
        Utility.forceLocale(SplashActivity.this, session.getLanguage());
        // Attached before any fetch so every presenter callback has a view to call.
        presenter.attachView(this);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        retryText = findViewById(R.id.tvRetry);
        try {
            // PackageInfo.versionCode is the integer build version; it is turned into text for
            // fetchAppInfo.
            versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        // A stored token counts as already loaded; otherwise the flag waits for saveGuestToken.
        if (!session.hasToken()) {
            presenter.fetchGuestToken();
        } else {
            guestTokenLoaded = true;
        }
        // Profile refresh and device registration run only for a signed-in user, and
        // navigateToMain does not wait for either.
        if (session.hasUserToken()) {
            presenter.fetchProfile(session.getUser().getUsername());
            presenter.registerDevice(firebaseToken);
        }
        // Retry reloads countries, cities, passions, place types and app info, and the guest
        // token when none is stored.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!session.hasToken())
                    presenter.fetchGuestToken();
                presenter.fetchCountries();
                presenter.fetchCities();
                presenter.fetchPassions();
                presenter.fetchPlaceTypes();
                presenter.fetchAppInfo(versionCode);
                // Hides the retry text and shows progress while the loads run again.
                retryText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        // Navigation depends on the flags, not on the order of these calls.
        presenter.fetchAppInfo(versionCode);
        presenter.fetchPlaceTypes();
        presenter.fetchCountries();
        presenter.fetchPassions();
        presenter.fetchCities();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions the presenter tracks, so those callbacks no longer reach this
        // activity.
        presenter.unsubscribe();
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void showCities(City city) {
        // One row is inserted per city, after the rows of the last start are deleted.
        database.getStaticParameterDao().deleteCities();
        for (City.DataBean entity : city.getData()) {
            database.getStaticParameterDao().insertCity(new CitiesRepo(entity.getId(), entity.getName(), entity.getId(), entity.getCode()));
        }
        cityLoaded = true;
        navigateToMain();
    }

    @Override
    public void showCountries(CountryPojo countryPojo) {
        // Old country rows are deleted only when the response reports success; the insert loop
        // below runs either way.
        if (countryPojo.isSuccess())
            database.getStaticParameterDao().deleteCountries();
        for (CountryPojo.DataBean entity : countryPojo.getData()) {
            database.getStaticParameterDao().insertCountry(new KeyedValue(entity.getName(), entity.getId()));
        }
        countriesLoaded = true;
        navigateToMain();
    }

    @Override
    public void saveGuestToken(GuestToken token) {
        // Storing the token makes session.hasToken true, so later starts and retries skip
        // fetchGuestToken.
        session.setToken(token.getData().getToken());
        guestTokenLoaded = true;
        navigateToMain();
    }

    @Override
    public void showPassions(Passion passion) {
        // Passions are replaced like cities but set no flag, so navigation never waits for them.
        database.getStaticParameterDao().deletePassions();
        for (Passion.DataBean entity : passion.getData()) {
            // A passion with no images is stored with an empty image URL; otherwise the first
            // image's URL is used.
            if (entity.getImages().size() > 0)
                database.getStaticParameterDao().insertPassion(new PassionRepo(entity.getName(), entity.getId(), entity.getImages().get(0).getImage_url()));
            else
                database.getStaticParameterDao().insertPassion(new PassionRepo(entity.getName(), entity.getId(), ""));
        }
    }

    @Override
    public void showPlaceTypes(PlaceType placeType) {
        database.getStaticParameterDao().deletePlaceTypes();
        for (PlaceType.DataBean entity : placeType.getData()) {
            // The same rule applies to place types: the first image's URL, or an empty string when
            // the list is empty.
            database.getStaticParameterDao().insertPlaceType(new PlaceTypeRepo(entity.getId(), (entity.getImages().size() > 0) ? entity.getImages().get(0).getImage_url() : "", entity.getName()));
        }
        placeTypesLoaded = true;
        navigateToMain();
    }

    @Override
    public void showRetry() {
        // GONE removes the progress bar from the layout while the retry text shows in its place.
        retryText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
