package util.common;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/** Whether the device can read a fingerprint: a reader, and at least one finger enrolled. */
public final class FingerprintSupport {
    private FingerprintSupport() {
    }

    public static boolean isSupported(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
