package util.sdk.core.serialization;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ProfileList {

    Object get(int a0);

    int size();
}
