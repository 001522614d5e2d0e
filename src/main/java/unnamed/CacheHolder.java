/*
 * Holds no state; the constructor builds a SparseIntArray and a HashMap and keeps neither.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.HashMap;

public final class CacheHolder {
    public CacheHolder() {
        new SparseIntArray();
        new HashMap<>();
    }
}
