/*
 * Abstract closeable base whose class loading first checks that KeyedStoreParent.KEY is non-null.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseKeyedStore extends KeyedStoreParent implements Closeable {
    static {
        kotlin.jvm.internal.Intrinsics.checkNotNull(KeyedStoreParent.KEY, "baseKey");
    }
}
