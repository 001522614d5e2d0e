/*
 * Holds the remote mandatory and optional update entries, which Gson reads from the
 * "mandatoryUpdate" and "optionalUpdate" keys, and decides whether each entry applies to the
 * running app. Both checks call compareVersion, which compares the entry's version name with the
 * app's own version string part by part. They then gate that result on the entry's released and
 * secure flags.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppRemoteConfig {
    @SerializedName("mandatoryUpdate")
    private final Version mandatoryUpdate;
    @SerializedName("optionalUpdate")
    private final Version optionalUpdate;

    /**
     * Returns -1 when the given version is newer than the app's, 1 when it is older and 0 when
     * they are equal. For example, "2.9" against "2.8.2" returns -1 at the second part, because 9
     * > 8. Any part that is not a plain integer, including an empty string, makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static int compareVersion(String currentVersion) {
        // Only one trailing ".0" is dropped. Missing parts count as 0 below, so this does not
        // change the outcome.
        if (StringsKt.endsWith(currentVersion, ".0", false)) {
            String substring = currentVersion.substring(0, currentVersion.length() - 2);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            currentVersion = substring;
        }
        // The app's version is the fixed string "2.8.2" with any "-prod" suffix removed.
        String appVersion = StringsKt.removeSuffix("2.8.2", "-prod");
        if (StringsKt.endsWith(appVersion, ".0", false)) {
            String substring2 = appVersion.substring(0, appVersion.length() - 2);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            appVersion = substring2;
        }
        Iterable iterable = StringsKt.split(currentVersion, new String[]{"."}, false, 0);
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            destination.add(Integer.valueOf(Integer.parseInt((String) it.next())));
        }
        List<Integer> currentVersionList = (List) destination;
        Iterable iterable3 = StringsKt.split(appVersion, new String[]{"."}, false, 0);
        Collection destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        Iterator it2 = iterable3.iterator();
        while (it2.hasNext()) {
            destination2.add(Integer.valueOf(Integer.parseInt((String) it2.next())));
        }
        List<Integer> forceUpdateVersionList = (List) destination2;
        // The shorter list is padded with zeros, so "2.8" equals "2.8.0" and is older than
        // "2.8.1".
        int max = Math.max(currentVersionList.size(), forceUpdateVersionList.size());
        for (int i = 0; i < max; i++) {
            int currentVersionPart = i < currentVersionList.size() ? ((Number) currentVersionList.get(i)).intValue() : 0;
            int forceUpdateVersionPart = i < forceUpdateVersionList.size() ? ((Number) forceUpdateVersionList.get(i)).intValue() : 0;
            if (currentVersionPart > forceUpdateVersionPart) {
                return -1;
            }
            if (currentVersionPart < forceUpdateVersionPart) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * True when the mandatory entry's version is the same as or newer than the app's, and its
     * flags allow it. The flag test reduces to isReleased for a paclettaApp and isSecure
     * otherwise, because released and secure together satisfy either branch. For example, a
     * released but not secure entry applies only when paclettaApp is true.
     */
    public final boolean isMandatoryUpdate(boolean paclettaApp) {
        return compareVersion(this.mandatoryUpdate.getVersionName()) <= 0 && ((this.mandatoryUpdate.isReleased() && this.mandatoryUpdate.isSecure()) || ((paclettaApp && this.mandatoryUpdate.isReleased()) || (!paclettaApp && this.mandatoryUpdate.isSecure())));
    }

    /**
     * Same rule as isMandatoryUpdate, applied to the optional entry.
     */
    public final boolean isOptionalUpdate(boolean paclettaApp) {
        return compareVersion(this.optionalUpdate.getVersionName()) <= 0 && ((this.optionalUpdate.isReleased() && this.optionalUpdate.isSecure()) || ((paclettaApp && this.optionalUpdate.isReleased()) || (!paclettaApp && this.optionalUpdate.isSecure())));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRemoteConfig)) {
            return false;
        }
        AppRemoteConfig appRemoteConfig = (AppRemoteConfig) obj;
        if (!Intrinsics.areEqual((Object) this.mandatoryUpdate, (Object) appRemoteConfig.mandatoryUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.optionalUpdate, (Object) appRemoteConfig.optionalUpdate)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same two fields that equals compares, so equal configs hash alike.
     */
    @Override
    public final int hashCode() {
        return this.optionalUpdate.hashCode() + (this.mandatoryUpdate.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AppRemoteConfig(mandatoryUpdate=" + this.mandatoryUpdate + ", optionalUpdate=" + this.optionalUpdate + ")";
    }

    /**
     * Both entries are required: a null argument fails the Kotlin null check with an exception
     * before any field is set.
     */
    public AppRemoteConfig(Version version, Version version2) {
        Intrinsics.checkNotNullParameter(version, "mandatoryUpdate");
        Intrinsics.checkNotNullParameter(version2, "optionalUpdate");
        this.mandatoryUpdate = version;
        this.optionalUpdate = version2;
    }
}
