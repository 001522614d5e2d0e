package unnamed;

/** The chapters of the screen last tracked, which the events sent from that screen report under. */
public final class TrackingState {
    private static TrackingState instance;

    public String chapter1;
    public String chapter2;

    public static synchronized TrackingState getInstance() {
        if (instance == null) {
            instance = new TrackingState();
        }
        return instance;
    }
}
