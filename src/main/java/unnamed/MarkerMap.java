package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MarkerMap {

    public interface ClickListener {
    }

    public interface DragListener {
    }

    public interface LongClickListener {
    }

    public interface WindowAdapter {
    }

    public interface WindowListener {
    }
}
