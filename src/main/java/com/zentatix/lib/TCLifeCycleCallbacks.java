/*
 * Forwards process-wide foreground and background changes to the listeners held by
 * ListenerRegistry2. The constructor registers the instance with ProcessLifecycleOwner, which
 * routes ON_START to onForeground and ON_STOP to onBackground. Each handler walks the registry's
 * lifecycleListeners, calls the matching method on every non-null entry and skips null ones.
 */
package com.zentatix.lib;

import android.annotation.TargetApi;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.ListenerRegistry2;

@TargetApi(14)
public class TCLifeCycleCallbacks extends Application implements LifecycleObserver {
    enum AppState { FOREGROUND, BACKGROUND }

    static {
        AppState state = AppState.FOREGROUND;
    }

    public TCLifeCycleCallbacks() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        AppState state = AppState.FOREGROUND;
        // The registry is looked up again at each event, so listeners added later still receive
        // the next change.
        for (ListenerRegistry2.Listener listener : ListenerRegistry2.getInstance().lifecycleListeners) {
            if (listener != null) {
                listener.onForeground();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        AppState state = AppState.FOREGROUND;
        for (ListenerRegistry2.Listener listener : ListenerRegistry2.getInstance().lifecycleListeners) {
            if (listener != null) {
                listener.onBackground();
            }
        }
    }
}
