package unnamed;

/** Something a tap brings back to its first state. */
public interface TapController {
    void reset();
}
