package util.auth.sdk.buffer;

/**
 * Written from its callers in util: only the members they use.
 */
public class EntityClient {

    public EntityClient() {}

    public Object fetch(Object a0, int a1) {
        return null;
    }
}
