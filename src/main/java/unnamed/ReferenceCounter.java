/*
 * Decrements an AtomicInteger on each release and throws IllegalStateException, with the value,
 * once the count falls below zero.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReferenceCounter {
    public final AtomicInteger count = new AtomicInteger(0);

    public ReferenceCounter() {
        if (TextUtils.isEmpty("*")) {
            throw new IllegalArgumentException("resourceName cannot be empty or null!");
        }
    }

    public final void release() {
        // Starting from 0, a release with no matching increment gives -1 and throws.
        int counterVal = count.decrementAndGet();
        if (counterVal == 0) {
            SystemClock.uptimeMillis();
        }
        if (counterVal <= -1) {
            throw new IllegalStateException(
                    "Counter has been corrupted! counterVal=" + counterVal);
        }
    }
}
