package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeySpecCompat {

    public static void applyStrongBox(Object a0, boolean a1) {
    }
}
