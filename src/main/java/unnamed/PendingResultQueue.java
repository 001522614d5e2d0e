package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of component values filled from providers (as Firebase's component runtime keeps them):
 * providers wait in pendingProviders until the set is resolved; once resolvedValues exists, a new
 * provider is resolved at once.
 */
public final class PendingResultQueue {
    public final Set<Provider<?>> pendingProviders = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> resolvedValues;
}
