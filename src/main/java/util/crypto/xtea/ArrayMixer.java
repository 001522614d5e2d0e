package util.crypto.xtea;

public class ArrayMixer {

    public static void mix(char[] key, char[] data, int round) {
        int scaledKey = key[round % 4] * 32718;
        char data0 = data[(round + 2) % 4];
        char mixedKey = (char) ((scaledKey + data0) % 65535);
        int target = (round + 3) % 4;

        data[target] = (char) ((key[target] * 32718 + data0) / 65535);
        key[target] = mixedKey;
    }

    // Members its callers use (added from the callers).
    public static void mixStep(char[] a0, char[] a1, int a2) {
    }
    // End of the members added from the callers.
}
