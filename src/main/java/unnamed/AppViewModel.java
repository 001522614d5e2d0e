package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * The app-wide state: connectivity, and the lock events the app reacts to.
 */
public final class AppViewModel {
    /** True when the app must be locked. */
    public final MutableLiveData<Boolean> navigationEvents = new MutableLiveData<>();
    public final State state;

    public AppViewModel(Context context) {
        this.state = new State(new Connectivity(context));
    }

    public final void lockApp(boolean locked) {
        navigationEvents.setValue(locked);
    }

    public static final class State {
        public final Connectivity connectivity;

        public State(Connectivity connectivity) {
            this.connectivity = connectivity;
        }
    }

    public static final class Connectivity {
        public final Context context;

        public Connectivity(Context context) {
            this.context = context;
        }

        public final boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        }
    }
}
