package util.auth.sdk.buffer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import util.buffer.NamedValue;
import util.buffer.ObjectList;
import util.buffer.ServiceException;

/**
 * Reads the app's own package from the package manager: its flags and its meta-data.
 */
public class EntityClient {

    public EntityClient() {}

    /** The app's package read with the given package-manager flags. */
    public Contacts fetch(Context context, int flags) {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ServiceException(1, e.getMessage());
        }
        ObjectList<NamedValue> values = new ObjectList<>();
        Bundle metaData = info.metaData;
        if (metaData != null) {
            for (String name : metaData.keySet()) {
                values.add(new NamedValue(name, String.valueOf(metaData.get(name))));
            }
        }
        return new Contacts(info.flags, values);
    }
}
