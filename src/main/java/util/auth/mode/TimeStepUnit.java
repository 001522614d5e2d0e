package util.auth.mode;

/**
 * Written from its callers in util: only the members they use.
 */
public enum TimeStepUnit {
    HOURS, MINUTES, NONE, SECONDS;

    public Object getType() {
        return null;
    }
}
