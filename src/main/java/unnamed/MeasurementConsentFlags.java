/*
 * Builds a flag set from the Uri returned by jn3.a and registers three consent flags with value
 * true. It also registers one numeric flag given 203600 and keeps it in a static field, and zza
 * returns that flag's current value cast to Long.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementConsentFlags implements av3 {
    public static final on3 storageConsentVersion;

    static {
        Uri uri = jn3.a();
        vn3 flags = new vn3(uri, false, true);
        flags.c("measurement.client.consent_state_v1", true);
        flags.c("measurement.client.3p_consent_state_v1", true);
        flags.c("measurement.service.consent_state_v1_W36", true);
        storageConsentVersion = flags.a(203600L, "measurement.service.storage_consent_support_version");
    }

    @Override
    public final long zza() {
        return (Long) storageConsentVersion.b();
    }
}
