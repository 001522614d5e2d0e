/*
 * Dispatches lifecycle events to TCLifeCycleCallbacks through direct calls: ON_START calls
 * onForeground and ON_STOP calls onBackground on the wrapped target, and other events do nothing.
 */
package com.zentatix.lib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TCLifeCycleCallbacks_LifecycleAdapter implements GeneratedAdapter {
    public final TCLifeCycleCallbacks target;

    public TCLifeCycleCallbacks_LifecycleAdapter(TCLifeCycleCallbacks target) {
        this.target = target;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event,
            boolean onAny,
            MethodCallsLogger logger) {
        boolean flags = logger != null;
        // Calls made for the ON_ANY pass are ignored, because the target has no ON_ANY handler.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // A non-null logger must approve each call, which lets the lifecycle library keep
                // one method from running twice for the same event; a null logger lets every call
                // through.
                if (!flags || logger.approveCall("onForeground", 1)) {
                    this.target.onForeground();
                }
            } else if (event == Lifecycle.Event.ON_STOP
                    && (!flags || logger.approveCall("onBackground", 1))) {
                this.target.onBackground();
            }
        }
    }
}
