/*
 * Maps the ordinals of nine Primitive.Kind constants to case numbers 1 through 9, in the order of
 * the blocks below, and leaves unlisted ordinals at 0. Each guarded block sets one slot and then
 * adds a constant into one of two private counters, reducing the result modulo 128. Each later
 * block reads the value an earlier block left.
 */
package util.cache;

import unnamed.Primitive;

// Ordinal lookup table for switches over Primitive.Kind.
class PrimitiveKindSwitchMap {
    /**
     * The array is sized from values(), so every ordinal has a slot. Java zero-fills it, so 0
     * means no mapped case.
     */
    static final int[] kindOrdinals = new int[Primitive.Kind.values().length];
    private static int tempValue = 1;
    private static int lastValue = 0;

    static {
        try {
            kindOrdinals[Primitive.Kind.ID.ordinal()] = 1;
            int temp = lastValue;
            // ((a | b) << 1) - (a ^ b) equals a + b, so starting from lastValue 0 this gives 123,
            // and tempValue becomes 123.
            int sum = ((temp | 0x7B) << 1) - (temp ^ 0x7B);
            tempValue = sum % 128;
            int dummy = sum % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindOrdinals[Primitive.Kind.IDG.ordinal()] = 2;
            int val = lastValue;
            int sum = ((val | 0x28) << 1) - (val ^ 0x28);
            // ((s | -1) << 1) - ~s reduces to s - 1, so with lastValue 0 the sum of 40 becomes 39.
            int next = ((sum | 0xffffffff) << 1) - ~sum;
            tempValue = next % 128;
            int mod = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindOrdinals[Primitive.Kind.DID.ordinal()] = 3;
            int flagVal = lastValue;
            int sum = (flagVal & 0x53) + (flagVal | 0x53);
            tempValue = sum % 128;
            int modVal = sum % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindOrdinals[Primitive.Kind.NID.ordinal()] = 4;
            int tmp = tempValue;
            int low = tmp & 0x7D;
            // This expression also works out to tmp + 0x7D. With tmp at 83, left by the DID block,
            // it gives 208, and 208 % 128 leaves lastValue at 80.
            int sum = ((tmp ^ 0x7D | low) << 1) - ~-((tmp | 0x7D) & ~low) - 1;
            lastValue = sum % 128;
            int mod = sum % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindOrdinals[Primitive.Kind.SD.ordinal()] = 5;
            int t = tempValue;
            int low = t & 0x1D;
            int high = -(-(t ^ 0x1D | low));
            int sum = (low & high) + (high | low);
            lastValue = sum % 128;
            int mod = sum % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindOrdinals[Primitive.Kind.MD.ordinal()] = 6;
            int x = lastValue;
            int diff = x & ~0x53 | ~x & 0x53;
            int carry = -(-((0x53 & x) << 1));
            // diff and carry split x + 0x53 into its XOR part and its carry part, and this line
            // adds them back together, giving x + 83.
            int sum = (diff ^ carry) + ((carry & diff) << 1);
            tempValue = sum % 128;
            int mod = sum % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindOrdinals[Primitive.Kind.IMD.ordinal()] = 7;
            int val = tempValue;
            int sum = ((val | 0x37) << 1) - (val ^ 0x37);
            lastValue = sum % 128;
            int mod = sum % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindOrdinals[Primitive.Kind.E0.ordinal()] = 8;
            int op = lastValue;
            int sum = (op & 4) + (op | 4);
            int next = ((sum | 0xffffffff) << 1) - ~sum;
            tempValue = next % 128;
            int mod = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindOrdinals[Primitive.Kind.E1.ordinal()] = 9;
            int n = tempValue;
            int sum = ((n | 0x73) << 1) - (n ^ 0x73);
            lastValue = sum % 128;
            int mod = sum % 2;
        } catch (NoSuchFieldError e) {
        }
        int t = lastValue;
        int low = t & 0x2B;
        int high = t | 0x2B;
        int sum = (low ^ high) + ((high & low) << 1);
        tempValue = sum % 128;
        int mod = sum % 2;
    }
}
