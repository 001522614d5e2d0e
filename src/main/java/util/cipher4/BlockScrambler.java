package util.cipher4;

public class BlockScrambler {
    public static void scramble(char[] block, char mask, char separator, char dummySeparator, char dummyMask) {
        char sum = '\uE370';

        for (byte i = 0; i < 16; ++i) {
            char v1 = block[1];
            char v0 = block[0];
            char y = (char) (v1 - ((v0 + sum) ^ (v0 << 4) + dummySeparator ^ (v0 >>> 5) + dummyMask));
            block[1] = y;
            v0 = (char) (v0 - ((y + sum) ^ (y << 4) + mask ^ (y >>> 5) + separator));
            block[0] = v0;
            sum = (char) (sum - 40503);
        }

    }

    // Members its callers use (added from the callers).
    public static void decryptBlock(char[] a0, char a1, char a2, char a3, char a4) {
    }
    // End of the members added from the callers.
}
