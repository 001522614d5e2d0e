package util.vault;

public interface StoreMarker {

    // Members its callers use (added from the callers).
    unnamed.Secret load(String a0);
    // End of the members added from the callers.
}
