/*
 * Reacts to loaded settings. Null settings are logged as a warning and answered with ol2.e(null);
 * otherwise the method returns ol2.f over two results built from settingsProvider.f.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class CrashSettingsHandler implements ej2 {
    public final String appId;
    public final s10 settingsProvider;
    public final Executor executor;

    public CrashSettingsHandler(s10 provider, Executor executor, String id) {
        this.settingsProvider = provider;
        this.executor = executor;
        this.appId = id;
    }

    @Override
    public final dl2 j(Object obj) {
        jb2 settings = (jb2) obj;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return ol2.e(null);
        } else {
            // appId goes to the second call only when settingsProvider.e is set; otherwise that
            // call gets null.
            return ol2.f(Arrays.asList(a20.b(this.settingsProvider.f), this.settingsProvider.f.l.e(this.settingsProvider.e ? this.appId : null, this.executor)));
        }
    }
}
