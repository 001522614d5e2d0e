package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences.
 */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        // The same file as AppStorage, so both read and write the same values.
        this.sharedPreferences = context.getSharedPreferences("app-storage", Context.MODE_PRIVATE);
    }

    /** Remembers whether a pairing was started and not finished on this device. */
    public void setPairingPending(boolean pending) {
        sharedPreferences.edit().putBoolean("PAIRING_PENDING", pending).apply();
    }
}
