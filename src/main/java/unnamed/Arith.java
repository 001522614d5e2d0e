/*
 * Gathers unrelated static helpers for string building, map and list handling, flag arithmetic and
 * posting a maintenance error. It also acts as a listener event, a transformer step and a
 * component creator through its interface methods. No method shares state with another; each works
 * only on its arguments.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.abt.component.AbtRegistrar;

import fr.mivaro.idn.core.errors.MaintenanceError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Arith implements ListenerEvent, Transformer.Step, ComponentCreator {

    public Arith() {
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String appendInterned(String text, StringBuilder builder, String suffix) {
        // The text is interned before appending, and the returned string is the builder's whole
        // content, including anything it held before the call.
        builder.append(text.intern());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    // Stores the finished list under its key and starts a new one holding the given entry
    public static ArrayList putAndStartList(int key, HashMap map, ArrayList list, int capacity, String entry) {
        map.put(key, list);
        ArrayList next = new ArrayList<>(capacity);
        next.add(entry);
        return next;
    }

    public static Map unmodifiableCopy(HashMap map) {
        // The map is copied first, so later changes to the passed map do not show through the
        // returned read-only view.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /** Posts the maintenance failure of a background request to the screen's state. */
    public static void postMaintenanceError(MaintenanceError error, MutableLiveData event) {
        // The error is wrapped in a Response and posted, so observers receive it on the main
        // thread rather than during this call.
        event.postValue(new Response(error));
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackListener) listener).onEvent();
    }

    public Arith(PlaybackListener.EventInfo eventInfo, boolean flag) {
    }

    public static int combineFlags(int first, int second, int third) {
        // The two extra terms only force bit 0x80 on; for example, 1, 2 and 4 give 0x87.
        return first | second | third | 0 | 0x80;
    }

    public static int addSubtract(int dividend, int divisor, int first, int second, int third) {
        // the remainder is unused, but the division still fails for a zero divisor
        int remainder = dividend % divisor;
        return first + second - third;
    }

    public static void throwNull(int first, int second, Class type) {
        throw null;
    }

    @Override
    public Object apply(Object value) {
        // The cast makes an input that is not a ResultValue fail with a ClassCastException.
        return (ResultValue) value;
    }

    @Override
    public Object create(ComponentSource source) {
        return AbtRegistrar.a(source);
    }
}
