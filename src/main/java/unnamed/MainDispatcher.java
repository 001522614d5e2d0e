package unnamed;

/**
 * Dispatcher for the main thread; its string form names the main dispatcher or its immediate variant.
 */
@SuppressWarnings("unused")
public abstract class MainDispatcher extends BaseDispatcher {

    /** Returns the immediate variant of this dispatcher; may throw UnsupportedOperationException. */
    public abstract MainDispatcher getImmediate();

    @Override
    public String toString() {
        String stringRepresentation = null;
        DefaultDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        if (this == mainDispatcher) {
            stringRepresentation = "Dispatchers.Main";
        } else {
            MainDispatcher immediateDispatcher = null;
            try {
                // If getImmediate throws, nothing matches the immediate name and the fallback name
                // below is used.
                immediateDispatcher = mainDispatcher.getImmediate();
            } catch (UnsupportedOperationException ex) {
                // no immediate variant
            }
            if (this == immediateDispatcher) {
                stringRepresentation = "Dispatchers.Main.immediate";
            }
        }
        // The fallback is the simple class name, '@' and a hex form of this object, used for any
        // dispatcher other than main or its immediate variant.
        return stringRepresentation == null ? getClass().getSimpleName() + '@' + Context2.hexAddress(this) : stringRepresentation;
    }
}
