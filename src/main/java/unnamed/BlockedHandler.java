package unnamed;

/**
 * Told when, after too many failed scans, the user chooses to type the document's data by hand.
 */
public interface BlockedHandler {
    void onManualEntryChosen();
}
