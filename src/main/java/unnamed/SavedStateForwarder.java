package unnamed;

/**
 * Passes the saving of its owner's state on to the callback set as delegate.
 */
public final class SavedStateForwarder {
    public SavedStateCallback delegate;
}
