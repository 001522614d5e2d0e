package unnamed;

/**
 * The home page's scroll-depth analytics: how far its content can scroll, and which depths were
 * already reported.
 */
public final class HomeScrollTracker {
    public int scrollRange;
    public boolean halfwayTracked;
    public boolean endTracked;
}
