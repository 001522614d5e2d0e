package unnamed;

import android.app.Application;

import fr.mivaro.idn.App;

/**
 * A base Android {@link Application} that injects the application on its first {@link #onCreate()} call.
 */
public abstract class BaseInjectedApplication extends Application implements qr0 {
    public boolean injected = false;
    public final bb component = new bb(new kx() {});

    @Override
    public void onCreate() {
        // We have to inject on the first onCreate() call
        if (!injected) {
            injected = true;
            ((ua) getComponent()).c((App) this);
        }

        super.onCreate();
    }

    @Override
    public final Object getComponent() {
        return component.d();
    }
}
