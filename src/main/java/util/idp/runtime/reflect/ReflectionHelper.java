package util.idp.runtime.reflect;

/**
 * Written from its callers in util: only the members they use.
 */
public class ReflectionHelper {

    public static Object resolveClass(int a0, char a1, int a2) {
        return null;
    }
}
