package com.zentatix.lib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.CallChecker;

public class TCLifeCycleCallbacks_LifecycleAdapter implements GeneratedAdapter {
    public final TCLifeCycleCallbacks target;

    public TCLifeCycleCallbacks_LifecycleAdapter(TCLifeCycleCallbacks target) {
        this.target = target;
    }

    /**
     * Forwards ON_START and ON_STOP to the target. With a checker present, each method is called
     * only when the checker reports it; without one it is always called. Calls with onAny set do
     * nothing.
     */
    @Override
    public final void a(Lifecycle.Event event,
            boolean onAny,
            CallChecker logger) {
        boolean flags = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (!flags || logger.hasMethodCalled("onForeground")) {
                    TCLifeCycleCallbacks following = this.target;
                    following.onForeground();
                }
            } else if (event == Lifecycle.Event.ON_STOP
                    && (!flags || logger.hasMethodCalled("onBackground"))) {
                TCLifeCycleCallbacks background = this.target;
                background.onBackground();
            }
        }
    }
}
