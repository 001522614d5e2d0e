/*
 * Holds an Android Context and optional file overrides, exposed through the accessors the base
 * type declares. equals accepts any FlagsContextBase and compares through its accessors, so
 * another implementation holding equal values is equal. hashCode and toString use the same two
 * fields, and the overrides value may be null.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext extends FlagsContextBase {
    public final Context context;
    public final FileOverrides hermeticFileOverrides;

    public FlagsContext(Context context, FileOverrides fileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = fileOverrides;
    }

    public final Context context() {
        return this.context;
    }

    public final FileOverrides hermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlagsContextBase)) {
            return false;
        }
        FlagsContextBase other = (FlagsContextBase) obj;
        // Requires a non-null context, since equals, hashCode and toString all dereference it.
        if (!this.context.equals(other.context())) {
            return false;
        }
        // A null overrides value is equal only to another null.
        if (this.hermeticFileOverrides == null) {
            if (other.hermeticFileOverrides() != null) {
                return false;
            }
        } else if (!this.hermeticFileOverrides.equals(other.hermeticFileOverrides())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        // Computes (contextHash ^ 1000003) * 1000003, letting the multiplication wrap in int, then
        // XORs in the overrides hash, or 0 when null.
        int hashCode = (this.context.hashCode() ^ 1000003) * 1000003;
        if (this.hermeticFileOverrides == null) {
            i = 0;
        } else {
            i = this.hermeticFileOverrides.hashCode();
        }
        return hashCode ^ i;
    }

    public final String toString() {
        String valueOf = this.context.toString();
        String valueOf2 = String.valueOf(this.hermeticFileOverrides);
        // Capacity is only a hint. 65 exceeds the 46 characters of fixed text, and the two
        // variable lengths are added.
        StringBuilder sb = new StringBuilder((String.valueOf(valueOf).length() + 65) + String.valueOf(valueOf2).length());
        sb.append("FlagsContext{context=");
        sb.append(valueOf);
        sb.append(", hermeticFileOverrides=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }
}
