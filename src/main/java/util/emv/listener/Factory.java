/*
 * Builds the three Validator implementations. Only NestedValidator receives the MpmComponents held
 * here; ResultValidator and RangeValidator are created with no arguments and read their bounds
 * from ErrorArgs. Each create method also rewrites one of two static counters shared by every
 * Factory instance.
 */
package util.emv.listener;

import util.emv.merchant.MpmComponents;

public class Factory {
    private static int counter = 1;
    private static int state;

    /**
     * Set once in the constructor and handed to every NestedValidator this factory creates.
     */
    private final MpmComponents source;

    public Factory(MpmComponents source) {
        this.source = source;
    }

    public NestedValidator createNestedValidator() {
        NestedValidator v = new NestedValidator(source);
        int x = counter;
        int b = x & 0x4D;
        int c = b - ~(x ^ 0x4D | b) - 1;
        state = c % 128;
        int rem = c % 2;
        return v;
    }

    public ResultValidator createResultValidator() {
        ResultValidator v = new ResultValidator();
        int x = counter;
        int a = x & ~0x3F | ~x & 0x3F;
        int b = (x & 0x3F) << 1;
        int c = (a & b) + (b | a);
        state = c % 128;
        if (c % 2 == 0) {
            return v;
        }
        throw new NullPointerException();
    }

    public RangeValidator createRangeValidator() {
        RangeValidator v = new RangeValidator();
        int x = state;
        int b = (x ^ 0x3D | x & 0x3D) << 1;
        int c = -(~x & 0x3D | x & ~0x3D);
        int d = (b ^ c) + ((c & b) << 1);
        counter = d % 128;
        int rem = d % 2;
        return v;
    }
}
