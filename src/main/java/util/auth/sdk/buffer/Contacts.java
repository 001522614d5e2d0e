package util.auth.sdk.buffer;

import util.buffer.NamedValue;
import util.buffer.ObjectList;

/**
 * The app's package as the security checks read it: its application flags and its meta-data entries.
 */
public final class Contacts {
    public final int flags;
    public final ObjectList<NamedValue> values;

    public Contacts(int flags, ObjectList<NamedValue> values) {
        this.flags = flags;
        this.values = values;
    }
}
