/*
 * Pairs a priority with a Source2 and a replaceable listener that starts as a NoOpListener, so it
 * is never null after construction.
 */
package unnamed;

public final class ConfigHolder {

    public final int priority;

    public final Source2 source;

    public Listener listener;

    public ConfigHolder(int priority, final Source2 source) {
        this.listener = new NoOpListener();
        this.priority = priority;
        this.source = source;
    }
}
