/*
 * Captures the device's UTC offset in minutes and its language-country tag when canInitialize
 * runs. The offset and tag getters first call checkInitialized, while the update-time getter
 * checks that it is on the worker thread.
 */
package unnamed;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds the timezone offset and locale of the device.
 */
public final class TimeZoneLocaleInfo extends InitializableComponent {

    public long utcOffsetMinutes;
    public String localeTag;
    public AccountManager accountManager;
    public Boolean cacheFlag;
    public long lastUpdateTime;

    public TimeZoneLocaleInfo(MeasurementService service) {
        super(service);
    }

    @Override
    public final boolean canInitialize() {
        //timezone offset, zone plus daylight saving
        Calendar tz = Calendar.getInstance();
        int tzMillis = (tz.get(Calendar.ZONE_OFFSET) + tz.get(Calendar.DST_OFFSET));
        // The zone and daylight offsets are summed, e.g. 3,600,000 + 3,600,000 ms gives 120
        // minutes.
        utcOffsetMinutes = TimeUnit.MINUTES.convert(tzMillis, TimeUnit.MILLISECONDS);
        //locale as language-country
        Locale locale = Locale.getDefault();
        // Both parts are lowercased with the English locale, e.g. French in France gives fr-fr.
        String newLocaleTag = locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);
        localeTag = newLocaleTag;
        return false;
    }

    public final long getLastUpdateTime() {
        checkOnWorkerThread();
        return lastUpdateTime;
    }

    public final long getUtcOffsetMinutes() {
        checkInitialized();
        return utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }
}
