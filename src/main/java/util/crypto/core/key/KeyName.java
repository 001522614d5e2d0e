/*
 * Abstract value type that names a key by a label, a numeric code and a variant, plus an enabled
 * flag the constructor derives from the code. equals and hashCode both work from these four fields
 * and read them through the getters. Every getter, equals and hashCode also update two static
 * counters shared by all instances, so a call on any KeyName changes the values the next call
 * sees.
 */
package util.crypto.core.key;

public abstract class KeyName {
    // control-flow counters; several parity checks below depend on them
    private static int flowState = 1;
    /**
     * Both counters are static fields of KeyName, so all instances share them, and each update
     * reduces the new value with % 128.
     */
    private static int flowCounter = 0;

    private String label;
    /**
     * Compared first in equals and folded into hashCode right after the label.
     */
    private int code;
    /**
     * Assigned only in the constructor, where it is derived from code, so it is true exactly when
     * code is non-zero.
     */
    private boolean enabled;
    /**
     * Compared in equals and added last, unscaled, in hashCode.
     */
    private int variant;

    /**
     * Besides returning label, sets flowState to (flowCounter + 125) % 128 and then flowCounter to
     * (flowState + 69) % 128. From the initial flowCounter 0 this gives flowState 125 and
     * flowCounter 66.
     */
    public String getLabel() {
        int next = flowCounter;
        int i = (next & 125) + (next | 125);
        int i2 = i % 128;
        flowState = i2;
        int i3 = i % 2;
        String label = this.label;
        int i4 = i2 & 69;
        int i5 = ((i2 ^ 69) | i4) << 1;
        int i6 = -((i2 | 69) & ~i4);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        flowCounter = i7 % 128;
        if (i7 % 2 == 0) {
            return label;
        }
        throw null;
    }

    /**
     * The bit expression for i4 reduces to next + 73, so flowState becomes (flowCounter + 73) %
     * 128. For example, flowCounter 66 gives i4 139 and flowState 11.
     */
    public int getCode() {
        int next = flowCounter;
        int i = next & 73;
        int i2 = ((next ^ 73) | i) << 1;
        int i3 = -((next | 73) & ~i);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            return this.code;
        }
        throw null;
    }

    /**
     * Sets flowCounter to (flowState + 69) % 128 and then flowState to (flowCounter + 33) % 128.
     * With flowState 1, flowCounter becomes 70 and flowState 103.
     */
    public boolean isEnabled() {
        int next = flowState;
        int i = (next ^ 69) + ((next & 69) << 1);
        int i2 = i % 128;
        flowCounter = i2;
        int i3 = i % 2;
        boolean enabled = this.enabled;
        int i4 = (i2 & ~33) | (~i2 & 33);
        int i5 = -(-((i2 & 33) << 1));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        flowState = i6 % 128;
        int i7 = i6 % 2;
        return enabled;
    }

    @Override
    public int hashCode() {
        int next = flowCounter;
        int i = ((next | 103) << 1) - ~-((~next & 103) | (next & ~103)) - 1;
        flowState = i % 128;
        int i2 = i % 2;
        // The result is ((label.hashCode() * 31 + code) * 31 + (enabled ? 1 : 0)) * 31 + variant.
        // The and/or sums below are plain additions, and "- ~variant - 1" adds variant. For label
        // "a" (97), code 2, enabled true and variant 5 the steps give 3007, 3009, 93280 and
        // 2891685.
        int hashCode = getLabel().hashCode() * 31;
        int codeValue = -(-getCode());
        int hashCode2 = ((hashCode & codeValue) + (hashCode | codeValue)) * 31;
        int z;
        // z is the enabled flag as 0 or 1; apart from that, the two branches differ only in their
        // counter updates.
        if (!isEnabled()) {
            int next3 = flowState;
            int i3 = ((next3 ^ 91) | (next3 & 91)) << 1;
            int i4 = -((~next3 & 91) | (next3 & ~91));
            int i5 = (i3 & i4) + (i4 | i3);
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            z = 0;
        } else {
            int next4 = flowState;
            int i7 = next4 & 101;
            int i8 = (next4 | 101) & ~i7;
            int i9 = i7 << 1;
            int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
            int i11 = flowCounter = i10 % 128;
            int i12 = i10 % 2;
            int i13 = i11 + 112;
            int i14 = (i13 & ~0) + (i13 | -1);
            flowState = i14 % 128;
            int i15 = i14 % 2;
            z = 1;
        }
        int i16 = hashCode2 ^ z;
        int i17 = -(-((z & hashCode2) << 1));
        int hashCode3 = (((i16 | i17) << 1) - (i17 ^ i16)) * 31 - ~this.variant - 1;
        int next5 = flowCounter;
        int i18 = next5 & 47;
        int i19 = i18 + ((next5 ^ 47) | i18);
        flowState = i19 % 128;
        if (i19 % 2 == 0) {
            int i20 = 95 / 0;
            return hashCode3;
        }
        return hashCode3;
    }

    @Override
    public boolean equals(Object obj) {
        int next = flowCounter;
        int i = next ^ 15;
        boolean z3 = true;
        int i2 = ((next & 15) | i) << 1;
        int i3 = -i;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        int i5 = i4 % 128;
        flowState = i5;
        int i6 = i4 % 2;
        // A reference to the same object returns true before any field or getter is read.
        if (this == obj) {
            int i7 = i5 & 13;
            int i8 = ((i5 ^ 13) | i7) << 1;
            int i9 = -(~i7 & (i5 | 13));
            int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
            flowCounter = i10 % 128;
            int i11 = i10 % 2;
            int i12 = ((i5 | 52) << 1) - (i5 ^ 52) - 1;
            flowCounter = i12 % 128;
            int i13 = i12 % 2;
            return true;
        }
        if (obj instanceof KeyName) {
            KeyName keyName = (KeyName) obj;
            // Codes are compared first, and a mismatch falls through to the false return further
            // down.
            if (getCode() == keyName.getCode()) {
                if (isEnabled() != keyName.isEnabled()) {
                    int next3 = flowState;
                    int i14 = (next3 ^ 42) + ((next3 & 42) << 1) - 1;
                    flowCounter = i14 % 128;
                    int i15 = i14 % 2;
                    int i16 = (next3 & 25) + (next3 | 25);
                    flowCounter = i16 % 128;
                    if (i16 % 2 == 0) {
                        return false;
                    }
                    throw null;
                }
                // A different variant gives false even when code and label match.
                if (this.variant != keyName.variant) {
                    int next4 = flowCounter;
                    int i17 = next4 + 21;
                    flowState = i17 % 128;
                    int i18 = i17 % 2;
                    int i19 = next4 & 65;
                    int i20 = -(-((next4 ^ 65) | i19));
                    int i21 = (i19 & i20) + (i20 | i19);
                    flowState = i21 % 128;
                    int i22 = i21 % 2;
                    return false;
                }
                // The label is compared last with String.equals, so two distinct String objects
                // with the same content still match.
                boolean z4 = getLabel().equals(keyName.getLabel());
                int next5 = flowState;
                int i23 = (next5 ^ 55) - ~-(-((next5 & 55) << 1)) - 1;
                flowCounter = i23 % 128;
                int i24 = i23 % 2;
                return z4;
            }
            int next6 = flowState;
            int i25 = next6 & 109;
            int i26 = (next6 | 109) & ~i25;
            int i27 = -(-(i25 << 1));
            int i28 = (i26 ^ i27) + ((i26 & i27) << 1);
            int i29 = flowCounter = i28 % 128;
            int i30 = i28 % 2;
            int i31 = i29 + 22 - 1;
            flowState = i31 % 128;
            int i32 = i31 % 2;
            return false;
        }
        int i33 = i5 & 59;
        int i34 = (i5 | 59) & ~i33;
        int i35 = -(-(i33 << 1));
        int i36 = ((i34 | i35) << 1) - (i35 ^ i34);
        flowCounter = i36 % 128;
        if (i36 % 2 == 0) {
            return false;
        }
        return z3;
    }

    /**
     * Stores label, code and variant as given and sets enabled to code != 0. A code of 0 gives a
     * disabled name, and any other code, negative included, gives an enabled one.
     */
    public KeyName(String label, int code, int variant) {
        boolean z;
        this.label = label;
        this.code = code;
        if (code != 0) {
            z = true;
        } else {
            z = false;
        }
        this.enabled = z;
        this.variant = variant;
    }
}
