/*
 * Wires the app's object graph for dependency injection, using Dagger's runtime helpers
 * (DoubleCheck, InstanceFactory, MapBuilder, DispatchingAndroidInjector). A component is obtained
 * through builder(), application(...) and build(); initialize() then sets up memoised providers
 * for the context, SharedPreferences, the HTTP cache, one OkHttp client, Gson and two
 * Retrofit-backed API services, one per base URL. Twenty-eight fragment types each get a provider
 * of a small builder and subcomponent pair. These providers go into a class-keyed map that backs
 * the DispatchingAndroidInjector handed to the application. Presenters and interactors are rebuilt
 * on every injection over the shared singletons.
 */
package com.melvinor.android.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.melvinor.android.MelvinorApplication;
import com.melvinor.android.MelvinorApplicationMembersInjector;
import com.melvinor.android.interactors.AddAttractionInteractor;
import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.AppSetupInteractor;
import com.melvinor.android.interactors.ImageUploadInteractor;
import com.melvinor.android.interactors.PlanInteractor;
import com.melvinor.android.interactors.RegisterInteractor;
import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.interactors.UserInteractor;
import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.interactors.local.staticparameter.DatabaseModule;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabaseFactory;
import com.melvinor.android.services.MessagingServiceInjector;
import com.melvinor.android.services.MyFirebaseMessagingService;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.MainActivityMembersInjector;
import com.melvinor.android.ui.addAttraction.addField.AddFieldAttraction;
import com.melvinor.android.ui.addAttraction.addField.AddFieldAttraction_MembersInjector;
import com.melvinor.android.ui.addAttraction.addField.AddFiledPresenter;
import com.melvinor.android.ui.addAttraction.addField.AddFiledPresenter_Factory;
import com.melvinor.android.ui.addAttraction.addField.AddFiledPresenter_MembersInjector;
import com.melvinor.android.ui.addAttraction.addimage.AddImageAttraction;
import com.melvinor.android.ui.addAttraction.addimage.AddImageAttraction_MembersInjector;
import com.melvinor.android.ui.addAttraction.addimage.AddImagePresenter;
import com.melvinor.android.ui.addAttraction.selectLocation.SelectLocationPresenter;
import com.melvinor.android.ui.addAttraction.selectLocation.SelectMapFragment;
import com.melvinor.android.ui.addAttraction.selectLocation.SelectMapFragment_MembersInjector;
import com.melvinor.android.ui.allAttraction.AllAttractionFragment;
import com.melvinor.android.ui.allAttraction.AllAttractionFragment_MembersInjector;
import com.melvinor.android.ui.allAttraction.AllAttractionPresenter;
import com.melvinor.android.ui.allAttraction.AllAttractionPresenter_Factory;
import com.melvinor.android.ui.allAttraction.AllAttractionPresenter_MembersInjector;
import com.melvinor.android.ui.alltour.AllTourFragment;
import com.melvinor.android.ui.alltour.AllTourFragment_MembersInjector;
import com.melvinor.android.ui.alltour.AllTourPresenter;
import com.melvinor.android.ui.alltourleader.AllTourLeaderFragment;
import com.melvinor.android.ui.alltourleader.AllTourLeaderFragment_MembersInjector;
import com.melvinor.android.ui.alltourleader.AllTourLeaderPresenter;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment_MembersInjector;
import com.melvinor.android.ui.attractiondetail.AttractionDetailPresenter;
import com.melvinor.android.ui.attractionpicker.AttractionPickerFragment;
import com.melvinor.android.ui.attractionpicker.AttractionPickerFragment_MembersInjector;
import com.melvinor.android.ui.attractionpicker.AttractionPickerPresenter;
import com.melvinor.android.ui.citypicker.CityPickerFragment;
import com.melvinor.android.ui.citypicker.CityPickerFragment_MembersInjector;
import com.melvinor.android.ui.citypicker.CityPickerPresenter;
import com.melvinor.android.ui.citypicker.CityPickerPresenter_Factory;
import com.melvinor.android.ui.citypicker.CityPickerPresenter_MembersInjector;
import com.melvinor.android.ui.export.ExportFragment;
import com.melvinor.android.ui.export.ExportFragment_MembersInjector;
import com.melvinor.android.ui.export.ExportPresenterImpl;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.login.LoginDialogMembersInjector;
import com.melvinor.android.ui.login.LoginFragment;
import com.melvinor.android.ui.login.LoginFragmentMembersInjector;
import com.melvinor.android.ui.login.LoginPresenter;
import com.melvinor.android.ui.mapPage.MapPageFragment;
import com.melvinor.android.ui.mapPage.MapPageFragmentMembersInjector;
import com.melvinor.android.ui.mapPage.MapPagePresenter;
import com.melvinor.android.ui.notification.NotificationFragment;
import com.melvinor.android.ui.notification.NotificationFragmentInjector;
import com.melvinor.android.ui.notification.NotificationPresenterImpl;
import com.melvinor.android.ui.plan.PlanActivity;
import com.melvinor.android.ui.plan.PlanActivityComponent;
import com.melvinor.android.ui.planFast.FastFragment;
import com.melvinor.android.ui.planFast.FastFragmentMembersInjector;
import com.melvinor.android.ui.planFast.FastPresenter;
import com.melvinor.android.ui.planView.PlanContract;
import com.melvinor.android.ui.planView.PlanFragment;
import com.melvinor.android.ui.planView.PlanFragment_MembersInjector;
import com.melvinor.android.ui.planView.PlanPresenter;
import com.melvinor.android.ui.planView.PlanPresenterModule;
import com.melvinor.android.ui.planView.PlanPresenter_Factory;
import com.melvinor.android.ui.plandetail.PlanDetailFragment;
import com.melvinor.android.ui.plandetail.PlanDetailFragment_MembersInjector;
import com.melvinor.android.ui.plandetail.PlanDetailPresenter;
import com.melvinor.android.ui.planner.PlannerContract;
import com.melvinor.android.ui.planner.PlannerFragment;
import com.melvinor.android.ui.planner.PlannerFragment_MembersInjector;
import com.melvinor.android.ui.planner.PlannerModule;
import com.melvinor.android.ui.planner.PlannerModuleProvider;
import com.melvinor.android.ui.planner.PlannerPresenterFactory;
import com.melvinor.android.ui.planner.PlannerPresenterImpl;
import com.melvinor.android.ui.planner.PlannerPresenterInjector;
import com.melvinor.android.ui.post.PostFragment;
import com.melvinor.android.ui.post.PostFragment_MembersInjector;
import com.melvinor.android.ui.post.PostPresenterImpl;
import com.melvinor.android.ui.profile.ProfileFragment;
import com.melvinor.android.ui.profile.ProfileFragment_MembersInjector;
import com.melvinor.android.ui.profile.ProfilePresenterImpl;
import com.melvinor.android.ui.profiletourleader.ProfileTourLeaderFragment;
import com.melvinor.android.ui.profiletourleader.ProfileTourLeaderFragmentMembersInjector;
import com.melvinor.android.ui.profiletourleader.ProfileTourLeaderPresenterImpl;
import com.melvinor.android.ui.register.RegisterContract;
import com.melvinor.android.ui.register.RegisterDialogFragment;
import com.melvinor.android.ui.register.RegisterDialogFragment_MembersInjector;
import com.melvinor.android.ui.register.RegisterFragment;
import com.melvinor.android.ui.register.RegisterFragment_MembersInjector;
import com.melvinor.android.ui.register.RegisterModule;
import com.melvinor.android.ui.register.RegisterModule_ProvidePresenterFactory;
import com.melvinor.android.ui.register.RegisterPresenter;
import com.melvinor.android.ui.share.ShareDialog;
import com.melvinor.android.ui.share.ShareDialog_MembersInjector;
import com.melvinor.android.ui.share.SharePresenter;
import com.melvinor.android.ui.splash.SplashActivity;
import com.melvinor.android.ui.splash.SplashActivity_MembersInjector;
import com.melvinor.android.ui.splash.SplashPresenter;
import com.melvinor.android.ui.splash.SplashPresenter_Factory;
import com.melvinor.android.ui.splash.SplashPresenter_MembersInjector;
import com.melvinor.android.ui.tabs.PlannerRootFragment;
import com.melvinor.android.ui.tabs.PlannerRootFragmentInjector;
import com.melvinor.android.ui.travel.TravelFragment;
import com.melvinor.android.ui.travel.TravelFragmentInjector;
import com.melvinor.android.ui.travel.TravelPresenter;
import com.melvinor.android.ui.userprofile.UserFragment;
import com.melvinor.android.ui.userprofile.UserFragment_MembersInjector;
import com.melvinor.android.ui.userprofile.UserPresenterImpl;
import com.melvinor.android.ui.userprofile.UserPresenterModule;
import com.melvinor.android.ui.userprofile.UserPresenterModule_ProvidePresenterFactory;
import com.melvinor.android.ui.userprofile.UserProfileContract;
import com.melvinor.android.ui.verify.VerifyFragment;
import com.melvinor.android.ui.verify.VerifyFragment_MembersInjector;
import com.melvinor.android.ui.verify.VerifyPresenterImpl;
import com.melvinor.android.utils.SchedulerProvider;
import com.melvinor.android.utils.SchedulerProviderImpl_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Every memoised singleton is held in a field of this instance, so it lives exactly as long as the
 * component. Building a second component through builder() creates a second OkHttp client, Gson,
 * Retrofit pair and SharedPreferences handle rather than sharing the first ones.
 */
public final class AppComponentImpl implements ApplicationComponent {

    /**
     * These four builder providers, like the twenty-four declared further down, are assigned in
     * initialize() and read only when mapOfFragmentInjectors() runs. None is memoised, so each
     * get() returns a new builder.
     */
    private Provider<LoginFragmentModule.Builder.BuilderBase> loginFragmentProvider;
    private Provider<RegisterFragmentModule.Builder.BuilderBase> registerFragmentProvider;
    private Provider<PostFragmentModule.Builder.BuilderBase> postFragmentProvider;
    private Provider<PlannerRootFragmentModule.Builder.BuilderBase> plannerRootFragmentProvider;
    /**
     * Returns the exact application given to the builder. InstanceFactory keeps that one
     * reference, and build() has already made sure it is not null.
     */
    private Provider<MelvinorApplication> applicationProvider;
    /**
     * Memoised through DoubleCheck, so ApplicationContextFactory runs at most once per component,
     * on the first get(). Every interactor, Picasso and database call below then reads the same
     * Context.
     */
    private Provider<Context> contextProvider;
    /**
     * Backs every PreferenceStore made by preferencesHelper(). Because it is memoised, all those
     * stores are built over one SharedPreferences object.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<okhttp3.Cache> cacheProvider;
    /**
     * The cache, timeout and debug flag providers are read only by OkHttpClientProvider. Their
     * modules are created here with no arguments, so their values come entirely from those module
     * classes.
     */
    private Provider<Integer> timeoutProvider;
    private Provider<Boolean> debugFlagProvider;
    /**
     * Kept as the factory object itself rather than wrapped in DoubleCheck. It is passed only to
     * OkHttpClientProvider.create, and nothing in this class caches what it yields.
     */
    private PreferenceStoreFactory preferenceStoreFactory;
    /**
     * One OkHttpClient per component. Both Retrofit instances and every downloader built by
     * picassoDownloader() share it.
     */
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    /**
     * Memoised base URL, read only by farsiRetrofitProvider. The English chain has its own URL
     * provider further down.
     */
    private Provider<String> farsiBaseUrlProvider;
    /**
     * Gson is reachable only through gsonConverterFactoryProvider, and both are memoised, so at
     * most one Gson is built per component.
     */
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<retrofit2.Converter.Factory> gsonConverterFactoryProvider;
    private Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider;
    /**
     * The Farsi and English Retrofit instances come from two different factory classes,
     * RetrofitAltProvider and RetrofitProvider. Anything else that sets them apart, beyond the
     * base URL, lies inside those classes.
     */
    private Provider<retrofit2.Retrofit> farsiRetrofitProvider;
    /**
     * Built by OtherServiceFactory from the Farsi Retrofit, while the English service comes from
     * ApiServiceFactory. Both are typed AppApiInteractor and memoised, so every interactor shares
     * one of each.
     */
    private Provider<AppApiInteractor> farsiApiProvider;
    private Provider<String> englishBaseUrlProvider;
    private Provider<retrofit2.Retrofit> englishRetrofitProvider;
    private Provider<AppApiInteractor> englishApiProvider;
    /**
     * A single SchedulerProvider per component. It is passed as the fourth constructor argument of
     * every interactor built in this class.
     */
    private Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * The same module object the builder held. That builder has no setter for it, so it is always
     * the default module. It is read again on every picassoInstance() call.
     */
    private PicassoModule picassoModule;
    /**
     * Like picassoModule, always the builder's default DatabaseModule. It is read on each
     * placeTypeDatabase() call.
     */
    private DatabaseModule databaseModule;
    /**
     * Builder providers for the remaining twenty-four fragment types. Each get() constructs a new
     * inner builder, so a builder and its subcomponent are created for one injection and never
     * reused.
     */
    private Provider<PlanFragmentModule.Builder.BuilderBase> planFragmentProvider;
    private Provider<AllTourFragmentModule.Builder.BuilderBase> allTourFragmentProvider;
    private Provider<CityPickerFragmentModule.Builder.BuilderBase>
            cityPickerFragmentProvider;
    private Provider<ProfileTourLeaderFragmentModule.Builder.BuilderBase>
            profileTourLeaderFragmentProvider;
    private Provider<NotificationFragmentModule.Builder.BuilderBase>
            notificationFragmentProvider;
    private Provider<AllTourLeaderFragmentModule.Builder.BuilderBase>
            allTourLeaderFragmentProvider;
    private Provider<AllAttractionFragmentModule.Builder.BuilderBase>
            allAttractionFragmentProvider;
    private Provider<ProfileFragmentModule.Builder.BuilderBase> profileFragmentProvider;
    private Provider<RegisterDialogFragmentModule.Builder.BuilderBase> registerDialogFragmentProvider;
    private Provider<PlannerFragmentModule.Builder.BuilderBase> plannerFragmentProvider;
    private Provider<DialogLoginModule.Builder.BuilderBase> dialogLoginProvider;
    private Provider<UserFragmentModule.Builder.BuilderBase> userFragmentProvider;
    private Provider<MapPageFragmentModule.Builder.BuilderBase> mapPageFragmentProvider;
    private Provider<VerifyFragmentModule.Builder.BuilderBase> verifyFragmentProvider;
    private Provider<TravelFragmentModule.Builder.BuilderBase> travelFragmentProvider;
    private Provider<SelectMapFragmentModule.Builder.BuilderBase> selectMapFragmentProvider;
    private Provider<PlanFastFragmentModule.Builder.BuilderBase> fastFragmentProvider;
    private Provider<ExportFragmentModule.Builder.BuilderBase> exportFragmentProvider;
    private Provider<AddFieldAttractionModule.Builder.BuilderBase>
            addFieldAttractionProvider;
    private Provider<AddImageAttractionModule.Builder.BuilderBase>
            addImageAttractionProvider;
    private Provider<AttractionPickerFragmentModule.Builder.BuilderBase>
            attractionPickerProvider;
    private Provider<AttractionDetailFragmentModule.Builder.BuilderBase>
            attractionDetailProvider;
    private Provider<PlanDetailFragmentModule.Builder.BuilderBase> planDetailProvider;
    private Provider<ShareDialogModule.Builder.BuilderBase> shareDialogProvider;

    /**
     * Private, so a component can be created only through builder().build(), which has already
     * filled in default modules and checked the application.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Field injection runs after SplashPresenter_Factory has constructed the presenter, so the
     * session is still unset while the presenter's constructor runs. Each call gives the presenter
     * its own new PreferenceStore.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
        SplashPresenter_MembersInjector.injectSession(instance, preferencesHelper());
        return instance;
    }

    /**
     * When a factory's create() is called, Java passes the current value of each provider field.
     * Every provider must therefore be assigned before any line that hands it on. Moving
     * contextProvider below sharedPreferencesProvider, for example, would give
     * AppPreferencesModule_ProvideFactory a null provider.
     */
    private void initialize(final AppComponentBuilder builder) {
        // The twenty-eight anonymous providers below only construct inner builder classes. Those
        // classes read this component's fields later, at injection time, so these assignments may
        // sit anywhere in initialize().
        this.planFragmentProvider = new Provider<PlanFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public PlanFragmentModule.Builder.BuilderBase get() {
                return new PlanFragmentSubcomponentBuilder();
            }
        };
        this.allTourFragmentProvider = new Provider<AllTourFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public AllTourFragmentModule.Builder.BuilderBase get() {
                return new AllTourFragmentSubcomponentBuilder();
            }
        };
        this.cityPickerFragmentProvider =
                new Provider<CityPickerFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public CityPickerFragmentModule.Builder.BuilderBase get() {
                        return new CityPickerFragmentSubcomponentBuilder();
                    }
                };
        this.profileTourLeaderFragmentProvider =
                new Provider<ProfileTourLeaderFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public ProfileTourLeaderFragmentModule.Builder.BuilderBase get() {
                        return new ProfileTourLeaderFragmentSubcomponentBuilder();
                    }
                };
        this.notificationFragmentProvider =
                new Provider<NotificationFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public NotificationFragmentModule.Builder.BuilderBase get() {
                        return new NotificationFragmentSubcomponentBuilder();
                    }
                };
        this.allTourLeaderFragmentProvider =
                new Provider<AllTourLeaderFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public AllTourLeaderFragmentModule.Builder.BuilderBase get() {
                        return new AllTourLeaderFragmentSubcomponentBuilder();
                    }
                };
        this.allAttractionFragmentProvider =
                new Provider<AllAttractionFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public AllAttractionFragmentModule.Builder.BuilderBase get() {
                        return new AllAttractionFragmentSubcomponentBuilder();
                    }
                };
        this.profileFragmentProvider = new Provider<ProfileFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public ProfileFragmentModule.Builder.BuilderBase get() {
                return new ProfileFragmentSubcomponentBuilder();
            }
        };
        this.registerDialogFragmentProvider =
                new Provider<RegisterDialogFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public RegisterDialogFragmentModule.Builder.BuilderBase get() {
                        return new RegisterDialogSubcomponentBuilder();
                    }
                };
        this.plannerFragmentProvider = new Provider<PlannerFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public PlannerFragmentModule.Builder.BuilderBase get() {
                return new PlannerFragmentSubcomponentBuilder();
            }
        };
        this.dialogLoginProvider = new Provider<DialogLoginModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public DialogLoginModule.Builder.BuilderBase get() {
                return new DialogLoginSubcomponentBuilder();
            }
        };
        this.userFragmentProvider = new Provider<UserFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public UserFragmentModule.Builder.BuilderBase get() {
                return new UserFragmentSubcomponentBuilder();
            }
        };
        this.mapPageFragmentProvider = new Provider<MapPageFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public MapPageFragmentModule.Builder.BuilderBase get() {
                return new MapPageFragmentSubcomponentBuilder();
            }
        };
        this.verifyFragmentProvider = new Provider<VerifyFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public VerifyFragmentModule.Builder.BuilderBase get() {
                return new VerifyFragmentSubcomponentBuilder();
            }
        };
        this.travelFragmentProvider = new Provider<TravelFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public TravelFragmentModule.Builder.BuilderBase get() {
                return new TravelFragmentSubcomponentBuilder();
            }
        };
        this.selectMapFragmentProvider =
                new Provider<SelectMapFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public SelectMapFragmentModule.Builder.BuilderBase get() {
                        return new SelectMapFragmentSubcomponentBuilder();
                    }
                };
        this.fastFragmentProvider = new Provider<PlanFastFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public PlanFastFragmentModule.Builder.BuilderBase get() {
                return new FastFragmentSubcomponentBuilder();
            }
        };
        this.exportFragmentProvider = new Provider<ExportFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public ExportFragmentModule.Builder.BuilderBase get() {
                return new ExportFragmentSubcomponentBuilder();
            }
        };
        this.addFieldAttractionProvider =
                new Provider<AddFieldAttractionModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public AddFieldAttractionModule.Builder.BuilderBase get() {
                        return new AddFieldAttractionSubcomponentBuilder();
                    }
                };
        this.addImageAttractionProvider =
                new Provider<AddImageAttractionModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public AddImageAttractionModule.Builder.BuilderBase get() {
                        return new AddImageAttractionSubcomponentBuilder();
                    }
                };
        this.attractionPickerProvider =
                new Provider<AttractionPickerFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public AttractionPickerFragmentModule.Builder.BuilderBase get() {
                        return new AttractionPickerFragmentSubcomponentBuilder();
                    }
                };
        this.attractionDetailProvider =
                new Provider<AttractionDetailFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public AttractionDetailFragmentModule.Builder.BuilderBase get() {
                        return new AttractionDetailFragmentSubcomponentBuilder();
                    }
                };
        this.planDetailProvider = new Provider<PlanDetailFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public PlanDetailFragmentModule.Builder.BuilderBase get() {
                return new PlanDetailFragmentSubcomponentBuilder();
            }
        };
        this.shareDialogProvider = new Provider<ShareDialogModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public ShareDialogModule.Builder.BuilderBase get() {
                return new ShareDialogSubcomponentBuilder();
            }
        };
        this.loginFragmentProvider = new Provider<LoginFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public LoginFragmentModule.Builder.BuilderBase get() {
                return new LoginFragmentSubcomponentBuilder();
            }
        };
        this.registerFragmentProvider =
                new Provider<RegisterFragmentModule.Builder.BuilderBase>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public RegisterFragmentModule.Builder.BuilderBase get() {
                        return new RegisterFragmentSubcomponentBuilder();
                    }
                };
        this.postFragmentProvider = new Provider<PostFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public PostFragmentModule.Builder.BuilderBase get() {
                return new PostFragmentSubcomponentBuilder();
            }
        };
        this.plannerRootFragmentProvider = new Provider<PlannerRootFragmentModule.Builder.BuilderBase>() {
            @Override
            @SuppressWarnings("unchecked")
            public PlannerRootFragmentModule.Builder.BuilderBase get() {
                return new PlannerRootFragmentSubcomponentBuilder();
            }
        };

        // InstanceFactory.create rejects a null instance. build() has already checked
        // builder.application, so this call does not fail in practice.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck wraps each provider that follows: the first get() builds the value and later
        // calls return the cached one. The context is thus derived from the application once per
        // component.
        this.contextProvider =
                DoubleCheck.provider(ApplicationContextFactory.create(applicationProvider));
        // The appPreferencesModule reference and contextProvider are captured now.
        // SharedPreferences is obtained only when first requested, for example by the first
        // preferencesHelper() call.
        this.sharedPreferencesProvider = DoubleCheck.provider(AppPreferencesModule_ProvideFactory
                .create(builder.appPreferencesModule, contextProvider));
        this.picassoModule = builder.picassoModule;
        // Nothing is built yet. DoubleCheck defers the cache until okHttpClientProvider first asks
        // for it, and that in turn waits for the first API or Picasso request.
        this.cacheProvider = DoubleCheck.provider(CacheProvider.create(contextProvider));
        this.timeoutProvider = DoubleCheck.provider(TimeoutModule.create());
        this.debugFlagProvider = DoubleCheck.provider(DebugFlagModule.create());
        // Takes sharedPreferencesProvider, so it must be assigned after that field and before
        // okHttpClientProvider, which receives it.
        this.preferenceStoreFactory = PreferenceStoreFactory.create(sharedPreferencesProvider);
        // Needs the context, cache, timeout, debug flag and preferenceStoreFactory to be assigned
        // already. DoubleCheck delays creating the client itself until its first get().
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider
                .create(contextProvider, cacheProvider, timeoutProvider, debugFlagProvider,
                        preferenceStoreFactory));
        // Memoised like the other values. The Farsi chain is wired first, but nothing is fetched
        // until farsiApiProvider is first read.
        this.farsiBaseUrlProvider = DoubleCheck.provider(FarsiBaseUrlModule.create());
        this.gsonProvider = DoubleCheck.provider(GsonProvider.create());
        this.gsonConverterFactoryProvider =
                DoubleCheck.provider(GsonConverterFactoryProvider.create(gsonProvider));
        this.callAdapterFactoryProvider = DoubleCheck.provider(CallAdapterFactoryProvider.create());
        // The Farsi and English Retrofit providers receive the same converter factory, the same
        // call adapter factory and the same memoised okHttpClientProvider. Their arguments
        // differ only in the base URL provider.
        this.farsiRetrofitProvider = DoubleCheck.provider(RetrofitAltProvider.create(farsiBaseUrlProvider,
                gsonConverterFactoryProvider, callAdapterFactoryProvider, okHttpClientProvider));
        // The first farsiApiProvider.get() pulls the chain in turn: Retrofit, then the OkHttp
        // client, cache and context. Each of these is built once; later reads return the cached
        // objects.
        this.farsiApiProvider = DoubleCheck.provider(OtherServiceFactory.create(farsiRetrofitProvider));
        this.englishBaseUrlProvider = DoubleCheck.provider(EnglishBaseUrlModule.create());
        this.englishRetrofitProvider = DoubleCheck.provider(RetrofitProvider.create(englishBaseUrlProvider,
                gsonConverterFactoryProvider, callAdapterFactoryProvider, okHttpClientProvider));
        // englishApiProvider serves the English base URL and farsiApiProvider the Farsi one.
        // Every interactor constructor in this class takes farsiApiProvider.get() first and this
        // one second. Swapping the two arguments swaps which base URL each parameter is bound to.
        this.englishApiProvider = DoubleCheck.provider(ApiServiceFactory.create(englishRetrofitProvider));
        // The raw Provider cast drops the generic check so the factory can be stored as
        // Provider<SchedulerProvider>. DoubleCheck then yields one scheduler provider per
        // component.
        this.schedulerProviderProvider =
                DoubleCheck.provider((Provider) SchedulerProviderImpl_Factory.create());
        // Like picassoModule, this module is read only later, when placeTypeDatabase() runs. Its
        // position within initialize() is free.
        this.databaseModule = builder.databaseModule;
    }

    /**
     * A new DispatchingAndroidInjector, backed by a new map, is built on each call. The
     * application keeps the one it received, and later fragment injections are resolved through
     * it.
     */
    private MelvinorApplication injectMembers(MelvinorApplication instance) {
        MelvinorApplicationMembersInjector.injectFragmentInjector(instance, fragmentInjectorFactory());
        MelvinorApplicationMembersInjector.injectPreferences(instance, preferencesHelper());
        return instance;
    }

    /**
     * Entry point for creating a component: call application(...) and then build(). build() throws
     * IllegalStateException if the application was never set.
     */
    public static ApplicationComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * The service gets a new PreferenceStore over the shared SharedPreferences as its only
     * injected member.
     */
    private MyFirebaseMessagingService injectMembers(
            MyFirebaseMessagingService instance) {
        MessagingServiceInjector.injectLotteryManager(instance, preferencesHelper());
        return instance;
    }

    /**
     * picassoInstance() and appSetupInteractor() are built anew for this activity. Only the
     * objects underneath them, such as the context, the OkHttp client and the two API services,
     * are shared with the rest of the graph.
     */
    private MainActivity injectMembers(MainActivity instance) {
        MainActivityMembersInjector.injectPicasso(instance, picassoInstance());
        MainActivityMembersInjector.injectSessionManager(instance, preferencesHelper());
        MainActivityMembersInjector.injectInteractor(instance, appSetupInteractor());
        return instance;
    }

    /**
     * The presenter and the activity each receive their own PreferenceStore, both built over the
     * same SharedPreferences object. placeTypeDatabase() is called here with no caching in this
     * class.
     */
    private SplashActivity injectMembers(SplashActivity instance) {
        SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
        SplashActivity_MembersInjector.injectSession(instance, preferencesHelper());
        SplashActivity_MembersInjector.injectDatabase(instance, placeTypeDatabase());
        return instance;
    }

    // Each fragment class is mapped to the provider of its injector builder.
    private Map<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>> mapOfFragmentInjectors() {
        // Sized for exactly the twenty-eight entries put below. The raw (Provider) casts let each
        // module-specific builder provider be stored under the factory type the dispatcher
        // expects. The compiler therefore cannot check that a key and its provider match, so a
        // mismatched pair is not caught when this compiles. A fragment class absent from this map
        // cannot be injected through DispatchingAndroidInjector, whose inject() throws
        // IllegalArgumentException for it.
        return MapBuilder.<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28)
                .put(PlanFragment.class, (Provider) planFragmentProvider)
                .put(AllTourFragment.class, (Provider) allTourFragmentProvider)
                .put(CityPickerFragment.class, (Provider) cityPickerFragmentProvider)
                .put(ProfileTourLeaderFragment.class, (Provider) profileTourLeaderFragmentProvider)
                .put(NotificationFragment.class, (Provider) notificationFragmentProvider)
                .put(AllTourLeaderFragment.class, (Provider) allTourLeaderFragmentProvider)
                .put(AllAttractionFragment.class, (Provider) allAttractionFragmentProvider)
                .put(ProfileFragment.class, (Provider) profileFragmentProvider)
                .put(RegisterDialogFragment.class, (Provider) registerDialogFragmentProvider)
                .put(PlannerFragment.class, (Provider) plannerFragmentProvider)
                .put(DialogLogin.class, (Provider) dialogLoginProvider)
                .put(UserFragment.class, (Provider) userFragmentProvider)
                .put(MapPageFragment.class, (Provider) mapPageFragmentProvider)
                .put(VerifyFragment.class, (Provider) verifyFragmentProvider)
                .put(TravelFragment.class, (Provider) travelFragmentProvider)
                .put(SelectMapFragment.class, (Provider) selectMapFragmentProvider)
                .put(FastFragment.class, (Provider) fastFragmentProvider)
                .put(ExportFragment.class, (Provider) exportFragmentProvider)
                .put(AddFieldAttraction.class, (Provider) addFieldAttractionProvider)
                .put(AddImageAttraction.class, (Provider) addImageAttractionProvider)
                .put(AttractionPickerFragment.class, (Provider) attractionPickerProvider)
                .put(AttractionDetailFragment.class, (Provider) attractionDetailProvider)
                .put(PlanDetailFragment.class, (Provider) planDetailProvider)
                .put(ShareDialog.class, (Provider) shareDialogProvider)
                .put(LoginFragment.class, (Provider) loginFragmentProvider)
                .put(RegisterFragment.class, (Provider) registerFragmentProvider)
                .put(PostFragment.class, (Provider) postFragmentProvider)
                .put(PlannerRootFragment.class, (Provider) plannerRootFragmentProvider)
                .build();
    }

    /**
     * Builds a new dispatcher from a new map on every call. In this class only the application's
     * injectMembers calls it.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjectorFactory() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(mapOfFragmentInjectors());
    }

    /**
     * Not memoised: every call creates a new PreferenceStore, but all of them wrap the single
     * SharedPreferences from sharedPreferencesProvider. UserFragment, for example, receives two
     * distinct stores for its user and secondary user members.
     */
    private PreferenceStore preferencesHelper() {
        return new PreferenceStore(sharedPreferencesProvider.get());
    }

    /**
     * picassoModule is read here, at call time rather than in initialize(). That is why its
     * assignment in initialize() has no ordering constraint.
     */
    private com.squareup.picasso.OkHttp3Downloader picassoDownloader() {
        // Each call gets a new downloader, but the client passed in is the component's single
        // memoised OkHttpClient, the same one both Retrofit instances use.
        return DownloaderProvider.provideDownloader(picassoModule, okHttpClientProvider.get());
    }

    /**
     * This class caches no Picasso. Every injection site calls this method and gets whatever
     * PicassoProvider.providePicasso returns for a freshly made downloader.
     */
    private com.squareup.picasso.Picasso picassoInstance() {
        return PicassoProvider
                .providePicasso(picassoModule, contextProvider.get(), picassoDownloader());
    }

    /**
     * Five-argument interactor: the two API services in Farsi-then-English order, the context, the
     * scheduler provider and a new PreferenceStore. A new instance is created on every call.
     */
    private AppSetupInteractor appSetupInteractor() {
        return new AppSetupInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
    }

    /**
     * Same argument order and shape as appSetupInteractor(). splashPresenter() and the CityPicker,
     * AllAttraction, Planner, MapPage, Travel and AddField subcomponents each receive their own
     * copy.
     */
    private AppDataInteractor appDataInteractor() {
        return new AppDataInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
    }

    /**
     * Used by splashPresenter() and by the RegisterDialog, DialogLogin, RegisterFragment, Verify
     * and LoginFragment subcomponents. Each call yields a separate instance with its own
     * PreferenceStore.
     */
    private RegisterInteractor registerInteractor() {
        return new RegisterInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
    }

    /**
     * Four arguments, with no PreferenceStore, unlike the three interactor methods above. Used by
     * splashPresenter(), UserPresenterImpl and the ProfileTourLeader, Notification, AllTourLeader
     * and Profile subcomponents.
     */
    private UserInteractor userInteractor() {
        return new UserInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                contextProvider.get(), schedulerProviderProvider.get());
    }

    /**
     * Builds four new interactors, passed in the order setup, data, register, user. Three of them
     * carry their own PreferenceStore, and injectSplashPresenter then adds a fourth store for the
     * session field.
     */
    private SplashPresenter splashPresenter() {
        return injectSplashPresenter(
                SplashPresenter_Factory.newInstance(appSetupInteractor(), appDataInteractor(),
                        registerInteractor(), userInteractor()));
    }

    /**
     * No caching here: each call goes to PlaceTypeDatabaseFactory with the component's
     * DatabaseModule and context, so whether callers share one database is decided there.
     * AllAttractionFragment, for one, triggers two calls per injection.
     */
    private PlaceTypeDatabase placeTypeDatabase() {
        return PlaceTypeDatabaseFactory
                .proxyProvideDatabase(databaseModule, contextProvider.get());
    }

    /**
     * Returns a new PlanActivitySubcomponentImpl on every call. The instance holds no state of its
     * own.
     */
    @Override
    public PlanActivityComponent planActivityComponent() {
        return new PlanActivitySubcomponentImpl();
    }

    /**
     * Together with builder(), the four inject methods are the component's public entry points.
     * Java picks the matching private injectMembers overload from each parameter's static type.
     */
    @Override
    public void injectApplication(MelvinorApplication application) {
        injectMembers(application);
    }

    @Override
    public void injectMessagingService(MyFirebaseMessagingService service) {
        injectMembers(service);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        injectMembers(activity);
    }

    /**
     * Only application(...) can set state from outside. The three module fields have no setter, so
     * build() always supplies new default modules.
     */
    private static final class AppComponentBuilder implements ApplicationComponent.Builder {
        private AppPreferencesModule appPreferencesModule;
        private PicassoModule picassoModule;
        private DatabaseModule databaseModule;
        private MelvinorApplication application;

        @Override
        public ApplicationComponent build() {
            // Defaults are filled in before the application check. Each successful build() makes a
            // new component with its own singletons, so calling it twice yields two unrelated
            // graphs that share only the module objects.
            if (appPreferencesModule == null) {
                this.appPreferencesModule = new AppPreferencesModule();
            }
            if (picassoModule == null) {
                this.picassoModule = new PicassoModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            // build() throws IllegalStateException naming MelvinorApplication if no application
            // was given. The default modules have already been created by then, but they are
            // discarded with the builder.
            if (application == null) {
                throw new IllegalStateException(MelvinorApplication.class.getCanonicalName()
                        + " must be set");
            }
            return new AppComponentImpl(this);
        }

        /**
         * Interface method that delegates to setApplication, which returns the concrete builder
         * type for chained calls.
         */
        @Override
        public ApplicationComponent.Builder application(MelvinorApplication application) {
            return setApplication(application);
        }

        public AppComponentBuilder setApplication(MelvinorApplication application) {
            // Preconditions.checkNotNull throws NullPointerException at once on null, so a null
            // application fails here rather than at build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    private final class PlanActivitySubcomponentImpl implements PlanActivityComponent {
        private PlanActivitySubcomponentImpl() {
        }

        @Override
        public void inject(PlanActivity activity) {
        }
    }

    /**
     * Keeps the PlanPresenterModule from its builder and rebuilds the whole presenter chain,
     * interactor included, each time inject is called.
     */
    private final class PlanFragmentSubcomponentImpl implements PlanFragmentModule.Builder {

        private PlanPresenterModule planPresenterModule;

        private PlanFragmentSubcomponentImpl(PlanFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * A new four-argument PlanInteractor per call. The Export, AttractionPicker and Share
         * subcomponents each build their own identical copy, so a change to PlanInteractor's
         * constructor has to be made in all four places.
         */
        private PlanInteractor createPlanInteractor() {
            return new PlanInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get());
        }

        /**
         * Wraps the fresh interactor in a new PlanPresenter, which createPlanContractPresenter()
         * then hands to the module.
         */
        private PlanPresenter createPresenter() {
            return new PlanPresenter(createPlanInteractor());
        }

        /**
         * proxyProvidePresenter receives the concrete PlanPresenter and supplies the
         * PlanContract.Presenter the fragment expects. planPresenterModule must already have been
         * copied by initialize().
         */
        private PlanContract.Presenter createPlanContractPresenter() {
            return PlanPresenter_Factory
                    .proxyProvidePresenter(planPresenterModule, createPresenter());
        }

        /**
         * Called only from the constructor. It copies the module that the builder's build()
         * defaulted, so createPlanContractPresenter() never receives a null module.
         */
        private void initialize(final PlanFragmentSubcomponentBuilder builder) {

            this.planPresenterModule = builder.planPresenterModule;
        }

        private PlanFragment injectMembers(PlanFragment instance) {
            // Four members, each built for this call: the presenter chain, a Picasso, a
            // FastPresenter and a PreferenceStore for the login session.
            PlanFragment_MembersInjector
                    .injectPresenter(instance, createPlanContractPresenter());
            PlanFragment_MembersInjector.injectPicasso(instance, picassoInstance());
            // This FastPresenter is new and unrelated to the one FastFragment receives from
            // FastFragmentSubcomponentImpl.
            PlanFragment_MembersInjector.injectPlanFastPresenter(instance, new FastPresenter());
            PlanFragment_MembersInjector.injectLoginSession(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(PlanFragment arg0) {
            injectMembers(arg0);
        }
    }

    /**
     * planFragmentProvider creates one such builder per get(). seedInstance must run before
     * build(), which otherwise throws IllegalStateException naming PlanFragment.
     */
    private final class PlanFragmentSubcomponentBuilder extends
            PlanFragmentModule.Builder.BuilderBase {
        private PlanPresenterModule planPresenterModule;
        private PlanFragment fragment;

        @Override
        public PlanFragmentModule.Builder build() {
            // The builder has no setter for the presenter module, so this default is always the
            // one used.
            if (planPresenterModule == null) {
                this.planPresenterModule = new PlanPresenterModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(PlanFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PlanFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PlanFragment arg0) {
            // A null fragment fails here with NullPointerException, before build() could report it
            // as unset.
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds an AllTourPresenter over a SocialInteractor; the Picasso for the fragment is made
     * separately by picassoInstance().
     */
    private final class AllTourFragmentSubcomponentImpl implements AllTourFragmentModule.Builder {
        private AllTourFragmentSubcomponentImpl(AllTourFragmentSubcomponentBuilder builder) {
        }

        /**
         * Five-argument form like AppSetupInteractor: Farsi API, English API, context, scheduler
         * provider and a new PreferenceStore. The same method is repeated in five other
         * subcomponents, so a change to SocialInteractor's constructor must be made in each copy.
         */
        private SocialInteractor createSocialInteractor() {
            return new SocialInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
        }

        private AllTourPresenter createPresenter() {
            return new AllTourPresenter(createSocialInteractor());
        }

        private AllTourFragment injectMembers(AllTourFragment instance) {
            // The presenter and Picasso are built independently, one per injection.
            AllTourFragment_MembersInjector.injectPresenter(instance, createPresenter());
            AllTourFragment_MembersInjector.injectPicasso(instance, picassoInstance());
            return instance;
        }

        @Override
        public void inject(AllTourFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class AllTourFragmentSubcomponentBuilder extends
            AllTourFragmentModule.Builder.BuilderBase {
        /**
         * Checked only for presence in build(). It must be set through seedInstance first.
         */
        private AllTourFragment fragment;

        @Override
        public AllTourFragmentModule.Builder build() {
            // This builder holds no module, so the only failure case is a missing fragment.
            if (fragment == null) {
                throw new IllegalStateException(AllTourFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AllTourFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AllTourFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * The fragment receives only a presenter. The database reaches this screen solely through that
     * presenter's field.
     */
    private final class CityPickerFragmentSubcomponentImpl implements CityPickerFragmentModule
            .Builder {
        private CityPickerFragmentSubcomponentImpl(CityPickerFragmentSubcomponentBuilder builder) {
        }

        /**
         * Two stages: the factory constructs the presenter with an AppDataInteractor, then
         * injectDatabase sets its database field. The database is therefore not available inside
         * the presenter's constructor.
         */
        private CityPickerPresenter createPresenter() {
            return injectDatabase(
                    CityPickerPresenter_Factory.newCityPickerPresenter(appDataInteractor()));
        }

        private CityPickerPresenter injectDatabase(CityPickerPresenter instance) {
            // Each call asks placeTypeDatabase() afresh; no database is held by this subcomponent.
            CityPickerPresenter_MembersInjector.injectDatabase(instance, placeTypeDatabase());
            return instance;
        }

        private CityPickerFragment injectMembers(CityPickerFragment instance) {
            CityPickerFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(CityPickerFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class CityPickerFragmentSubcomponentBuilder extends
            CityPickerFragmentModule.Builder.BuilderBase {
        private CityPickerFragment fragment;

        @Override
        public CityPickerFragmentModule.Builder build() {
            // Same seed-then-build contract as every fragment builder in this class.
            if (fragment == null) {
                throw new IllegalStateException(CityPickerFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new CityPickerFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CityPickerFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Presenter over a new UserInteractor, plus a Picasso and a PreferenceStore injected as the
     * score config.
     */
    private final class ProfileTourLeaderFragmentSubcomponentImpl
            implements ProfileTourLeaderFragmentModule.Builder {
        private ProfileTourLeaderFragmentSubcomponentImpl(
                ProfileTourLeaderFragmentSubcomponentBuilder builder) {
        }

        /**
         * ProfileTourLeaderPresenterImpl needs only a UserInteractor, which carries no
         * PreferenceStore.
         */
        private ProfileTourLeaderPresenterImpl createPresenter() {
            return new ProfileTourLeaderPresenterImpl(userInteractor());
        }

        private ProfileTourLeaderFragment injectMembers(ProfileTourLeaderFragment instance) {
            ProfileTourLeaderFragmentMembersInjector
                    .injectPresenter(instance, createPresenter());
            ProfileTourLeaderFragmentMembersInjector.injectPicasso(instance, picassoInstance());
            // The score config member receives a PreferenceStore, the same type injected elsewhere
            // as session, locale manager or user store.
            ProfileTourLeaderFragmentMembersInjector
                    .injectScoreConfig(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(ProfileTourLeaderFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class ProfileTourLeaderFragmentSubcomponentBuilder
            extends ProfileTourLeaderFragmentModule.Builder.BuilderBase {
        private ProfileTourLeaderFragment fragment;

        @Override
        public ProfileTourLeaderFragmentModule.Builder build() {
            // build() throws IllegalStateException with the canonical class name if seedInstance
            // was skipped.
            if (fragment == null) {
                throw new IllegalStateException(ProfileTourLeaderFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new ProfileTourLeaderFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ProfileTourLeaderFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds a NotificationPresenterImpl over a new UserInteractor, plus a Picasso for the
     * fragment.
     */
    private final class NotificationFragmentSubcomponentImpl implements NotificationFragmentModule
            .Builder {
        private NotificationFragmentSubcomponentImpl(
                NotificationFragmentSubcomponentBuilder builder) {
        }

        private NotificationPresenterImpl createPresenter() {
            return new NotificationPresenterImpl(userInteractor());
        }

        private NotificationFragment injectMembers(NotificationFragment instance) {
            // Picasso is injected before the presenter. Each comes from its own independent
            // factory call, so neither waits on the other.
            NotificationFragmentInjector.injectPicasso(instance, picassoInstance());
            NotificationFragmentInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(NotificationFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class NotificationFragmentSubcomponentBuilder extends
            NotificationFragmentModule.Builder.BuilderBase {
        private NotificationFragment fragment;

        @Override
        public NotificationFragmentModule.Builder build() {
            if (fragment == null) {
                throw new IllegalStateException(NotificationFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new NotificationFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NotificationFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Fragment gets a presenter over a UserInteractor, a PreferenceStore as locale manager, and a
     * Picasso.
     */
    private final class AllTourLeaderFragmentSubcomponentImpl implements AllTourLeaderFragmentModule
            .Builder {
        private AllTourLeaderFragmentSubcomponentImpl(
                AllTourLeaderFragmentSubcomponentBuilder builder) {
        }

        private AllTourLeaderPresenter createPresenter() {
            return new AllTourLeaderPresenter(userInteractor());
        }

        private AllTourLeaderFragment injectMembers(AllTourLeaderFragment instance) {
            AllTourLeaderFragment_MembersInjector.injectPresenter(instance, createPresenter());
            // The locale manager is another new PreferenceStore over the shared SharedPreferences.
            AllTourLeaderFragment_MembersInjector.injectLocaleManager(instance, preferencesHelper());
            AllTourLeaderFragment_MembersInjector.injectPicasso(instance, picassoInstance());
            return instance;
        }

        @Override
        public void inject(AllTourLeaderFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class AllTourLeaderFragmentSubcomponentBuilder
            extends AllTourLeaderFragmentModule.Builder.BuilderBase {
        private AllTourLeaderFragment fragment;

        @Override
        public AllTourLeaderFragmentModule.Builder build() {
            // Fails with IllegalStateException naming AllTourLeaderFragment when no instance was
            // seeded.
            if (fragment == null) {
                throw new IllegalStateException(AllTourLeaderFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AllTourLeaderFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AllTourLeaderFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Both the presenter and the fragment call placeTypeDatabase() during one injection, and the
     * presenter's factory takes two interactors, social first and app data second.
     */
    private final class AllAttractionFragmentSubcomponentImpl implements
            AllAttractionFragmentModule.Builder {
        private AllAttractionFragmentSubcomponentImpl(
                AllAttractionFragmentSubcomponentBuilder builder) {
        }

        private SocialInteractor createSocialInteractor() {
            return new SocialInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
        }

        /**
         * Sets the presenter's database after construction, so the presenter cannot use it inside
         * its constructor.
         */
        private AllAttractionPresenter injectDatabase(AllAttractionPresenter instance) {
            AllAttractionPresenter_MembersInjector.injectPlaceTypeDatabase(
                    instance, placeTypeDatabase());
            return instance;
        }

        /**
         * Factory arguments are the SocialInteractor and then the AppDataInteractor. Each brings
         * its own PreferenceStore.
         */
        private AllAttractionPresenter createPresenter() {
            return injectDatabase(
                    AllAttractionPresenter_Factory.newInstance(
                            createSocialInteractor(), appDataInteractor()));
        }

        /**
         * One injection builds a PreferenceStore for the language store and two more inside the
         * presenter's interactors. It also calls placeTypeDatabase() a second time for the
         * fragment's own database field.
         */
        private AllAttractionFragment injectMembers(AllAttractionFragment instance) {
            AllAttractionFragment_MembersInjector.injectPresenter(instance, createPresenter());
            AllAttractionFragment_MembersInjector
                    .injectLanguageStore(instance, preferencesHelper());
            AllAttractionFragment_MembersInjector.injectPicasso(instance, picassoInstance());
            AllAttractionFragment_MembersInjector
                    .injectPlaceTypeDatabase(instance, placeTypeDatabase());
            return instance;
        }

        @Override
        public void inject(AllAttractionFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class AllAttractionFragmentSubcomponentBuilder
            extends AllAttractionFragmentModule.Builder.BuilderBase {
        private AllAttractionFragment fragment;

        @Override
        public AllAttractionFragmentModule.Builder build() {
            if (fragment == null) {
                throw new IllegalStateException(AllAttractionFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AllAttractionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AllAttractionFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds a ProfilePresenterImpl over a new UserInteractor and gives the fragment a
     * PreferenceStore as its session.
     */
    private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentModule.Builder {
        private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
        }

        private ProfilePresenterImpl createPresenter() {
            return new ProfilePresenterImpl(userInteractor());
        }

        private ProfileFragment injectMembers(ProfileFragment instance) {
            // Presenter first, then session. Both are new objects, built for this injection only.
            ProfileFragment_MembersInjector.injectPresenter(instance, createPresenter());
            ProfileFragment_MembersInjector.injectSession(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(ProfileFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class ProfileFragmentSubcomponentBuilder
            extends ProfileFragmentModule.Builder.BuilderBase {
        private ProfileFragment fragment;

        @Override
        public ProfileFragmentModule.Builder build() {
            // Throws IllegalStateException naming ProfileFragment if seedInstance was not called.
            if (fragment == null) {
                throw new IllegalStateException(ProfileFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new ProfileFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ProfileFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Keeps the RegisterModule from its builder and passes each new RegisterPresenter through that
     * module to obtain the contract type the dialog expects.
     */
    private final class RegisterDialogSubcomponentImpl implements RegisterDialogFragmentModule.Builder {
        private RegisterModule module;

        private RegisterDialogSubcomponentImpl(RegisterDialogSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * A new RegisterInteractor, with its own PreferenceStore, goes into each presenter.
         */
        private RegisterPresenter createRegisterPresenter() {
            return new RegisterPresenter(registerInteractor());
        }

        /**
         * proxyProvidePresenter turns the concrete RegisterPresenter into the
         * RegisterContract.RegisterContractPresenter the dialog is injected with. module must
         * already be set by initialize().
         */
        private RegisterContract.RegisterContractPresenter createPresenter() {
            return RegisterModule_ProvidePresenterFactory
                    .proxyProvidePresenter(module, createRegisterPresenter());
        }

        /**
         * Copies the builder's RegisterModule, which build() defaulted, so the field is not null
         * once the constructor returns.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final RegisterDialogSubcomponentBuilder builder) {

            this.module = builder.module;
        }

        private RegisterDialogFragment injectMembers(RegisterDialogFragment instance) {
            RegisterDialogFragment_MembersInjector.injectPresenter(instance, createPresenter());
            RegisterDialogFragment_MembersInjector
                    .injectUserManager(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(RegisterDialogFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class RegisterDialogSubcomponentBuilder extends
            RegisterDialogFragmentModule.Builder.BuilderBase {
        private RegisterModule module;
        private RegisterDialogFragment fragment;

        @Override
        public RegisterDialogFragmentModule.Builder build() {
            // No setter for the module exists on this builder, so a new RegisterModule is always
            // used.
            if (module == null) {
                this.module = new RegisterModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(RegisterDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new RegisterDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterDialogFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Three steps build the presenter: the factory constructs it with an AppDataInteractor, the
     * members injector sets its database, then PlannerModuleProvider supplies it as
     * PlannerContract.PlannerPresenter.
     */
    private final class PlannerFragmentSubcomponentImpl implements PlannerFragmentModule.Builder {
        private PlannerModule module;

        private PlannerFragmentSubcomponentImpl(PlannerFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Runs after construction, so the presenter's database field is unset during its
         * constructor.
         */
        private PlannerPresenterImpl injectDatabase(PlannerPresenterImpl instance) {
            PlannerPresenterInjector.injectDatabase(instance, placeTypeDatabase());
            return instance;
        }

        private PlannerPresenterImpl createPlannerPresenterImpl() {
            return injectDatabase(PlannerPresenterFactory.newPresenter(appDataInteractor()));
        }

        private PlannerContract.PlannerPresenter createPresenter() {
            // module comes from the builder and is always a default PlannerModule, set by
            // initialize() before any injection.
            return PlannerModuleProvider.providePresenter(module, createPlannerPresenterImpl());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PlannerFragmentSubcomponentBuilder builder) {

            this.module = builder.module;
        }

        /**
         * placeTypeDatabase() runs twice per injection, once for the presenter and once for the
         * fragment, plus a PreferenceStore and a Picasso built for this call.
         */
        private PlannerFragment injectMembers(PlannerFragment instance) {
            PlannerFragment_MembersInjector.injectPresenter(instance, createPresenter());
            PlannerFragment_MembersInjector.injectSession(instance, preferencesHelper());
            PlannerFragment_MembersInjector.injectPlaceTypeDatabase(instance, placeTypeDatabase());
            PlannerFragment_MembersInjector.injectPicasso(instance, picassoInstance());
            return instance;
        }

        @Override
        public void inject(PlannerFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class PlannerFragmentSubcomponentBuilder extends
            PlannerFragmentModule.Builder.BuilderBase {
        private PlannerModule module;
        private PlannerFragment fragment;

        @Override
        public PlannerFragmentModule.Builder build() {
            // Default module, since this builder offers no way to supply another.
            if (module == null) {
                this.module = new PlannerModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(PlannerFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PlannerFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PlannerFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Wired like LoginFragmentSubcomponentImpl: a LoginPresenter over a new RegisterInteractor,
     * plus a PreferenceStore as locale manager.
     */
    private final class DialogLoginSubcomponentImpl implements DialogLoginModule.Builder {
        private DialogLoginSubcomponentImpl(DialogLoginSubcomponentBuilder builder) {
        }

        private LoginPresenter createPresenter() {
            return new LoginPresenter(registerInteractor());
        }

        private DialogLogin injectMembers(DialogLogin instance) {
            LoginDialogMembersInjector.injectPresenter(instance, createPresenter());
            LoginDialogMembersInjector.injectLocaleManager(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(DialogLogin arg0) {
            injectMembers(arg0);
        }
    }

    private final class DialogLoginSubcomponentBuilder extends
            DialogLoginModule.Builder.BuilderBase {
        private DialogLogin login;

        @Override
        public DialogLoginModule.Builder build() {
            // The seeded dialog is the one value build() checks. Without it an
            // IllegalStateException names DialogLogin.
            if (login == null) {
                throw new IllegalStateException(DialogLogin.class.getCanonicalName()
                        + " must be set");
            }
            return new DialogLoginSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DialogLogin arg0) {
            this.login = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Keeps the UserPresenterModule from its builder. Through it the concrete UserPresenterImpl is
     * supplied as UserProfileContract.UserPresenter.
     */
    private final class UserFragmentSubcomponentImpl implements UserFragmentModule.Builder {
        private UserPresenterModule presenterModule;

        private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Four-argument interactor with no PreferenceStore, the same shape as the one built by
         * AddImageAttractionSubcomponentImpl.
         */
        private ImageUploadInteractor createImageUploadInteractor() {
            return new ImageUploadInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get());
        }

        /**
         * UserPresenterImpl takes a UserInteractor and an ImageUploadInteractor, each created for
         * this call.
         */
        private UserPresenterImpl createUserPresenterImpl() {
            return new UserPresenterImpl(userInteractor(), createImageUploadInteractor());
        }

        private UserProfileContract.UserPresenter createUserPresenter() {
            // presenterModule must be set first; initialize() copies it in the constructor from
            // the builder's defaulted value.
            return UserPresenterModule_ProvidePresenterFactory
                    .providePresenter(presenterModule, createUserPresenterImpl());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UserFragmentSubcomponentBuilder builder) {

            this.presenterModule = builder.presenterModule;
        }

        private UserFragment injectMembers(UserFragment instance) {
            // The user store and the secondary user store receive two separate PreferenceStore
            // objects, both over the same SharedPreferences.
            UserFragment_MembersInjector.injectPresenter(instance, createUserPresenter());
            UserFragment_MembersInjector.injectUserStore(instance, preferencesHelper());
            UserFragment_MembersInjector.injectPicasso(instance, picassoInstance());
            UserFragment_MembersInjector.injectSecondaryUserStore(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(UserFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class UserFragmentSubcomponentBuilder extends
            UserFragmentModule.Builder.BuilderBase {
        private UserPresenterModule presenterModule;
        private UserFragment fragment;

        @Override
        public UserFragmentModule.Builder build() {
            // Always the default UserPresenterModule, since the builder has no setter for it.
            if (presenterModule == null) {
                this.presenterModule = new UserPresenterModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(UserFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new UserFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Unlike RegisterDialogSubcomponentImpl, this injects a plain RegisterPresenter directly, with
     * no module step in between.
     */
    private final class RegisterFragmentSubcomponentImpl implements RegisterFragmentModule.Builder {
        private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {
        }

        private RegisterPresenter createRegisterPresenter() {
            return new RegisterPresenter(registerInteractor());
        }

        private RegisterFragment injectMembers(RegisterFragment instance) {
            // The user manager is injected before the presenter. Both are independent new objects.
            RegisterFragment_MembersInjector.injectUserManager(instance, preferencesHelper());
            RegisterFragment_MembersInjector.injectPresenter(instance, createRegisterPresenter());
            return instance;
        }

        @Override
        public void inject(RegisterFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class RegisterFragmentSubcomponentBuilder extends
            RegisterFragmentModule.Builder.BuilderBase {
        private RegisterFragment fragment;

        @Override
        public RegisterFragmentModule.Builder build() {
            if (fragment == null) {
                throw new IllegalStateException(RegisterFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new RegisterFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds a MapPagePresenter over a new AppDataInteractor and gives the fragment its own
     * Picasso and a PreferenceStore as locale manager.
     */
    private final class MapPageFragmentSubcomponentImpl implements MapPageFragmentModule.Builder {
        private MapPageFragmentSubcomponentImpl(MapPageFragmentSubcomponentBuilder builder) {
        }

        private MapPagePresenter createPresenter() {
            return new MapPagePresenter(appDataInteractor());
        }

        private MapPageFragment injectMembers(MapPageFragment instance) {
            MapPageFragmentMembersInjector.injectPresenter(instance, createPresenter());
            MapPageFragmentMembersInjector.injectPicasso(instance, picassoInstance());
            MapPageFragmentMembersInjector
                    .injectLocaleManager(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(MapPageFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class MapPageFragmentSubcomponentBuilder
            extends MapPageFragmentModule.Builder.BuilderBase {
        private MapPageFragment fragment;

        @Override
        public MapPageFragmentModule.Builder build() {
            // Throws IllegalStateException naming MapPageFragment when no instance was seeded.
            if (fragment == null) {
                throw new IllegalStateException(MapPageFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new MapPageFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MapPageFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds a VerifyPresenterImpl over a new RegisterInteractor, plus a PreferenceStore injected
     * as the user store.
     */
    private final class VerifyFragmentSubcomponentImpl implements VerifyFragmentModule.Builder {
        private VerifyFragmentSubcomponentImpl(VerifyFragmentSubcomponentBuilder builder) {
        }

        private VerifyPresenterImpl createPresenter() {
            return new VerifyPresenterImpl(registerInteractor());
        }

        private VerifyFragment injectMembers(VerifyFragment instance) {
            VerifyFragment_MembersInjector.injectPresenter(instance, createPresenter());
            VerifyFragment_MembersInjector.injectUserStore(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(VerifyFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class VerifyFragmentSubcomponentBuilder
            extends VerifyFragmentModule.Builder.BuilderBase {
        private VerifyFragment fragment;

        @Override
        public VerifyFragmentModule.Builder build() {
            // Same presence check as the other builders. A null seed has already failed earlier,
            // in seedInstance.
            if (fragment == null) {
                throw new IllegalStateException(VerifyFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new VerifyFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VerifyFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * The fragment's only member is a TravelPresenter over a new AppDataInteractor.
     */
    private final class TravelFragmentSubcomponentImpl implements TravelFragmentModule.Builder {
        private TravelFragmentSubcomponentImpl(TravelFragmentSubcomponentBuilder builder) {
        }

        private TravelPresenter createPresenter() {
            return new TravelPresenter(appDataInteractor());
        }

        private TravelFragment injectMembers(TravelFragment instance) {
            TravelFragmentInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(TravelFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class TravelFragmentSubcomponentBuilder
            extends TravelFragmentModule.Builder.BuilderBase {
        private TravelFragment fragment;

        @Override
        public TravelFragmentModule.Builder build() {
            // Throws IllegalStateException naming TravelFragment if seedInstance was not called.
            if (fragment == null) {
                throw new IllegalStateException(TravelFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new TravelFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TravelFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds a SelectLocationPresenter over a new AddAttractionInteractor. The fragment gets
     * nothing else.
     */
    private final class SelectMapFragmentSubcomponentImpl implements SelectMapFragmentModule
            .Builder {
        private SelectMapFragmentSubcomponentImpl(SelectMapFragmentSubcomponentBuilder builder) {
        }

        /**
         * Four-argument interactor with no PreferenceStore. AddFieldAttractionSubcomponentImpl
         * builds an identical copy of its own.
         */
        private AddAttractionInteractor createAddAttractionInteractor() {
            return new AddAttractionInteractor(farsiApiProvider.get(),
                    englishApiProvider.get(), contextProvider.get(),
                    schedulerProviderProvider.get());
        }

        private SelectLocationPresenter createPresenter() {
            return new SelectLocationPresenter(createAddAttractionInteractor());
        }

        private SelectMapFragment injectMembers(SelectMapFragment instance) {
            SelectMapFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(SelectMapFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class SelectMapFragmentSubcomponentBuilder extends
            SelectMapFragmentModule.Builder.BuilderBase {
        private SelectMapFragment fragment;

        @Override
        public SelectMapFragmentModule.Builder build() {
            if (fragment == null) {
                throw new IllegalStateException(SelectMapFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new SelectMapFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SelectMapFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * The fragment receives a FastPresenter and a Picasso, with no interactor involved.
     */
    private final class FastFragmentSubcomponentImpl implements PlanFastFragmentModule.Builder {
        private FastFragmentSubcomponentImpl(FastFragmentSubcomponentBuilder builder) {
        }

        private FastFragment injectMembers(FastFragment instance) {
            // FastPresenter takes no arguments, so each injection gets a new one that depends on
            // nothing from the component graph.
            FastFragmentMembersInjector.injectPresenter(instance, new FastPresenter());
            FastFragmentMembersInjector.injectPicasso(instance, picassoInstance());
            return instance;
        }

        @Override
        public void inject(FastFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class FastFragmentSubcomponentBuilder
            extends PlanFastFragmentModule.Builder.BuilderBase {
        private FastFragment fragment;

        @Override
        public PlanFastFragmentModule.Builder build() {
            if (fragment == null) {
                throw new IllegalStateException(FastFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new FastFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FastFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds an ExportPresenterImpl over a new PlanInteractor. This fragment has no other injected
     * member.
     */
    private final class ExportFragmentSubcomponentImpl implements ExportFragmentModule.Builder {
        private ExportFragmentSubcomponentImpl(ExportFragmentSubcomponentBuilder builder) {
        }

        private PlanInteractor createPlanInteractor() {
            return new PlanInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get());
        }

        private ExportPresenterImpl createPresenter() {
            return new ExportPresenterImpl(createPlanInteractor());
        }

        private ExportFragment injectMembers(ExportFragment instance) {
            ExportFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(ExportFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class ExportFragmentSubcomponentBuilder
            extends ExportFragmentModule.Builder.BuilderBase {
        private ExportFragment fragment;

        @Override
        public ExportFragmentModule.Builder build() {
            // Throws IllegalStateException naming ExportFragment if no instance was seeded.
            if (fragment == null) {
                throw new IllegalStateException(ExportFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new ExportFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ExportFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Gathers the most dependencies of any subcomponent here: three interactors for the presenter,
     * plus two placeTypeDatabase() calls per injection.
     */
    private final class AddFieldAttractionSubcomponentImpl implements AddFieldAttractionModule
            .Builder {
        private AddFieldAttractionSubcomponentImpl(AddFieldAttractionSubcomponentBuilder builder) {
        }

        private AddAttractionInteractor createAddAttractionInteractor() {
            return new AddAttractionInteractor(farsiApiProvider.get(),
                    englishApiProvider.get(), contextProvider.get(),
                    schedulerProviderProvider.get());
        }

        /**
         * Sets the presenter's database after construction, so it is not yet available inside the
         * presenter's constructor.
         */
        private AddFiledPresenter injectDatabase(AddFiledPresenter instance) {
            AddFiledPresenter_MembersInjector.injectDatabase(instance, placeTypeDatabase());
            return instance;
        }

        private SocialInteractor createSocialInteractor() {
            return new SocialInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
        }

        /**
         * Factory arguments come in the order add-attraction interactor, app-data interactor,
         * social interactor. The three differ in type, so the compiler rejects a wrong order.
         */
        private AddFiledPresenter createPresenter() {
            return injectDatabase(
                    AddFiledPresenter_Factory.newAddFiledPresenter(createAddAttractionInteractor(),
                            appDataInteractor(), createSocialInteractor()));
        }

        private AddFieldAttraction injectMembers(AddFieldAttraction instance) {
            // The fragment's database is set before its presenter. Fragment and presenter each get
            // a database from separate placeTypeDatabase() calls.
            AddFieldAttraction_MembersInjector.injectMDatabase(instance, placeTypeDatabase());
            AddFieldAttraction_MembersInjector.injectMPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(AddFieldAttraction arg0) {
            injectMembers(arg0);
        }
    }

    private final class AddFieldAttractionSubcomponentBuilder
            extends AddFieldAttractionModule.Builder.BuilderBase {
        private AddFieldAttraction attraction;

        @Override
        public AddFieldAttractionModule.Builder build() {
            // build() requires a seeded AddFieldAttraction and throws IllegalStateException naming
            // it otherwise.
            if (attraction == null) {
                throw new IllegalStateException(AddFieldAttraction.class.getCanonicalName()
                        + " must be set");
            }
            return new AddFieldAttractionSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddFieldAttraction arg0) {
            this.attraction = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds an AddImagePresenter over a new ImageUploadInteractor. The fragment gets nothing
     * else.
     */
    private final class AddImageAttractionSubcomponentImpl implements AddImageAttractionModule
            .Builder {
        private AddImageAttractionSubcomponentImpl(AddImageAttractionSubcomponentBuilder builder) {
        }

        private ImageUploadInteractor createImageUploadInteractor() {
            return new ImageUploadInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get());
        }

        private AddImagePresenter createPresenter() {
            return new AddImagePresenter(createImageUploadInteractor());
        }

        private AddImageAttraction injectMembers(AddImageAttraction instance) {
            AddImageAttraction_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(AddImageAttraction arg0) {
            injectMembers(arg0);
        }
    }

    private final class AddImageAttractionSubcomponentBuilder
            extends AddImageAttractionModule.Builder.BuilderBase {
        private AddImageAttraction attraction;

        @Override
        public AddImageAttractionModule.Builder build() {
            // Throws IllegalStateException naming AddImageAttraction if seedInstance was skipped.
            if (attraction == null) {
                throw new IllegalStateException(AddImageAttraction.class.getCanonicalName()
                        + " must be set");
            }
            return new AddImageAttractionSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddImageAttraction arg0) {
            this.attraction = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds an AttractionPickerPresenter over a new PlanInteractor. This is the fragment's only
     * member.
     */
    private final class AttractionPickerFragmentSubcomponentImpl implements
            AttractionPickerFragmentModule.Builder {
        private AttractionPickerFragmentSubcomponentImpl(
                AttractionPickerFragmentSubcomponentBuilder builder) {
        }

        private PlanInteractor createPlanInteractor() {
            return new PlanInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get());
        }

        private AttractionPickerPresenter createPresenter() {
            return new AttractionPickerPresenter(createPlanInteractor());
        }

        private AttractionPickerFragment injectMembers(AttractionPickerFragment instance) {
            AttractionPickerFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(AttractionPickerFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class AttractionPickerFragmentSubcomponentBuilder
            extends AttractionPickerFragmentModule.Builder.BuilderBase {
        private AttractionPickerFragment fragment;

        @Override
        public AttractionPickerFragmentModule.Builder build() {
            // Throws IllegalStateException naming AttractionPickerFragment when no instance was
            // seeded.
            if (fragment == null) {
                throw new IllegalStateException(AttractionPickerFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AttractionPickerFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AttractionPickerFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds an AttractionDetailPresenter over a SocialInteractor and injects a separate
     * PreferenceStore as the locale manager.
     */
    private final class AttractionDetailFragmentSubcomponentImpl
            implements AttractionDetailFragmentModule.Builder {
        private AttractionDetailFragmentSubcomponentImpl(
                AttractionDetailFragmentSubcomponentBuilder builder) {
        }

        private SocialInteractor createSocialInteractor() {
            return new SocialInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
        }

        private AttractionDetailPresenter createPresenter() {
            return new AttractionDetailPresenter(createSocialInteractor());
        }

        private AttractionDetailFragment injectMembers(AttractionDetailFragment instance) {
            // Two PreferenceStore objects arise per injection: one inside the SocialInteractor and
            // one for the locale manager.
            AttractionDetailFragment_MembersInjector.injectPresenter(instance, createPresenter());
            AttractionDetailFragment_MembersInjector.injectLocaleManager(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(AttractionDetailFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class AttractionDetailFragmentSubcomponentBuilder
            extends AttractionDetailFragmentModule.Builder.BuilderBase {
        private AttractionDetailFragment fragment;

        @Override
        public AttractionDetailFragmentModule.Builder build() {
            if (fragment == null) {
                throw new IllegalStateException(AttractionDetailFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AttractionDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AttractionDetailFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds a PlanDetailPresenter over a SocialInteractor and adds a Picasso and a
     * PreferenceStore session.
     */
    private final class PlanDetailFragmentSubcomponentImpl implements PlanDetailFragmentModule
            .Builder {
        private PlanDetailFragmentSubcomponentImpl(
                PlanDetailFragmentSubcomponentBuilder builder) {
        }

        private SocialInteractor createSocialInteractor() {
            return new SocialInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
        }

        private PlanDetailPresenter createPresenter() {
            return new PlanDetailPresenter(createSocialInteractor());
        }

        private PlanDetailFragment injectMembers(PlanDetailFragment instance) {
            // Picasso first, then the presenter, then the session. Each is created for this
            // injection.
            PlanDetailFragment_MembersInjector.injectPicasso(instance, picassoInstance());
            PlanDetailFragment_MembersInjector.injectPresenter(instance, createPresenter());
            PlanDetailFragment_MembersInjector.injectSession(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(PlanDetailFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class PlanDetailFragmentSubcomponentBuilder
            extends PlanDetailFragmentModule.Builder.BuilderBase {
        private PlanDetailFragment fragment;

        @Override
        public PlanDetailFragmentModule.Builder build() {
            if (fragment == null) {
                throw new IllegalStateException(PlanDetailFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PlanDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PlanDetailFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builds a SharePresenter over a new PlanInteractor, plus a Picasso and a PreferenceStore
     * session for the dialog.
     */
    private final class ShareDialogSubcomponentImpl implements ShareDialogModule.Builder {
        private ShareDialogSubcomponentImpl(ShareDialogSubcomponentBuilder builder) {
        }

        private PlanInteractor createPlanInteractor() {
            return new PlanInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get());
        }

        private SharePresenter createPresenter() {
            return new SharePresenter(createPlanInteractor());
        }

        private ShareDialog injectMembers(ShareDialog instance) {
            ShareDialog_MembersInjector.injectPresenter(instance, createPresenter());
            ShareDialog_MembersInjector.injectPicasso(instance, picassoInstance());
            ShareDialog_MembersInjector.injectSession(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(ShareDialog arg0) {
            injectMembers(arg0);
        }
    }

    private final class ShareDialogSubcomponentBuilder
            extends ShareDialogModule.Builder.BuilderBase {
        private ShareDialog dialog;

        @Override
        public ShareDialogModule.Builder build() {
            // Throws IllegalStateException naming ShareDialog if seedInstance was not called
            // first.
            if (dialog == null) {
                throw new IllegalStateException(ShareDialog.class.getCanonicalName()
                        + " must be set");
            }
            return new ShareDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShareDialog arg0) {
            this.dialog = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Same wiring as DialogLoginSubcomponentImpl: a LoginPresenter over a new RegisterInteractor
     * and a PreferenceStore as locale manager.
     */
    private final class LoginFragmentSubcomponentImpl implements LoginFragmentModule.Builder {
        private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
        }

        private LoginPresenter createPresenter() {
            return new LoginPresenter(registerInteractor());
        }

        private LoginFragment injectMembers(LoginFragment instance) {
            LoginFragmentMembersInjector.injectPresenter(instance, createPresenter());
            LoginFragmentMembersInjector.injectLocaleManager(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(LoginFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class LoginFragmentSubcomponentBuilder extends
            LoginFragmentModule.Builder.BuilderBase {
        private LoginFragment fragment;

        @Override
        public LoginFragmentModule.Builder build() {
            // Throws IllegalStateException naming LoginFragment when no instance was seeded.
            if (fragment == null) {
                throw new IllegalStateException(LoginFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new LoginFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * The fragment receives two separate SocialInteractor objects, one inside its presenter and
     * one injected directly.
     */
    private final class PostFragmentSubcomponentImpl implements PostFragmentModule.Builder {
        private PostFragmentSubcomponentImpl(PostFragmentSubcomponentBuilder builder) {
        }

        private SocialInteractor createSocialInteractor() {
            return new SocialInteractor(farsiApiProvider.get(), englishApiProvider.get(),
                    contextProvider.get(), schedulerProviderProvider.get(), preferencesHelper());
        }

        private PostPresenterImpl createPresenter() {
            return new PostPresenterImpl(createSocialInteractor());
        }

        private PostFragment injectMembers(PostFragment instance) {
            PostFragment_MembersInjector.injectPresenter(instance, createPresenter());
            PostFragment_MembersInjector.injectSession(instance, preferencesHelper());
            PostFragment_MembersInjector.injectPicasso(instance, picassoInstance());
            // This SocialInteractor is a second instance, distinct from the presenter's, and it
            // carries a PreferenceStore of its own.
            PostFragment_MembersInjector.injectInteractor(instance, createSocialInteractor());
            return instance;
        }

        @Override
        public void inject(PostFragment arg0) {
            injectMembers(arg0);
        }
    }

    private final class PostFragmentSubcomponentBuilder extends
            PostFragmentModule.Builder.BuilderBase {
        private PostFragment fragment;

        @Override
        public PostFragmentModule.Builder build() {
            if (fragment == null) {
                throw new IllegalStateException(PostFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PostFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PostFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Declared ahead of its subcomponent class. For inner classes the order of declaration has no
     * effect.
     */
    private final class PlannerRootFragmentSubcomponentBuilder extends
            PlannerRootFragmentModule.Builder.BuilderBase {
        private PlannerRootFragment fragment;

        @Override
        public PlannerRootFragmentModule.Builder build() {
            // Throws IllegalStateException naming PlannerRootFragment if seedInstance was skipped.
            if (fragment == null) {
                throw new IllegalStateException(PlannerRootFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PlannerRootFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PlannerRootFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * PlannerRootFragment's injector sets only the settings store.
     */
    private final class PlannerRootFragmentSubcomponentImpl implements PlannerRootFragmentModule.Builder {
        private PlannerRootFragmentSubcomponentImpl(PlannerRootFragmentSubcomponentBuilder builder) {
        }

        private PlannerRootFragment injectMembers(PlannerRootFragment instance) {
            PlannerRootFragmentInjector.injectSettings(instance, preferencesHelper());
            return instance;
        }

        @Override
        public void inject(PlannerRootFragment arg0) {
            injectMembers(arg0);
        }
    }

}
