/*
 * Process-wide registry keeping one list per listener kind: lifecycle, visibility, error, untyped
 * objects, tracking, ready, event and action. The lists are public, and this class only holds
 * them, so registering, removing and notifying happen outside it. getInstance creates the single
 * registry lazily on first use.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {
    @SuppressLint("StaticFieldLeak")
    public static volatile ListenerRegistry2 instance;
    /**
     * CopyOnWriteArrayList lets a list be iterated while listeners are added or removed, at the
     * cost of copying the array on each change.
     */
    public final CopyOnWriteArrayList<Listener> lifecycleListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> objectListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<TrackingListener> trackingListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ReadyListener> readyListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ActionListener> actionListeners = new CopyOnWriteArrayList<>();

    /**
     * The first null check avoids locking once the registry exists; the second, inside the lock,
     * stops two threads that both saw null from creating two registries.
     */
    public static ListenerRegistry2 getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry2.class) {
                if (instance == null) {
                    instance = new ListenerRegistry2();
                }
            }
        }
        return instance;
    }

    public static interface ActionListener {
        public void onAction();
    }

    public static interface EventListener {
        public void onEvent(String type, String name);

        public void onEventEnd(String type, String name);
    }

    public static interface ErrorListener {
        public void onFailure();

        public void onMessage(String code);
    }

    public static interface Listener {
        public void onForeground();

        public void onBackground();
    }

    public static interface ReadyListener {
        public void onReady();
    }

    public static interface TrackingListener {
        public void onStart();

        public void onTrack(String method, String data);

        public void onStop();
    }

    public static interface VisibilityListener {
        public void onHidden();

        public void onShown();
    }
}
