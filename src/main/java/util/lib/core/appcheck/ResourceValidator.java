package util.lib.core.appcheck;

/**
 * Written from its callers in util: only the members they use.
 */
public class ResourceValidator {

    public static void validate(int a0) {
    }
}
