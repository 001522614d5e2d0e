package com.zentatix.lib;

import android.annotation.TargetApi;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.AppState;
import unnamed.ForegroundListener;
import unnamed.ListenerRegistry2;

@TargetApi(14)
class TCLifeCycleCallbacks extends Application implements ForegroundListener {
    static {
        AppState state = AppState.FOREGROUND;
    }

    /**
     * Registers with the process-wide lifecycle owner, so start and stop refer to the whole app,
     * not to a single activity.
     */
    public TCLifeCycleCallbacks() {
        ProcessLifecycleOwner.D.A.a(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        AppState state = AppState.FOREGROUND;
        // Null entries in the shared listener list are skipped rather than notified.
        for (ListenerRegistry2.Listener listener : ListenerRegistry2.getInstance().listeners) {
            if (listener != null) {
                listener.onForeground();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        AppState state = AppState.FOREGROUND;
        for (ListenerRegistry2.Listener listener : ListenerRegistry2.getInstance().listeners) {
            if (listener != null) {
                listener.onBackground();
            }
        }
    }
}
