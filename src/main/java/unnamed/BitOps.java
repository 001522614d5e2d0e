/*
 * Static helpers with unrelated jobs: building a provider for an indexed source, joining text,
 * filling collections, merging load errors, posting an unknown error and a plain subtraction. The
 * instance side, used as a ListenerRegistry event, only forwards create to an AnalyticsCallback.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;

import util.app.core.errors.LoadException;

public final class BitOps implements ListenerRegistry.Event {
    public static LazyValue indexedProvider(ComponentSource source, int index) {
        return Providers.of(new ComponentSource.Indexed<>(source, index));
    }

    public static String appendIntAndText(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Adds item to list and maps key to value, then returns a new empty list sized by capacity;
     * the returned list is not the one passed in.
     */
    public static ArrayList appendPathToUrl(ArrayList list, String item, int key, HashMap map, ArrayList value, int capacity) {
        list.add(item);
        map.put(key, value);
        return new ArrayList<>(capacity);
    }

    public static LoadException combine(LoadException errorA, LoadException errorB, LoadException errorC) {
        // The result starts from errorA.copy(), then errorB and then errorC are added in that
        // order.
        return errorA.copy().add(errorB).add(errorC);
    }

    /** Posts the unknown failure of a background request to the screen's state. */
    public static void postUnknownError(fr.mivaro.idn.core.errors.UnknownError error, MutableLiveData event) {
        event.postValue(new Response(error));
    }

    @Override
    public void create(Object listener) {
        ((AnalyticsCallback) listener).notifyEvent();
    }

    /**
     * All three arguments are ignored.
     */
    public BitOps(AnalyticsCallback.Info info, int first, int second) {}

    public static int bankAccount(int units, int feeLess, int fees, int tax) {
        // Subtracts each amount from units in turn, e.g. 100 - 10 - 5 - 3 = 82.
        return units - feeLess - fees - tax;
    }
}
