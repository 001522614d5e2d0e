/*
 * Static holder for a cached UserManager and a flag set when running below API 24.
 */
package unnamed;

import android.os.Build;
import android.os.UserManager;

public final class UserManagerUtils {
   public static UserManager userManager;
   public static volatile boolean preNougat = !(Build.VERSION.SDK_INT >= 24);
}
