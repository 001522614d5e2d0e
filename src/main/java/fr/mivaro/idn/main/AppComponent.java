package fr.mivaro.idn.main;

import android.content.Context;

import unnamed.AccountRepository;
import unnamed.AppStorage;
import unnamed.ApplicationComponent;
import unnamed.IdentityInfo;
import unnamed.RegistrationForm;

/**
 * Line A's and v3's access to the app's objects, set up by the application (App or line A's
 * {@link MainAppStarter}): the storage, the session, the device and the identity of the user,
 * all taken from the current line's component.
 */
public class AppComponent {
    /** The activation state of a device whose identity is paired and activated. */
    public static final int ACTIVATED = 4;

    private static AppComponent instance;

    private final AppModule module;
    private final AppStorage storage;
    private final DeviceManager deviceManager;

    private AppComponent(AppModule module) {
        this.module = module;
        this.storage = new AppStorage(module.context);
        this.deviceManager = new DeviceManager(storage);
    }

    public static synchronized void init(AppModule module) {
        instance = new AppComponent(module);
    }

    /** The component; it exists once the application has started. */
    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppComponent.init was not called");
        }
        return instance;
    }

    public Context getContext() {
        return module.context;
    }

    public ApplicationComponent getAppComponent() {
        return module.component;
    }

    public AppStorage getStorage() {
        return storage;
    }

    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    public AppSession getSession() {
        return AppSession.getInstance();
    }

    /** The settings of the environment the app signs in to. */
    public AppSession.Environment getConfigStore() {
        return getSession().getEnvironment();
    }

    /** The identity of the signed-in user, or an empty one before the user is loaded. */
    public IdentityInfo getIdentity() {
        RegistrationForm form = module.component.get(AccountRepository.class).registrationForm;
        return form != null && form.identity != null ? form.identity : new IdentityInfo();
    }

    public String getFirstName() {
        return getIdentity().firstName;
    }

    public String getUserFirstName() {
        return getFirstName();
    }

    public String getLastName() {
        return getIdentity().lastName;
    }

    /** The user's id at the identity provider (the seresId), or null before the user is loaded. */
    public String getClientId() {
        RegistrationForm form = module.component.get(AccountRepository.class).registrationForm;
        return form != null ? form.seresId : null;
    }

    /**
     * The device as the identity line A pairs sees it: its SDK is set up once, and a pairing
     * that line A's activation did not finish is one this line cannot use.
     */
    public static class DeviceManager {
        private final AppStorage storage;
        private boolean initialized;

        DeviceManager(AppStorage storage) {
            this.storage = storage;
        }

        /** Gives the SDK its private files directory for its temporary files. */
        public synchronized void initialize(Context context) {
            if (initialized) {
                return;
            }
            System.setProperty("java.io.tmpdir", context.getDir("files", Context.MODE_PRIVATE).getPath());
            initialized = true;
        }

        public synchronized boolean isInitialized() {
            return initialized;
        }

        /** True when an identity is paired on this device outside line A's activation. */
        public boolean isPaired() {
            return storage.isPairedAndActivated() && storage.getPreferences().getActivationState() != ACTIVATED;
        }
    }
}
