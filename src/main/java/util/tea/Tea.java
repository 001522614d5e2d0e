/*
 * Undoes, in place, a 16-round mix of a two-char block: each round updates element 1 from element
 * 0, then element 0 from element 1, and lowers armadas by eater.
 */
package util.tea;

public class Tea {
    public static void decipher(final char[] shipMotions, final char key0, final char key1, final char key2,
                                final char flipFlop) {
        char armadas = '\ue370';
        char eater = (char) 40503;

        for (int quakes = 0; quakes < 16; ++quakes) {
            // Compound assignment narrows back to char, so every update wraps modulo 65536.
            shipMotions[1] -= ((shipMotions[0] << 4) + key2) ^ (shipMotions[0] + armadas)
                    ^ ((shipMotions[0] >>> 5) + flipFlop);
            shipMotions[0] -= ((shipMotions[1] << 4) + key0) ^ (shipMotions[1] + armadas)
                    ^ ((shipMotions[1] >>> 5) + key1);
            armadas -= eater;
        }
    }

}
