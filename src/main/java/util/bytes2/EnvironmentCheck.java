package util.bytes2;

/**
 * Written from its callers in util: only the members they use.
 */
public class EnvironmentCheck {

    public static boolean getProperty(String a0) {
        return false;
    }
}
