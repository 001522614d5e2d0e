/*
 * Application subclass whose onCreate sets up process-wide state: AppComponent with the
 * application context, a private java.io.tmpdir, Preloader, and finally the CoreComponent in the
 * public field component.
 */
package fr.mivaro.idn.main;

import android.app.Application;
import android.content.Context;

import util.core.CoreComponent;
import util.preload.Preloader;

public class MainAppStarter extends Application {

    public CoreComponent component;

    private void initComponent() {
        component = new CoreComponent();
    }

    private void initRuntime() {
        AppComponent.init(new AppModule(getApplicationContext()));
        // Temporary files go to the app's private "files" directory
        System.setProperty("java.io.tmpdir", getDir("files", Context.MODE_PRIVATE).getPath());
        Preloader.preLoad();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initRuntime();
        // Runs after initRuntime, so component is still null while AppComponent setup and
        // preloading execute.
        initComponent();
    }
}
