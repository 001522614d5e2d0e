/*
 * A ContextWrapper created with no base context. checkResources reads a context's resources and
 * ResourceIds.value only when the context is neither a WrappedContext nor backed by
 * WrappedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class WrappedContext extends ContextWrapper {
    public static final Object lock = new Object();
    public static void checkResources(Context context) {
        if (!(context instanceof WrappedContext)) {
            if (!(context.getResources() instanceof WrappedResources)) {
                context.getResources();
                int value = ResourceIds.value;
            }
        }
    }
    protected WrappedContext() {
        // ContextWrapper forwards Context calls to its base, so a base must be attached before
        // this object is used as a Context.
        super(null);
    }
}
