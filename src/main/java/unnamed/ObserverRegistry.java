/*
 * Holds a set of observers reached through a volatile static instance field; getObservers returns
 * a read-only view of the live set, so later changes to the set show through it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ObserverRegistry {
public static volatile ObserverRegistry instance;
public final HashSet observers = new HashSet<>();

    public final Set<RegistryListener> getObservers() {
        Set unmodifiableSet;
        synchronized (this.observers) {
            unmodifiableSet = Collections.unmodifiableSet(this.observers);
        }
        return unmodifiableSet;
    }
}
