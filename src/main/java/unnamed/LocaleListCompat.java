/*
 * Wraps a LocaleListInterface and delegates equals, hashCode and toString to it, so two wrappers
 * are equal exactly when their implementations are. Api24Impl calls android.os.LocaleList, which
 * exists only from API 24, so its methods must be reached behind an SDK_INT check, as in the
 * static block. The static block builds an empty list with whichever implementation the device
 * supports.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int ZERO = 0;
    public final LocaleListInterface impl;

    static {
        Locale[] localeArr = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            Api24Impl.createLocaleList(localeArr);
        } else {
            new LocaleListBase(localeArr);
        }
    }

    public static final class Api24Impl {
        public static LocaleList createLocaleList(Locale... locales) {
            return new LocaleList(locales);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public LocaleListCompat(LocaleListInterface impl2) {
        this.impl = impl2;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof LocaleListCompat) && this.impl.equals(((LocaleListCompat) obj).impl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}
