package util.secure.core.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the package manager for the security checks: the flags of the app's own package and the
 * applications installed beside it.
 */
public class PackageInspector {

    public PackageInspector() {}

    /** The record of the app's package, read with the given package-manager flags. */
    public PackageRecord query(Context context, int flags) {
        PackageManager manager = context.getPackageManager();
        ApplicationInfo own;
        try {
            own = manager.getApplicationInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new PackageQueryException(1, e.getMessage());
        } catch (RuntimeException e) {
            throw new PackageQueryException(2, e.getMessage());
        }
        List<RecordEntry> entries = new ArrayList<>();
        for (ApplicationInfo info : manager.getInstalledApplications(flags)) {
            entries.add(new RecordEntry(info.packageName));
        }
        return new PackageRecord(own.flags, new RecordList<>(entries));
    }
}
