package unnamed;

/** Something whose state is set by number, from a task posted to it. */
public interface StateTarget {
    void setState(int state);
}
