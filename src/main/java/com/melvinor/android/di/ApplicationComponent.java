/*
 * Declares the root injection entry points. There is one inject method for each class it fills, a
 * factory for the plan activity's child component, and a builder that takes the application
 * instance. MelvinorApplication passes itself to that builder before calling build, then injects
 * itself.
 */
package com.melvinor.android.di;

import com.melvinor.android.MelvinorApplication;
import com.melvinor.android.services.MyFirebaseMessagingService;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.plan.PlanActivityComponent;
import com.melvinor.android.ui.splash.SplashActivity;

/**
 * Root component; MelvinorApplication builds it in onCreate and injects itself through it.
 */
public interface ApplicationComponent {
    void injectApplication(MelvinorApplication application);

    void injectMessagingService(MyFirebaseMessagingService service);

    void injectMainActivity(MainActivity activity);

    void injectSplashActivity(SplashActivity activity);


    PlanActivityComponent planActivityComponent();

    interface Builder {
        Builder application(MelvinorApplication application);

        ApplicationComponent build();
    }


}
