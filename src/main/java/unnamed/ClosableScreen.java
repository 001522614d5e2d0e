package unnamed;

/**
 * A screen that its header's back button closes.
 */
public interface ClosableScreen {
    void close(boolean animated);
}
