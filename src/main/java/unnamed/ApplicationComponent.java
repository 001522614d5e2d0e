package unnamed;

import android.app.Application;
import android.content.Context;

import fr.mivaro.idn.App;
import fr.mivaro.idn.core.AppLifecycleObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The app's component: it creates the app's objects, one of each for the app's life, and injects
 * them into the App and into the view models (each empty field whose type it binds).
 */
public final class ApplicationComponent {
    public final Application application;
    public final ViewModelComponent viewModelComponent;
    private final Map<Class<?>, Supplier<?>> bindings = new HashMap<>();
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    public ApplicationComponent(Application application) {
        this.application = application;
        bind(PreferenceStore.class, () -> new PreferenceStore(application));
        bind(ConsentStore.class, () -> new ConsentStore(get(PreferenceStore.class)));
        bind(AnalyticsConfig.class, AnalyticsConfig::new);
        bind(ConsentCache.class, ConsentCache::new);
        bind(AppState.class, AppState::new);
        bind(SignupFlowState.class, SignupFlowState::new);
        bind(SignupData.class, () -> new SignupData(get(AccountRepository.class)));
        bind(ActivationManager.class, () -> {
            ActivationManager manager = new ActivationManager();
            injectMembers(manager);
            return manager;
        });
        bind(AppViewModel.class, () -> new AppViewModel(application));
        bind(AppLifecycleObserver.class, () -> {
            AppLifecycleObserver observer = new AppLifecycleObserver();
            observer.handler = new StateObserver();
            observer.viewModel = get(AppViewModel.class);
            return observer;
        });
        bind(AccountRepository.class, () -> new AccountRepository(get(PreferenceStore.class)));
        bind(PairingRepository.class, () -> new PairingRepository(get(IdentityApi2.class), get(AuthRepository.class), get(ActivationRepository.class)));
        bind(AuthRepository.class, AuthRepository::new);
        bind(AuthSession.class, AuthSession::new);
        bind(ActivationRepository.class, () -> new ActivationRepository(get(PreferenceStore.class)));
        bind(SessionStore.class, () -> new SessionStore(get(PreferenceStore.class)));
        bind(NotificationHelper.class, () -> new NotificationHelper(application));
        bind(IdentityApi2.class, IdentityApiClient::create);
        bind(TokenRefresher.class, () -> new TokenRefresher(get(IdentityApi2.class), get(AuthRepository.class).authStore));
        bind(SplashDataSource.class, () -> new SplashDataSource(get(IdentityApi2.class), get(AuthRepository.class), get(AccountRepository.class), get(SessionStore.class), get(SignupFlowState.class)));
        bind(SignupRepository.class, () -> new SignupRepository(get(IdentityApi2.class), get(AuthRepository.class), get(AccountRepository.class), get(SessionStore.class), get(SignupFlowState.class)));
        bind(ModeRepository.class, () -> new ModeRepository(get(IdentityApi2.class), get(AuthRepository.class), get(AccountRepository.class)));
        bind(BirthplaceRepository.class, () -> new BirthplaceRepository(get(IdentityApi2.class), get(AuthRepository.class)));
        bind(HomeRepository.class, () -> new HomeRepository(get(IdentityApi2.class), get(AuthRepository.class)));
        bind(PostActivationRepository.class, () -> new PostActivationRepository(get(IdentityApi2.class), get(AuthRepository.class), get(AccountRepository.class), get(ActivationRepository.class)));
        bind(RemoteConfigSource.class, RemoteConfigSource::new);
        bind(AppStorage.class, () -> new AppStorage(application));
        bind(AppSettings.class, AppSettings::new);
        bind(RatingPrefs.class, () -> {
            RatingPrefs ratingPrefs = new RatingPrefs();
            injectMembers(ratingPrefs);
            return ratingPrefs;
        });
        bind(BaseTokenService.class, () -> {
            ThalesTokenGateway gateway = new ThalesTokenGateway(application);
            gateway.preferences = get(AppStorage.class);
            gateway.sdkState = get(AppSettings.class);
            return gateway;
        });
        bind(SmsOtpRepository.class, () -> new SmsOtpRepository(get(IdentityApi2.class), get(AuthRepository.class), get(PairingRepository.class)));
        viewModelComponent = new ViewModelComponent(this);
    }

    public static ApplicationComponent from(Context context) {
        return (ApplicationComponent) ((BaseInjectedApplication) context.getApplicationContext()).getComponent();
    }

    public <T> void bind(Class<T> type, Supplier<? extends T> supplier) {
        bindings.put(type, supplier);
    }

    /** The one instance of a bound type, created on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object instance = singletons.get(type);
        if (instance == null) {
            Supplier<?> supplier = bindings.get(type);
            if (supplier == null) {
                throw new IllegalArgumentException("No binding for " + type.getName());
            }
            instance = supplier.get();
            singletons.put(type, instance);
        }
        return (T) instance;
    }

    public void inject(App app) {
        app.consentStatus = get(ConsentCache.class);
        app.preferenceStore = get(PreferenceStore.class);
        app.consentStore = get(ConsentStore.class);
        app.analyticsConfig = get(AnalyticsConfig.class);
        app.lifecycleObserver = get(AppLifecycleObserver.class);
    }

    /** Sets each empty, non-final field of the target whose type is bound. */
    public void injectMembers(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || !bindings.containsKey(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        field.set(target, get(field.getType()));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
