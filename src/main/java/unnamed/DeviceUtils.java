/*
 * Static wrappers over two Android calls: reading the IMEI of slot 0, and turning on StrictMode
 * detection of unbuffered I/O.
 */
package unnamed;

import android.os.StrictMode;
import android.telephony.TelephonyManager;

public final class DeviceUtils {

    public static String getImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei(0);
    }

    public static void enableUnbufferedIoDetection(final StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
