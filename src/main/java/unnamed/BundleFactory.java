/*
 * Gathers several unrelated callbacks behind one class: component listing, a French long-date
 * formatter, a single default stream extractor, JSON value parsing, device form-factor detection
 * and restoring two player objects from a Bundle. Only fromBundle looks at mode; every other
 * method behaves the same for any instance, and onEvent does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BundleFactory implements Bundleable.Creator, StreamExtractorFactory, VersionComponent.VersionExtractor, RegistrarProcessor, EventHub.Listener, JsonValues.Parser, DayFormatter {
    /**
     * Chosen at construction; 6 makes fromBundle rebuild a track group list, and any other value
     * makes it rebuild a track selection config.
     */
    public final int mode;

    public BundleFactory(int i) {
        this.mode = i;
    }

    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        // Hands back the registrar's own list unchanged.
        return componentRegistrar.getComponents();
    }

    @Override
    public final String format(CalendarDay calendarDay) {
        CalendarDate date = calendarDay.date;
        Locale locale = Locale.FRANCE;
        DateFormatter defaultFormatter = DateFormatter.DEFAULT;
        DateFormatterBuilder builder = new DateFormatterBuilder();
        builder.appendPattern("EEEE d MMMM yyyy");
        // The pattern yields the full French weekday name, the day of month without padding, the
        // full month name and a four-digit year.
        DateFormatter formatter = builder.toFormatter(locale);
        return formatter.format(date);
    }

    public final StreamExtractor[] createExtractors() {
        return new StreamExtractor[]{new DefaultStreamExtractor()};
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return JsonValues.read(jsonReader);
    }

    @Override
    public final String extract(Context context) {
        // Checked in this order and the first match wins, so a device declaring both television
        // and watch features reports "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        // The embedded feature is only queried on API level 26 or later; older or unmatched
        // devices get an empty string.
        if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 6:
                TrackGroupList empty = TrackGroupList.EMPTY;
                // Integer.toString(0, 36) is "0", the key the list is stored under; a missing list
                // gives an empty TrackGroupList instead of failing.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return parcelableArrayList == null ? new TrackGroupList() : new TrackGroupList((TrackGroupEntry[]) BundleLists.fromBundleList(TrackGroupEntry.CREATOR, parcelableArrayList).toArray(new TrackGroupEntry[0]));
            default:
                TrackSelectionConfig defaults = TrackSelectionConfig.DEFAULT;
                return new TrackSelectionConfig(new TrackSelectionConfig.Builder(bundle));
        }
    }

    @Override
    public final void onEvent(HubEvent event) {
    }

    @Override
    public final StreamExtractor[] createExtractors(Uri uri, Map map) {
        // The uri and headers are ignored; the result is the same single-extractor array as the
        // no-argument overload.
        return createExtractors();
    }
}
