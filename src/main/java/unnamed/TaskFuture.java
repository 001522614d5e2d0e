package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TaskFuture {

    public interface Completer {
        Object owner = null;
    
        Object fail(Exception a0);
    }

    public interface Listener {
    }
}
