/*
 * Wraps a delegate loader created in the constructor: fetch calls load with a null stream, and
 * load rejects a null context, passes the int to ResourceValidator.validate, then forwards to the
 * delegate. Around these calls each method advances the static counters counter, offset, index and
 * state with add-and-mask arithmetic reduced modulo 128, and the parity of several results decides
 * whether the method throws. Because the counters are static, every instance and thread shares
 * them, so the outcome of one call depends on all earlier calls.
 */
package util.buffer;

import android.content.Context;

import java.io.InputStream;

import util.math.Arith;
import util.math.BitOps;
import unnamed.IntMath;
import util.lib.core.appcheck.ResourceValidator;

public final class ResourceLoader {
    // Rolling counters; the parity of each update guards the throw branches below.
    private static int counter = 1;
    private static char marker = 2;
    private static char[] versionChars = {'1', '.', '2', '0'};
    private static int offset;
    private static int index;
    private static int state;
    private final String label = null;
    /**
     * Delegate created by init during construction; load forwards its three arguments here.
     */
    private util.lib.core.appcheck.ResourceLoader loader;

    public ResourceLoader() {
        init();
    }

    /**
     * A parity check on offset + 109 can throw null first; then a null context raises
     * ServiceException 103, the int goes to ResourceValidator.validate, and the delegate runs. Its
     * result is returned only if the closing parity check passes, otherwise the method throws
     * after the delegate has already run.
     */
    public Object load(Context context, int i, InputStream inputStream) {
        int sum = state + 112;
        // OR with all ones gives -1, shifted to -2, and subtracting ~sum adds sum + 1, so step is
        // sum - 1, that is state + 111.
        int step = ((sum | 0xffffffff) << 1) - ~sum;
        int idx = step % 128;
        index = idx;
        int parity = step % 2;
        // (x | k) * 2 - (x ^ k) equals x + k, so mixed is idx + 85; the same identity recurs in
        // most steps below.
        int mixed = ((idx | 0x55) << 1) - (idx ^ 0x55);
        state = mixed % 128;
        int mixed2 = Arith.mix(mixed, 2, idx, 60, 1);
        int st = mixed2 % 128;
        state = st;
        int parity2 = mixed2 % 2;
        int off = offset + 110 - 1;
        counter = off % 128;
        int offParity = off % 2;
        boolean fail;
        if (offParity == 0) {
            int and = st & 0xb;
            int left = ((st ^ 0xb | and) << 1) - ~-(~and & (st | 0xb)) - 1;
            int idx2 = left % 128;
            index = idx2;
            int parity3 = left % 2;
            int sum2 = (idx2 & 0x5f) + (idx2 | 0x5f);
            state = sum2 % 128;
            fail = sum2 % 2 != 0;
        } else {
            idx += 12;
            int dec = idx - 1;
            int st2 = dec % 128;
            state = st2;
            int parity3 = dec % 2;
            int and = st2 & 0x55;
            int or = st2 ^ 0x55 | and;
            int sum2 = ((and | or) << 1) - (and ^ or);
            int mixed3 = Arith.mix(sum2, 2, index = sum2 % 128, 92, 1);
            state = mixed3 % 128;
            int parity4 = mixed3 % 2;
            fail = false;
        }
        if (fail) {
            throw null;
        }
        // Reached only after the counter steps above, so a rejected null context still leaves
        // state and index changed.
        if (context == null) {
            int st3 = state;
            int and = st3 & 0xd;
            int or = -(-(st3 ^ 0xd | and));
            int sum3 = (and & or) + (or | and);
            index = sum3 % 128;
            int parity5 = sum3 % 2;
            throw new ServiceException(103, null);
        }
        int idx3 = index;
        int left = (idx3 ^ 0x37 | idx3 & 0x37) << 1;
        int right = -(~idx3 & 0x37 | idx3 & ~0x37);
        int sum3 = ((left | right) << 1) - (right ^ left);
        state = sum3 % 128;
        int parity5 = sum3 % 2;
        // If validation throws, the delegate call below never happens; the stream is handed on as
        // the same reference.
        ResourceValidator.validate(i);
        Object load = this.loader.load(context, i, inputStream);
        int st4 = state;
        int and = st4 & 0x4f;
        int or = -(-(st4 ^ 0x4f | and));
        int sum4 = (and ^ or) + ((or & and) << 1);
        int idx4 = sum4 % 128;
        index = idx4;
        int mixed4 = Arith.mix(sum4, 2, idx4, 122, 1);
        state = mixed4 % 128;
        int parity6 = mixed4 % 2;
        int count = counter;
        int combined = BitOps.combine((count | 0xc) << 1, count ^ 0xc, 0, 1);
        offset = combined % 128;
        if (combined % 2 != 0) {
            int sum5 = (idx4 ^ 0x1f) + ((idx4 & 0x1f) << 1);
            int st5 = sum5 % 128;
            state = st5;
            int parity7 = sum5 % 2;
            int and2 = st5 & 0x1f;
            int sum6 = ((st5 | 0x1f) & ~and2) - ~-(-(and2 << 1)) - 1;
            index = sum6 % 128;
            int parity8 = sum6 % 2;
        } else {
            int left2 = (idx4 ^ 0x13 | idx4 & 0x13) << 1;
            int right2 = -(~idx4 & 0x13 | idx4 & ~0x13);
            int sum5 = ((left2 | right2) << 1) - (right2 ^ left2);
            state = sum5 % 128;
            int parity7 = sum5 % 2;
        }
        int idx5 = index;
        int and3 = idx5 & 0x7b;
        int or3 = idx5 | 0x7b;
        // and3 ^ or3 plus twice and3 is idx5 + 123; since 123 is odd, the value is returned only
        // when index is even here, for example index 4 gives 127 and returns.
        int sum7 = (and3 ^ or3) + ((or3 & and3) << 1);
        state = sum7 % 128;
        if (sum7 % 2 != 0) {
            return load;
        }
        throw null;
    }

    /**
     * Creates the delegate and advances the counters, throwing null if the final sum is odd. From
     * the class-load values (index 0, state 121, offset 0), state becomes 103, counter 113 sends
     * control to the odd branch, state ends at 57 and the final sum is 57 + 69 = 126, so the first
     * construction returns normally.
     */
    private void init() {
        int idx = index;
        int sum = ((idx | 0x67) << 1) - (idx ^ 0x67);
        int st = sum % 128;
        state = st;
        int parity = sum % 2;
        int sum2 = st + 118 + 0 - 1;
        index = sum2 % 128;
        int parity2 = sum2 % 2;
        int sum3 = (st ^ 0x19) + ((st & 0x19) << 1);
        index = sum3 % 128;
        int parity3 = sum3 % 2;
        this.loader = new util.lib.core.appcheck.ResourceLoader();
        int st2 = state;
        int sum4 = (st2 ^ 0x5f) + ((st2 & 0x5f) << 1);
        index = sum4 % 128;
        int parity4 = sum4 % 2;
        int and = st2 & 0x37;
        int or = -(-(st2 ^ 0x37 | and));
        int sum5 = ((and | or) << 1) - (and ^ or);
        int idx2 = sum5 % 128;
        index = idx2;
        int parity5 = sum5 % 2;
        int off = offset;
        int left = (off ^ 0x71 | off & 0x71) << 1;
        int right = -(~off & 0x71 | off & ~0x71);
        int sum6 = (left ^ right) + ((right & left) << 1);
        counter = sum6 % 128;
        int next;
        if (sum6 % 2 == 0) {
            int and2 = st2 & 0x6b;
            int sum7 = and2 + (st2 ^ 0x6b | and2);
            int idx3 = index = sum7 % 128;
            int parity6 = sum7 % 2;
            next = idx3 + 59 - 1 + 0 - 1;
        } else {
            next = (idx2 & 0x1b) + (idx2 | 0x1b);
        }
        state = next % 128;
        int parity7 = next % 2;
        int st3 = state;
        int and3 = st3 & 0x45;
        int or3 = st3 ^ 0x45 | and3;
        int sum8 = (and3 & or3) + (or3 | and3);
        index = sum8 % 128;
        if (sum8 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Calls load with a null stream and returns its result. The counters pick a route: route 60
     * calls load and then throws null, discarding the result; routes 109 and 73 call load once and
     * return its value unless the final check divides by zero.
     */
    public Object fetch(Context context, int i) {
        int st = state;
        int and = st & 0x77;
        int left = (st ^ 0x77 | and) << 1;
        int right = -((st | 0x77) & ~and);
        int sum = ((left | right) << 1) - (right ^ left);
        int idx = sum % 128;
        index = idx;
        int parity = sum % 2;
        int flipped = idx & ~0x77 | ~idx & 0x77;
        int carry = -(-((idx & 0x77) << 1));
        int sum2 = (flipped & carry) + (carry | flipped);
        int st2 = sum2 % 128;
        state = st2;
        int parity2 = sum2 % 2;
        int sum3 = ((st2 | 0x61) << 1) - (st2 ^ 0x61);
        int idx2 = sum3 % 128;
        index = idx2;
        boolean direct;
        if (sum3 % 2 == 0) {
            int off = offset;
            int and2 = off & 0x51;
            int or2 = off ^ 0x51 | and2;
            int sum4 = ((and2 | or2) << 1) - (or2 ^ and2);
            counter = sum4 % 128;
            direct = sum4 % 2 == 0;
        } else {
            int off = offset;
            int sum4 = (off ^ 0x39) + ((off & 0x39) << 1);
            // Java masks an int shift distance to its low five bits, so >>> 6701 shifts by 13.
            counter = sum4 >>> 6701;
            // (sum4 & ~1) + (sum4 | ~1) equals sum4 - 2 for odd and even sum4 alike, so direct
            // holds only when sum4 is 2.
            direct = (sum4 & ~1) + (sum4 | 0xfffffffe) == 0;
        }
        int route;
        if (direct) {
            int sum5 = (idx2 ^ 0x67) - ~-(-((idx2 & 0x67) << 1)) - 1;
            int st3 = sum5 % 128;
            state = st3;
            int parity3 = sum5 % 2;
            int sum6 = (st3 & 0x6d) + (st3 | 0x6d);
            index = sum6 % 128;
            // An even sum6 (st3 + 109) selects 60 and an odd one 109; for example st3 4 gives 113,
            // odd, so route 109.
            route = (sum6 % 2 != 0 ? 0 : 1) != 0 ? 60 : 109;
            int folded = IntMath.fold(st3, 105, 1, 1);
            index = folded % 128;
            int parity4 = folded % 2;
        } else {
            int sum5 = (idx2 & 0x15) + (idx2 | 0x15);
            int st3 = sum5 % 128;
            state = st3;
            int parity3 = sum5 % 2;
            int sum6 = (st3 ^ 0x48) + ((st3 & 0x48) << 1) - 1;
            int idx3 = sum6 % 128;
            index = idx3;
            int parity4 = sum6 % 2;
            int and3 = idx3 & 7;
            int sum7 = ((idx3 | 7) & ~and3) - ~-(-(and3 << 1)) - 1;
            state = sum7 % 128;
            int parity5 = sum7 % 2;
            route = 73;
        }
        if (route == 60) {
            load(context, i, null);
            throw null;
        }
        // Both calls in fetch pass a null stream, so the delegate never receives an InputStream
        // from this path.
        Object load = load(context, i, null);
        int idx4 = index;
        int and4 = idx4 & 0x2f;
        int or4 = idx4 ^ 0x2f | and4;
        int sum8 = (and4 ^ or4) + ((and4 & or4) << 1);
        int st4 = sum8 % 128;
        state = st4;
        int parity6 = sum8 % 2;
        int sum9 = counter + 91;
        offset = sum9 % 128;
        if (sum9 % 2 != 0) {
            int sum10 = (idx4 & 0x57) + (idx4 | 0x57);
            int st5 = sum10 % 128;
            state = st5;
            int parity7 = sum10 % 2;
            int and5 = st5 & 0x5d;
            int left2 = (st5 ^ 0x5d | and5) << 1;
            int right2 = -((st5 | 0x5d) & ~and5);
            int sum11 = (left2 ^ right2) + ((right2 & left2) << 1);
            index = sum11 % 128;
            int parity8 = sum11 % 2;
        } else {
            int sum10 = (st4 & 0x33) + (st4 | 0x33);
            index = sum10 % 128;
            int parity7 = sum10 % 2;
        }
        int st6 = state;
        int sum12 = ((st6 | 0x1b) << 1) - (st6 ^ 0x1b);
        index = sum12 % 128;
        // sum12 is state + 27, so an even state here ends in ArithmeticException from the division
        // by zero instead of a return.
        if (sum12 % 2 != 0) {
            int trap = 98 / 0;
        }
        return load;
    }

    static {
        // Runs at class load after the field initializers; state is set to 1, then overwritten
        // with 0 ^ 0x79 plus zero, which is 121.
        state = 1;
        int sum = (0 ^ 0x79) + ((0 & 0x79) << 1);
        state = sum % 128;
        int parity = sum % 2;
    }

}
