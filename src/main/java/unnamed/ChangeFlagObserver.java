/*
 * Sets the shared ContentFlags.changed flag on every content change; no Handler is passed to the
 * base class.
 */
package unnamed;

import android.database.ContentObserver;

public final class ChangeFlagObserver
extends ContentObserver {
    public ChangeFlagObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean bl) {
        ContentFlags.changed.set(true);
    }
}
