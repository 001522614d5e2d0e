/*
 * Bundles several unrelated roles into one class, and each role depends on delegate holding a
 * different type set at construction. The roles are an array of loaders combined by taking
 * minimums and fanning out calls, an EAN-13 writer used to produce UPC-A codes, a parcelable
 * request sent over a binder, a Reed-Solomon decoder over a Galois field, an array of seven
 * weekday labels, or a string. The public methods other than toString cast delegate without
 * checking kind, so calling one that does not match the stored delegate throws ClassCastException.
 * Decoding uses two instances: the outer one splits raw bytes into codewords, and the inner one,
 * whose delegate is the field, corrects them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class MultiplexHelper implements com.google.android.exoplayer2.source.q, RemoteCall, BarcodeWriter, DayOfWeekFormatter {
    /**
     * Only toString branches on this value, and kind 8 prints the delegate string in angle
     * brackets.
     */
    public final int kind;
    /**
     * The runtime type depends on the role: a loader array, Ean13BarcodeWriter, ServiceRequest,
     * inner MultiplexHelper, GaloisField, a seven-element CharSequence array, or String.
     */
    public final Object delegate;

    public MultiplexHelper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiplexHelper(int kind) {
        this.kind = kind;
        // Any kind other than 6 builds the Reed-Solomon pair, an inner helper of kind 4 holding
        // the default field, whose correctErrors the outer decodeBytes calls.
        if (kind != 6) {
            delegate = new MultiplexHelper(4, GaloisField.DEFAULT_FIELD);
        } else {
            delegate = new Ean13BarcodeWriter();
        }
    }

    @Override
    public final long a() {
        // Long.MAX_VALUE serves as a sentinel and loader values of MIN_VALUE are skipped, e.g.
        // 500, MIN_VALUE and 300 give 300. If every value is MIN_VALUE or the array is empty, the
        // result is MIN_VALUE.
        long min = Long.MAX_VALUE;
        for (com.google.android.exoplayer2.source.q loader : (com.google.android.exoplayer2.source.q[]) delegate) {
            long position = loader.a();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final boolean b(long j) {
        // Repeats passes until one makes no progress; e.g. with j 400 and loaders at 300, 500 and
        // MIN_VALUE, only the first is called.
        long next;
        boolean madeProgress = false;
        boolean progressed;
        do {
            next = a();
            // Stops once no loader reports a value other than MIN_VALUE, returning the progress
            // made by earlier passes.
            if (next == Long.MIN_VALUE) {
                return madeProgress;
            }
            com.google.android.exoplayer2.source.q[] loaders = (com.google.android.exoplayer2.source.q[]) delegate;
            progressed = false;
            for (com.google.android.exoplayer2.source.q loader : loaders) {
                long position = loader.a();
                boolean shouldLoad = true;
                // A loader is called when its value equals the current minimum, or when that value
                // is neither MIN_VALUE nor greater than j.
                if (position != next) {
                    if (position == Long.MIN_VALUE) {
                        shouldLoad = false;
                    } else if (position > j) {
                        shouldLoad = false;
                    }
                }
                if (shouldLoad) {
                    // Progress is reset each pass, so the loop ends after the first pass in which
                    // no called loader returns true.
                    progressed |= loader.b(j);
                }
            }
            madeProgress |= progressed;
        } while (progressed);
        return madeProgress;
    }

    @Override
    public final boolean c() {
        // Returns true at the first loader that returns true, and an empty array gives false.
        for (com.google.android.exoplayer2.source.q loader : (com.google.android.exoplayer2.source.q[]) this.delegate) {
            if (loader.c()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long d() {
        // Applies the same minimum rule as a() to each loader's d() value.
        long j = Long.MAX_VALUE;
        for (com.google.android.exoplayer2.source.q loader : (com.google.android.exoplayer2.source.q[]) delegate) {
            long position = loader.d();
            if (position != Long.MIN_VALUE) {
                j = Math.min(j, position);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    @Override
    public final void e(long j) {
        // Passes j unchanged to every loader, in array order.
        for (com.google.android.exoplayer2.source.q loader : (com.google.android.exoplayer2.source.q[]) this.delegate) {
            loader.e(j);
        }
    }

    @Override
    public final BarcodeMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height) {
        // UPC-A is written as EAN-13 with a leading 0, so 12 digits become 13 digits starting with
        // 0. Any other format is rejected.
        if (barcodeFormat == BarcodeFormat.UPC_A) {
            return ((Ean13BarcodeWriter) this.delegate).encode("0".concat(String.valueOf(str)), BarcodeFormat.EAN_13, width, height);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a.e client, TaskCompletion completion) {
        try {
            // The parcel starts with the proxy's interface token, then holds 0 for a null request,
            // or 1 followed by the request's own fields.
            Parcelable request = (ServiceRequest) this.delegate;
            RemoteClient remoteClient = (ServiceClient) client;
            com.google.android.gms.common.api.a<ServiceOptions> api = ServiceApi.API;
            BinderProxy proxy = (ServiceProxy) remoteClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int flag = ParcelCompat.flag;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 is sent with flag 1 (IBinder.FLAG_ONEWAY), so no reply parcel
                // is passed. The finally block recycles the parcel even if transact throws.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // Completion gets a null result only after transact returns.
            completion.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged; the return value only exists so
            // the call site can use throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parity 0 treats all dataCount + ecCount bytes from offset as one block, while parity 1 or 2
     * takes only the even or odd positions and halves the codeword and EC counts. E.g. total 10
     * with parity 2 puts k = 1, 3, 5, 7, 9 into codewords[0..4].
     */
    public final void decodeBytes(byte[] bytes, int offset, int dataCount, int ecCount, int parity) throws ChecksumException {
        int total = dataCount + ecCount;
        int[] codewords = new int[(total / (parity == 0 ? 1 : 2))];
        for (int k = 0; k < total; k++) {
            if (parity == 0 || (k % 2) == parity - 1) {
                // The mask turns the signed byte into 0..255.
                codewords[k / (parity == 0 ? 1 : 2)] = bytes[k + offset] & 255;
            }
        }
        try {
            ((MultiplexHelper) this.delegate).correctErrors(ecCount / (parity == 0 ? 1 : 2), codewords);
            // Only data positions are written back, so corrected EC codewords are dropped.
            for (int k = 0; k < dataCount; k++) {
                if (parity == 0 || (k % 2) == parity - 1) {
                    bytes[k + offset] = (byte) codewords[k / (parity == 0 ? 1 : 2)];
                }
            }
        } catch (ReedSolomonException unused) {
            // A failed correction surfaces to callers as ChecksumException.
            throw ChecksumException.a();
        }
    }

    /**
     * Reed-Solomon decoding over the field held in delegate: syndromes first, then the extended
     * Euclidean algorithm for the error locator and evaluator, then Chien search and Forney's
     * formula, correcting codewords in place.
     */
    public final void correctErrors(int ecCount, int[] codewords) throws ReedSolomonException {
        GaloisField field = (GaloisField) this.delegate;
        GaloisPolynomial received = new GaloisPolynomial(field, codewords);
        int[] syndromes = new int[ecCount];
        boolean noError = true;
        // Syndrome k is the received polynomial evaluated at expTable[k + generatorBase], stored
        // in reverse order. If all syndromes are zero, codewords are left untouched.
        for (int k = 0; k < ecCount; k++) {
            int base = field.generatorBase;
            int value = received.evaluateAt(field.expTable[k + base]);
            syndromes[(ecCount - 1) - k] = value;
            if (value != 0) {
                noError = false;
            }
        }
        if (!noError) {
            GaloisPolynomial remainder = new GaloisPolynomial(field, syndromes);
            // The Euclidean algorithm starts from x^ecCount and the syndrome polynomial, and t
            // tracks the multiplier that becomes the error locator. The swap makes the
            // higher-degree polynomial the dividend.
            GaloisPolynomial lastRemainder = field.buildMonomial(ecCount, 1);
            GaloisPolynomial lastT = field.zero;
            GaloisPolynomial t = field.one;
            if (lastRemainder.coefficients.length - 1 < remainder.coefficients.length - 1) {
                GaloisPolynomial swap = lastRemainder;
                lastRemainder = remainder;
                remainder = swap;
            }
            // Euclidean algorithm until the remainder degree drops below half the EC count
            while (remainder.coefficients.length - 1 >= ecCount / 2) {
                // A zero divisor before the degree target is reached cannot be divided by and is
                // reported as ReedSolomonException.
                if (!remainder.isZero()) {
                    int[] divisorCoefficients = remainder.coefficients;
                    int leadingInverse = field.inverse(remainder.getCoefficient(divisorCoefficients.length - 1));
                    GaloisPolynomial quotient = field.zero;
                    int[] dividendCoefficients;
                    // Long division: each step cancels the dividend's leading term using
                    // leadingInverse and adds the matching monomial to the quotient.
                    while (true) {
                        dividendCoefficients = lastRemainder.coefficients;
                        if (dividendCoefficients.length - 1 < divisorCoefficients.length - 1 || lastRemainder.isZero()) {
                            break;
                        }
                        int degreeDiff = (dividendCoefficients.length - 1) - (divisorCoefficients.length - 1);
                        int scale = field.multiply(lastRemainder.getCoefficient(dividendCoefficients.length - 1), leadingInverse);
                        quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                        lastRemainder = lastRemainder.addOrSubtract(remainder.multiplyByMonomial(degreeDiff, scale));
                    }
                    // The next multiplier is quotient * t + lastT, using the same addOrSubtract
                    // operation for the addition.
                    GaloisPolynomial nextT = quotient.times(t).addOrSubtract(lastT);
                    // After division the remainder must have a lower degree than the divisor;
                    // otherwise the state is inconsistent.
                    if (dividendCoefficients.length - 1 >= divisorCoefficients.length - 1) {
                        throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                    }
                    GaloisPolynomial swap = lastRemainder;
                    lastRemainder = remainder;
                    remainder = swap;
                    lastT = t;
                    t = nextT;
                } else {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
            }
            // Sigma and omega are scaled so the locator's constant term becomes 1, which cannot be
            // done when that term is zero.
            int constant = t.getCoefficient(0);
            if (constant != 0) {
                int inverse = field.inverse(constant);
                GaloisPolynomial sigma = t.scale(inverse);
                GaloisPolynomial omega = remainder.scale(inverse);
                // The locator's degree gives the number of errors.
                int errorCount = sigma.coefficients.length - 1;
                int[] locations;
                // For a single error, the location is read straight from coefficient 1 and no
                // search is needed.
                if (errorCount == 1) {
                    locations = new int[]{sigma.getCoefficient(1)};
                } else {
                    locations = new int[errorCount];
                    int found = 0;
                    // Tries each nonzero field element k and records inverse(k) for every root.
                    // Finding fewer roots than the degree means the errors cannot be located.
                    for (int k = 1; k < field.size && found < errorCount; k++) {
                        if (sigma.evaluateAt(k) == 0) {
                            locations[found] = field.inverse(k);
                            found++;
                        }
                    }
                    if (found != errorCount) {
                        throw new ReedSolomonException("Error locator degree does not match number of roots");
                    }
                }
                int length = locations.length;
                int[] magnitudes = new int[length];
                // Forney's formula: each magnitude is omega(Xi^-1) divided by the product of (1 +
                // Xj*Xi^-1) over the other locations, multiplied by Xi^-1 when generatorBase is
                // nonzero.
                for (int k = 0; k < length; k++) {
                    int xiInverse = field.inverse(locations[k]);
                    int denominator = 1;
                    for (int m = 0; m < length; m++) {
                        if (k != m) {
                            int term = field.multiply(locations[m], xiInverse);
                            // Flipping the low bit adds 1 in this field, e.g. term 6 gives 7 and
                            // term 5 gives 4.
                            denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & -2);
                        }
                    }
                    magnitudes[k] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
                    if (field.generatorBase != 0) {
                        magnitudes[k] = field.multiply(magnitudes[k], xiInverse);
                    }
                }
                for (int k = 0; k < locations.length; k++) {
                    int last = codewords.length - 1;
                    int location = locations[k];
                    // Zero has no logarithm, so it cannot name a position.
                    if (location == 0) {
                        field.getClass();
                        throw new IllegalArgumentException();
                    }
                    // The log counts back from the last codeword, e.g. 10 codewords and log 3 give
                    // index 6; a negative index lies outside the block.
                    int position = last - field.logTable[location];
                    if (position >= 0) {
                        // XOR with the magnitude removes the error from that codeword.
                        codewords[position] = codewords[position] ^ magnitudes[k];
                    } else {
                        throw new ReedSolomonException("Bad error location");
                    }
                }
                return;
            }
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
    }

    /**
     * Weekday label role: exactly seven labels, read by weekday value minus one.
     */
    public MultiplexHelper(CharSequence[] labels) {
        this.kind = 7;
        if (labels == null) {
            throw new IllegalArgumentException("Cannot be null");
        } else if (labels.length == 7) {
            this.delegate = labels;
        } else {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
    }

    @Override
    public final CharSequence getLabel(Weekday day) {
        // A weekday value of 1 reads labels[0] and a value of 7 reads labels[6].
        return ((CharSequence[]) this.delegate)[day.getValue() - 1];
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                // Kind 8 wraps the delegate string in angle brackets, e.g. "abc" prints as <abc>.
                return "<" + ((String) delegate) + ">";
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged and the method
        // never returns normally.
        throw (T) thrown;
    }
}
