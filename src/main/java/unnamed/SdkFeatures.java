/*
 * Exposes one constant that is true when the device runs Android API level 27 or higher.
 */
package unnamed;

import android.os.Build;

public interface SdkFeatures {

    public static final boolean isApi27OrHigher = Build.VERSION.SDK_INT >= 27;
}
