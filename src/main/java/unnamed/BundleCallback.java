/*
 * Callback that hands back a Bundle together with a String key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {

    void onResult(Bundle bundle, String key);

}
