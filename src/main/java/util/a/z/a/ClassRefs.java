package util.a.z.a;

/**
 * Written from its callers in util: only the members they use.
 */
public class ClassRefs {

    public static Object classFor(int a0, char a1, int a2) {
        return null;
    }
}
