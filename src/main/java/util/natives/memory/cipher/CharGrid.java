package util.natives.memory.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class CharGrid {

    public static int columnOf(char a0, char a1) {
        return 0;
    }

    public static int lookup(int a0, int a1, char a2) {
        return 0;
    }

    public static int mirror(int a0, char a1) {
        return 0;
    }

    public static int rowOf(char a0, char a1) {
        return 0;
    }
}
