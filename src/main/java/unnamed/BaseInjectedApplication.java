package unnamed;

import android.app.Application;

import fr.mivaro.idn.App;

/**
 * A base Android {@link Application} that injects the application on its first {@link #onCreate()} call.
 */
public abstract class BaseInjectedApplication extends Application {
    public boolean injected = false;
    private ApplicationComponent component;

    @Override
    public void onCreate() {
        // We have to inject on the first onCreate() call
        if (!injected) {
            injected = true;
            ((ApplicationComponent) getComponent()).inject((App) this);
        }

        super.onCreate();
    }

    public final synchronized Object getComponent() {
        if (component == null) {
            component = new ApplicationComponent(this);
        }
        return component;
    }
}
