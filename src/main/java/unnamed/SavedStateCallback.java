package unnamed;

import android.os.Bundle;

/**
 * Told when its owner's state is saved, to add its own values to the bundle.
 */
public interface SavedStateCallback {
    void onSaveState(Bundle outState);
}
