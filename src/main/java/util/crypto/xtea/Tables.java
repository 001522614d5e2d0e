package util.crypto.xtea;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Tables {

    public static class KeyWrap {
        public static int[][] sboxes;
    }
}
