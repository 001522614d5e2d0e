/*
 * Returns the first locale in a LocaleList, the most preferred one.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleUtils {
    public static Locale getPrimaryLocale(LocaleList list) {
        return list.get(0);
    }
}
