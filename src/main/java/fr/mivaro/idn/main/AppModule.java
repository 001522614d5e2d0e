package fr.mivaro.idn.main;

import android.app.Application;
import android.content.Context;

import unnamed.ApplicationComponent;
import unnamed.BaseInjectedApplication;

/**
 * What line A's component is built from: the application context and the current line's
 * component, whose repositories and stores line A shares.
 */
public class AppModule {
    public final Context context;
    public final ApplicationComponent component;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
        // Under the current line's application its component is the one; otherwise (line A's own
        // MainAppStarter) one is built over this application.
        this.component = this.context instanceof BaseInjectedApplication
                ? ApplicationComponent.from(this.context)
                : new ApplicationComponent((Application) this.context);
    }
}
