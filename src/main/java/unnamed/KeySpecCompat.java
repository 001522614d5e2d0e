package unnamed;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

/**
 * Asks for a StrongBox-backed key where the platform has the option (Android 9 and later).
 */
public class KeySpecCompat {

    public static void applyStrongBox(KeyGenParameterSpec.Builder builder, boolean strongBox) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(strongBox);
        }
    }
}
