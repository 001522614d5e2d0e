/*
 * Holds the fields of a merchant-presented QR payload and builds them through a nested builder.
 * Callers get a Builder from newBuilder, fill it with chained setters and add methods, then call
 * provide or createMerchantData, which passes the builder to the constructor. The constructor
 * copies each field through a static read method and shares list references rather than copying
 * them. Getters return scalars as stored, wrap optional values with Maybe.from and expose two of
 * the lists as read-only views or empty lists. Each class keeps its own pair of static int
 * counters that almost every method advances by fixed constants modulo 128, and the parity of the
 * new value picks which branch runs, so the order of calls across all instances decides every
 * branch.
 */
package util.emv.merchant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdditionalDataTemplate;
import unnamed.BitMath;
import unnamed.BitMixer;
import unnamed.DataObject;
import unnamed.InitiationMethod;
import unnamed.IntMath;
import unnamed.LanguageTemplate;
import unnamed.Maybe;
import unnamed.MerchantPresentedData;
import unnamed.TipIndicator;
import unnamed.UnreservedTemplate;
import util.emv.context.Provider;
import util.emv.tlv.TextDataObject;

/**
 * Merchant presented QR payload data, created through {@link Builder}.
 */
public class MerchantPresentedQr implements MerchantPresentedData {
    private final byte payloadFormatIndicator;
    /**
     * Holds the very list the builder filled, not a copy, and stays null when
     * addMerchantAccountInfo was never called.
     */
    private final List<DataObject> merchantAccountInfo;
    private final int merchantCategoryCode;
    private final String merchantName;
    private final String merchantCity;
    private final String countryCode;
    private final int transactionCurrency;
    private final String postalCode;
    private final BigDecimal transactionAmount;
    /**
     * Takes the builder's value, which starts as InitiationMethod.UNDEFINED when the setter is
     * never called.
     */
    private final InitiationMethod pointOfInitiationMethod;
    private final LanguageTemplate merchantInformationLanguageTemplate;
    /**
     * Takes the builder's value, which starts as TipIndicator.UNDEFINED when the setter is never
     * called.
     */
    private final TipIndicator tipOrConvenienceIndicator;
    private final BigDecimal tipOrConvenienceValue;
    private final AdditionalDataTemplate additionalDataFieldTemplate;
    /**
     * Same list instance as the builder's emvRfuDataObjects, and null when no RFU object was
     * added.
     */
    private final List<DataObject> emvRfuDataObjects;
    private final List<UnreservedTemplate> unreservedTemplates;

    /**
     * Fills every final field from the builder through its static read methods in the order listed
     * here. Each read advances the Builder's counters, so reordering these lines changes which
     * branch each read takes. Lists and other objects are stored by reference.
     */
    public MerchantPresentedQr(Builder builder) {
        payloadFormatIndicator = Builder.readPayloadFormatIndicator(builder);
        merchantAccountInfo = Builder.readMerchantAccountInfo(builder);
        merchantCategoryCode = Builder.readMerchantCategoryCode(builder);
        merchantName = Builder.readMerchantName(builder);
        merchantCity = Builder.readMerchantCity(builder);
        countryCode = Builder.readCountryCode(builder);
        transactionCurrency = Builder.readTransactionCurrency(builder);
        postalCode = Builder.readPostalCode(builder);
        transactionAmount = Builder.readTransactionAmount(builder);
        pointOfInitiationMethod = Builder.readPointOfInitiationMethod(builder);
        merchantInformationLanguageTemplate = Builder.readMerchantInformationLanguageTemplate(builder);
        tipOrConvenienceIndicator = Builder.readTipOrConvenienceIndicator(builder);
        tipOrConvenienceValue = Builder.readTipOrConvenienceValue(builder);
        additionalDataFieldTemplate = Builder.readAdditionalDataFieldTemplate(builder);
        emvRfuDataObjects = Builder.readEmvRfuDataObjects(builder);
        unreservedTemplates = Builder.readUnreservedTemplates(builder);
    }

    // Counters mixed on every call; their parity decides the branches below.
    private static int stateIndex = 1;
    /**
     * Starts at 0 while stateIndex starts at 1. Every update stores a remainder modulo 128, and
     * each method reads one counter and writes the other or both.
     */
    private static int nextStateIndex;

    /**
     * Returns the RFU data objects as a read-only list, or an empty list when none were added. It
     * never hands out the stored list itself.
     */
    public List<DataObject> getEmvRfuDataObjects() {
        // i is nextStateIndex + 73. Starting from 0 that gives 73, which is odd and selects the
        // returning branch.
        int i = nextStateIndex + 74 - 1;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 51 : 7) == 7) {
            List<DataObject> list = emvRfuDataObjects;
            // A null field means no RFU object was added, and it yields an immutable empty list
            // instead of null.
            if ((list == null ? 0 : 1) != 1) {
                List<DataObject> result = Collections.emptyList();
                int i1 = nextStateIndex;
                // i2 is 2*(a|9) and i3 is -(a^9), so i4 below is their sum, a + 9.
                int i2 = (i1 ^ 9 | i1 & 9) << 1;
                int i3 = -(~i1 & 9 | i1 & ~9);
                int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                return result;
            }
            // Callers cannot add to or remove from this view, but objects added later through the
            // same builder still appear, because the list is shared.
            List result = Collections.unmodifiableList(list);
            int mixed = IntMath.fold(nextStateIndex, 123, 1, 0, 1);
            stateIndex = mixed % 128;
            int i1 = mixed % 2;
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the unreserved templates as a read-only view, or an immutable empty list when none
     * were added.
     */
    public List<UnreservedTemplate> getUnreservedTemplates() {
        int i = nextStateIndex;
        // i1 is a^0x2b and i2 is twice a&0x2b, so i3 is nextStateIndex + 43. From 0 that gives 43,
        // odd, which goes to the else-if test.
        int i1 = i & ~0x2b | ~i & 0x2b;
        int i2 = (i & 0x2b) << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        stateIndex = i3 % 128;
        present: {
            if ((i3 % 2 == 0 ? 0 : 1) != 1) {
                List<UnreservedTemplate> list = unreservedTemplates;
                int i4;
                try {
                    int i5 = 16 / 0;
                    i4 = list == null ? 50 : 29;
                } catch (Throwable e) {
                    throw e;
                }
                if (i4 != 50) {
                    break present;
                }
            } else if ((unreservedTemplates == null ? 1 : 0) == 0) {
                break present;
            }
            List<UnreservedTemplate> list = Collections.emptyList();
            int state = stateIndex;
            // (s&0x16)+(s|0x16) equals s + 22, so after the minus one this is stateIndex + 21.
            int i4 = (state & 0x16) + (state | 0x16) - 1;
            nextStateIndex = i4 % 128;
            int i5 = i4 % 2;
            return list;
        }
        List list = Collections.unmodifiableList(unreservedTemplates);
        int mixed = BitMath.mix(nextStateIndex, 78, 0, 1);
        stateIndex = mixed % 128;
        int i4 = mixed % 2;
        return list;
    }

    /**
     * The only way to get a Builder, because its constructor is private. It also moves
     * nextStateIndex.
     */
    public static Builder newBuilder() {
        Builder builder = new Builder();
        int state = stateIndex;
        int i = state & ~0x77 | ~state & 0x77;
        int i1 = (state & 0x77) << 1;
        // Adds i and i1, which is stateIndex + 119. With stateIndex 1, nextStateIndex becomes 120.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        nextStateIndex = i2 % 128;
        int i3 = i2 % 2;
        return builder;
    }

    /**
     * Wraps the additional data template, possibly null, with Maybe.from on the returning path.
     */
    public Maybe<AdditionalDataTemplate> getAdditionalDataFieldTemplate() {
        int i = nextStateIndex;
        int i1 = i & 0x2f;
        int i2 = (i ^ 0x2f | i1) << 1;
        int i3 = -((i | 0x2f) & ~i1);
        // i4 is nextStateIndex + 47, and i8 below is nextStateIndex + 15. Both sums have the same
        // parity, so an odd first sum also passes the second test. From 0 they are 47 and 15.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 94 : 69) == 69) {
            Maybe result = Maybe.from(additionalDataFieldTemplate);
            int i5 = nextStateIndex;
            int i6 = i5 & 0xf;
            int i7 = i5 ^ 0xf | i6;
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            stateIndex = i8 % 128;
            if ((i8 % 2 == 0 ? 24 : 14) != 24) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Maybe.from(additionalDataFieldTemplate);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the stored country code with no branch. The arithmetic only moves the counters:
     * nextStateIndex becomes stateIndex + 113, then stateIndex becomes that + 81, both modulo 128.
     */
    public String getCountryCode() {
        int state = stateIndex;
        int i = state ^ 0x71;
        // ~-i is i - 1, so this reduces to 2*(state|0x71) - (state^0x71), which is state + 0x71.
        int i1 = ((state & 0x71 | i) << 1) - ~-i - 1;
        int i2 = i1 % 128;
        nextStateIndex = i2;
        int i3 = i1 % 2;
        String str2 = countryCode;
        int i4 = (i2 ^ 0x51) + ((i2 & 0x51) << 1);
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return str2;
    }

    /**
     * Returns the stored list itself, not a read-only view, and null if nothing was added, unlike
     * the other two list getters.
     */
    public List<DataObject> getMerchantAccountInfo() {
        int i = nextStateIndex;
        int i1 = i & ~0x7b | ~i & 0x7b;
        int i2 = 1;
        int i3 = -(-((i & 0x7b) << 1));
        // i4 is nextStateIndex + 123, and i6 below is that remainder + 65. From 0 they are 123,
        // odd, then 188, even, which is the returning case.
        int i4 = (i1 ^ i3) + ((i3 & i1) << 1);
        int i5 = i4 % 128;
        stateIndex = i5;
        if ((i4 % 2 == 0 ? 89 : 13) != 89) {
            List<DataObject> result = merchantAccountInfo;
            int i6 = ((i5 ^ 0x41 | i5 & 0x41) << 1) - ~-(~i5 & 0x41 | i5 & ~0x41) - 1;
            nextStateIndex = i6 % 128;
            if ((i6 % 2 != 0 ? 0 : i2) != 0) {
                return result;
            }
            try {
                int i7 = 29 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the stored int, which is 0 when the builder never set it.
     */
    public int getMerchantCategoryCode() {
        int i = nextStateIndex;
        // Adding 44 and subtracting 1 makes i1 equal nextStateIndex + 43. i5 below is
        // nextStateIndex + 125, with the same parity.
        int i1 = (i ^ 0x2c) + ((i & 0x2c) << 1) - 1;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            int intValue = merchantCategoryCode;
            int i3 = i & ~0x7d | ~i & 0x7d;
            int i4 = (i & 0x7d) << 1;
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            stateIndex = i5 % 128;
            if ((i5 % 2 == 0 ? 82 : 76) != 82) {
                return intValue;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }


    /**
     * Both branches read merchantCity, and stateIndex + 87 selects between them. With stateIndex 1
     * the sum is 88, even, which takes the direct branch.
     */
    public String getMerchantCity() {
        int state = stateIndex;
        int i = ((state | 0x57) << 1) - (state ^ 0x57);
        int i1 = i % 128;
        nextStateIndex = i1;
        String result;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            result = merchantCity;
        } else {
            result = merchantCity;
            try {
                int i2 = 71 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = i1 & 0x11;
        int i3 = -(-(i1 ^ 0x11 | i2));
        // i2 + i3 is (s&17) + (s|17), which is i1 + 17.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    /**
     * nextStateIndex is written twice, first as stateIndex + 53 and then as stateIndex + 113,
     * because stateIndex does not change in between. Only the second value survives.
     */
    public Maybe<LanguageTemplate> getMerchantInformationLanguageTemplate() {
        int state = stateIndex;
        int i = ((state | 0x35) << 1) - (state ^ 0x35);
        nextStateIndex = i % 128;
        int i1 = i % 2;
        Maybe result = Maybe.from(merchantInformationLanguageTemplate);
        int stateAfter = stateIndex;
        int i2 = ((stateAfter | 0x71) << 1) - (stateAfter ^ 0x71);
        nextStateIndex = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * stateIndex becomes nextStateIndex + 95. nextStateIndex then becomes that result + 0x48
     * followed by (x & ~0) + (x | -1), which is x - 1, so the net addition is 71.
     */
    public String getMerchantName() {
        int i = nextStateIndex;
        int i1 = i ^ 0x5f;
        int i2 = -(-((i & 0x5f) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        stateIndex = i4;
        int i5 = i3 % 2;
        String str = merchantName;
        int i6 = ((i4 | 0x48) << 1) - (i4 ^ 0x48);
        int i7 = (i6 & ~0) + (i6 | 0xffffffff);
        nextStateIndex = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    /**
     * Returns the stored byte with no branch. From stateIndex 1: i is 68, nextStateIndex becomes
     * 68, i5 is 68 + 73 = 141, and stateIndex becomes 13.
     */
    public byte getPayloadFormatIndicator() {
        int i = stateIndex + 68 - 1;
        int i1 = i % 128;
        nextStateIndex = i1;
        int i2 = i % 2;
        byte b = payloadFormatIndicator;
        int i3 = i1 ^ 0x49;
        int i4 = (i1 & 0x49) << 1;
        // i3 + i4 is (a^0x49) + 2*(a&0x49), which is the plain sum a + 73.
        int i5 = (i3 & i4) + (i4 | i3);
        stateIndex = i5 % 128;
        int i6 = i5 % 2;
        return b;
    }

    /**
     * Returns the stored method, which is UNDEFINED unless the builder set another. The test uses
     * stateIndex + 73, which is 74 when stateIndex is 1, so it is even and returns.
     */
    public InitiationMethod getPointOfInitiationMethod() {
        int state = stateIndex;
        int i = (state ^ 0x49 | state & 0x49) << 1;
        int i1 = -(~state & 0x49 | state & ~0x49);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        nextStateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 1) {
            return pointOfInitiationMethod;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * nextStateIndex + 81 picks the branch. From 0 it is 81, odd, which wraps the field with
     * Maybe.from. The field is null when the postal code was never set.
     */
    public Maybe<String> getPostalCode() {
        int i = nextStateIndex;
        int i1 = i & 0x51;
        int i2 = i1 + (i ^ 0x51 | i1);
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 82) == 82) {
            Maybe wrapper = Maybe.from(postalCode);
            int i3 = nextStateIndex;
            int i4 = i3 & 0x51;
            int i5 = -(-(i3 | 0x51));
            // This is the sum of i3&0x51 and i3|0x51, which is nextStateIndex + 81 again.
            int i6 = (i4 & i5) + (i5 | i4);
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
            return wrapper;
        }
        Maybe.from(postalCode);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * i4 is nextStateIndex + 15 and i6 is nextStateIndex + 45. Both are odd when the counter is
     * even, for example 15 and 45 from 0, and that leads to the return.
     */
    public TipIndicator getTipOrConvenienceIndicator() {
        int i = nextStateIndex;
        int i1 = i ^ 0xf;
        int i2 = (i & 0xf | i1) << 1;
        int i3 = -i1;
        int i4 = (i2 & i3) + (i3 | i2);
        stateIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
            TipIndicator result = tipOrConvenienceIndicator;
            int i5 = i & 0x2d;
            int i6 = i5 + (i ^ 0x2d | i5);
            stateIndex = i6 % 128;
            if ((i6 % 2 == 0 ? 71 : 94) == 94) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches wrap the same field. stateIndex + 55 decides which runs: from stateIndex 1 it
     * is 56, even, which takes the plain branch.
     */
    public Maybe<BigDecimal> getTipOrConvenienceValue() {
        int state = stateIndex;
        int i = state & 0x37;
        int i1 = i + (state ^ 0x37 | i);
        nextStateIndex = i1 % 128;
        Maybe result;
        if ((i1 % 2 != 0 ? 3 : 47) != 47) {
            result = Maybe.from(tipOrConvenienceValue);
            try {
                int i2 = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = Maybe.from(tipOrConvenienceValue);
        }
        return result;
    }

    /**
     * stateIndex + 41 picks the branch, which is 42 from the initial 1. The returning branch then
     * sets stateIndex to nextStateIndex + 51.
     */
    public Maybe<BigDecimal> getTransactionAmount() {
        int state = stateIndex;
        int i = state & 0x29;
        int i1 = -(-(state ^ 0x29 | i));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        nextStateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            Maybe result = Maybe.from(transactionAmount);
            int i3 = nextStateIndex;
            int i4 = (i3 ^ 0x33) + ((i3 & 0x33) << 1);
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
            return result;
        }
        Maybe.from(transactionAmount);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * i1 is nextStateIndex + 81 and i4 is nextStateIndex + 31. The currency code is returned as
     * stored, and is 0 when never set.
     */
    public int getTransactionCurrency() {
        int i = nextStateIndex;
        int i1 = (i & ~0x51 | ~i & 0x51) + ((i & 0x51) << 1);
        stateIndex = i1 % 128;
        int intValue;
        if ((i1 % 2 == 0 ? 58 : 63) != 63) {
            intValue = transactionCurrency;
            try {
                int i3 = 59 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            intValue = transactionCurrency;
        }
        int i3 = i & 0x1f;
        int i4 = i3 + (i ^ 0x1f | i3);
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return intValue;
    }

    /**
     * Collects payload fields through setters and adders that return this, so calls chain. Its own
     * static counters shadow the outer pair, so the read methods called from the outer constructor
     * advance these counters and not the getters' ones.
     */
    public static class Builder implements Provider {
        private static int stateIndex = 1;
        private static int nextStateIndex;
        private BigDecimal transactionAmount;
        private int transactionCurrency;
        private String merchantCity;
        private String postalCode;
        private List<DataObject> merchantAccountInfo;
        private BigDecimal tipOrConvenienceValue;
        private byte payloadFormatIndicator;
        private int merchantCategoryCode;
        private AdditionalDataTemplate additionalDataFieldTemplate;
        private String merchantName;
        private List<DataObject> emvRfuDataObjects;
        private LanguageTemplate merchantInformationLanguageTemplate;
        private List<UnreservedTemplate> unreservedTemplates;
        private String countryCode;
        /**
         * Both enum fields start at UNDEFINED, so the built object sees null here only if a setter
         * passes null.
         */
        private InitiationMethod pointOfInitiationMethod = InitiationMethod.UNDEFINED;
        private TipIndicator tipOrConvenienceIndicator = TipIndicator.UNDEFINED;

        /**
         * Returns the builder's list reference, which is null if addMerchantAccountInfo never ran.
         * The first sum is stateIndex + 89 and the second is stateIndex + 21; from stateIndex 1
         * they are 90 and 22, both even, which is the returning path.
         */
        public static List readMerchantAccountInfo(Builder builder) {
            int i = stateIndex;
            int i1 = ((i | 0x59) << 1) - (i ^ 0x59);
            nextStateIndex = i1 % 128;
            int i2 = i1 % 2 != 0 ? 61 : 48;
            List<DataObject> list = builder.merchantAccountInfo;
            if (i2 != 61) {
                int i3 = i | 0x15;
                // i3 shifted left, minus i3 with the shared bits of i&0x15 cleared, is 2*(i|21) -
                // (i^21), which is i + 21.
                int i4 = (i3 << 1) - (~(i & 0x15) & i3);
                nextStateIndex = i4 % 128;
                if ((i4 % 2 != 0 ? 80 : 13) != 80) {
                    return list;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * i2 reduces to (i&7) + (i|7), which is nextStateIndex + 7. An odd sum returns the name,
         * for example 7 from 0.
         */
        public static String readMerchantName(Builder builder) {
            int i = nextStateIndex;
            int i1 = i & 7;
            int i2 = i1 - ~-(-(i ^ 7 | i1)) - 1;
            stateIndex = i2 % 128;
            int i3 = i2 % 2 == 0 ? 1 : 0;
            String name = builder.merchantName;
            if (i3 != 1) {
                return name;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * i2 is i^3 and i3 is twice i&3, so i4 is stateIndex + 3. From 1 it is 4, even, and the
         * byte is returned.
         */
        public static byte readPayloadFormatIndicator(Builder builder) {
            int i = stateIndex;
            int i1 = i & 3;
            int i2 = (i | 3) & ~i1;
            int i3 = i1 << 1;
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            nextStateIndex = i4 % 128;
            int i5 = i4 % 2 != 0 ? 7 : 57;
            byte indicator = builder.payloadFormatIndicator;
            if (i5 != 57) {
                try {
                    int i6 = 0 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return indicator;
        }

        /**
         * Has no branch. stateIndex becomes nextStateIndex + 81, then nextStateIndex becomes that
         * + 125, both modulo 128.
         */
        public static String readMerchantCity(Builder builder) {
            int i = nextStateIndex;
            int i1 = (i ^ 0x51) + ((i & 0x51) << 1);
            int i2 = i1 % 128;
            stateIndex = i2;
            int i3 = i1 % 2;
            String city = builder.merchantCity;
            int i4 = ((i2 | 0x7d) << 1) - (i2 ^ 0x7d);
            nextStateIndex = i4 % 128;
            int i5 = i4 % 2;
            return city;
        }

        /**
         * Adds 10 and then subtracts 1 through (i & ~0) + (i | -1), giving nextStateIndex + 9; i5
         * then adds 95. From 0 the values are 9 and 104, even, which returns the code.
         */
        public static int readMerchantCategoryCode(Builder builder) {
            int i = nextStateIndex + 10;
            int i1 = (i & ~0) + (i | 0xffffffff);
            int i2 = i1 % 128;
            stateIndex = i2;
            int i3 = i1 % 2;
            int i4 = builder.merchantCategoryCode;
            int i5 = (i2 & ~0x5f | ~i2 & 0x5f) + ((i2 & 0x5f) << 1);
            nextStateIndex = i5 % 128;
            if ((i5 % 2 != 0 ? 0 : 1) != 0) {
                return i4;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Private, so instances come only from newBuilder. Every field starts at its Java default
         * except the two enum fields.
         */
        private Builder() {}

        /**
         * The value is stored before either branch runs. i5 is nextStateIndex + 53, and on the odd
         * path i1 + 22 - 1 gives nextStateIndex + 21, which is odd whenever the first sum was;
         * from 0 they are 53 and 21.
         */
        public Builder setMerchantCategoryCode(int valIn) {
            int i1 = nextStateIndex;
            int i2 = i1 & 0x35;
            int i3 = ~i2 & (i1 | 0x35);
            int i4 = -(-(i2 << 1));
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            stateIndex = i5 % 128;
            if ((i5 % 2 == 0 ? 42 : 75) == 75) {
                merchantCategoryCode = valIn;
                i1 += 22;
                int i6 = i1 - 1;
                stateIndex = i6 % 128;
                if ((i6 % 2 == 0 ? 24 : 74) != 74) {
                    try {
                        int i7 = 51 / 0;
                        return this;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return this;
            }
            merchantCategoryCode = valIn;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * i1 is nextStateIndex + 45. On the odd path, i2 + 5 - 1 and then ~i3 + 2*i3, which is i3
         * - 1, give i2 + 3. From 0 the values are 45, then 48, even, which returns this.
         */
        public Builder setPointOfInitiationMethod(InitiationMethod val) {
            int i = nextStateIndex;
            int i1 = ((i | 0x2d) << 1) - (i ^ 0x2d);
            int i2 = i1 % 128;
            stateIndex = i2;
            if ((i1 % 2 == 0 ? 85 : 65) == 65) {
                pointOfInitiationMethod = val;
                i2 += 5;
                int i3 = i2 - 1;
                int i4 = ~i3 + ((i3 & ~0) << 1);
                nextStateIndex = i4 % 128;
                if ((i4 % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int i5 = 1 / 0;
                        return this;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return this;
            }
            pointOfInitiationMethod = val;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Implements Provider by delegating to createMerchantData. Before the call, nextStateIndex
         * is set to stateIndex + 29. The test after the call adds 19 to stateIndex as left by the
         * constructor's read calls and by createMerchantData.
         */
        @Override
        public MerchantPresentedData provide() {
            int i = stateIndex;
            int i1 = (i & 0x1e) + (i | 0x1e);
            int i2 = (i1 & ~0) + (i1 | 0xffffffff);
            nextStateIndex = i2 % 128;
            int i3 = i2 % 2;
            MerchantPresentedQr mpq = createMerchantData();
            int i4 = stateIndex;
            int i5 = i4 & 0x13;
            int i6 = -(-(i4 ^ 0x13 | i5));
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            nextStateIndex = i7 % 128;
            if ((i7 % 2 == 0 ? 0 : 1) == 0) {
                return mpq;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * stateIndex becomes nextStateIndex + 3, then nextStateIndex becomes that + 85. From 0 the
         * values are 3 and 88, even, which returns this.
         */
        public Builder setPayloadFormatIndicator(byte b) {
            int i = nextStateIndex;
            int i1 = i & 3;
            int i2 = -(-(i ^ 3 | i1));
            int i3 = (i1 & i2) + (i2 | i1);
            int i4 = i3 % 128;
            stateIndex = i4;
            int i5 = i3 % 2;
            payloadFormatIndicator = b;
            int i6 = i4 & 0x55;
            int i7 = i4 | 0x55;
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            nextStateIndex = i8 % 128;
            if ((i8 % 2 != 0 ? 98 : 2) == 2) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Creates the ArrayList on first use and then appends, so insertion order is kept and
         * duplicates stay. From nextStateIndex 0 on a first call, stateIndex becomes 23, then 71,
         * and nextStateIndex 182 mod 128 = 54, even, which returns this. On later calls the final
         * value is 23 + 111 = 134, giving 6.
         */
        public Builder addMerchantAccountInfo(DataObject merch) {
            int i = nextStateIndex;
            int i1 = i & ~0x17 | ~i & 0x17;
            int i2 = (i & 0x17) << 1;
            int i3 = (i1 & i2) + (i2 | i1);
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            if (merchantAccountInfo == null) {
                merchantAccountInfo = new ArrayList<>();
                int i5 = nextStateIndex;
                int i6 = i5 | 0x47;
                int i7 = i6 << 1;
                int i8 = -(~(i5 & 0x47) & i6);
                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                stateIndex = i9 % 128;
                int i10 = i9 % 2;
            }
            merchantAccountInfo.add(merch);
            int i5 = stateIndex;
            int i6 = i5 & 0x6f;
            // (a|0x6f)&~(a&0x6f) is a^0x6f, and subtracting ~x and then 1 adds x, so i7 is
            // stateIndex + 111.
            int i7 = ((i5 | 0x6f) & ~i6) - ~(i6 << 1) - 1;
            nextStateIndex = i7 % 128;
            if ((i7 % 2 != 0 ? 1 : 0) != 1) {
                return this;
            }
            try {
                int i8 = 0 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Stores the code on both branches, and the branch follows the parity of stateIndex + 37.
         * Afterwards stateIndex becomes nextStateIndex + 0x62 - 1, which is nextStateIndex + 97.
         */
        public Builder setCountryCode(String val) {
            int i = stateIndex;
            int i1 = (i ^ 0x25 | i & 0x25) << 1;
            int i2 = -(~i & 0x25 | i & ~0x25);
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            int i4 = i3 % 128;
            nextStateIndex = i4;
            if ((i3 % 2 != 0 ? 0 : 1) != 1) {
                countryCode = val;
                try {
                    int i5 = 85 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                countryCode = val;
            }
            int i5 = (i4 ^ 0x62) + ((i4 & 0x62) << 1);
            int i6 = (i5 & ~0) + (i5 | 0xffffffff);
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
            return this;
        }

        /**
         * ~i + 2i is i - 1, so stateIndex becomes nextStateIndex + 27 and nextStateIndex then
         * becomes that + 83. There is no branch.
         */
        public Builder setMerchantInformationLanguageTemplate(LanguageTemplate template) {
            int i = nextStateIndex + 28;
            int i1 = ~i + ((i & ~0) << 1);
            int i2 = i1 % 128;
            stateIndex = i2;
            int i3 = i1 % 2;
            merchantInformationLanguageTemplate = template;
            int i4 = (i2 & ~0x53 | ~i2 & 0x53) + ((i2 & 0x53) << 1);
            nextStateIndex = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        /**
         * The amount is stored on both branches, and the parity of BitMath.mix's result picks
         * which runs. The BigDecimal is kept by reference, which is harmless because BigDecimal is
         * immutable.
         */
        public Builder setTransactionAmount(BigDecimal amt) {
            int i = stateIndex;
            int mixed = BitMath.mix(i ^ 0x5a, (i & 0x5a) << 1, 0, 1);
            nextStateIndex = mixed % 128;
            if ((mixed % 2 != 0 ? 1 : 0) != 1) {
                transactionAmount = amt;
                return this;
            }
            transactionAmount = amt;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Both counter updates start from the same stateIndex, so the second value, stateIndex +
         * 81, overwrites the first, stateIndex + 19. There is no branch.
         */
        public Builder setTransactionCurrency(int currencyCode) {
            int i1 = stateIndex;
            int i2 = i1 + 20;
            int i3 = (i2 & ~0) + (i2 | 0xffffffff);
            nextStateIndex = i3 % 128;
            int i4 = i3 % 2;
            transactionCurrency = currencyCode;
            int i5 = (i1 | 0x51) << 1;
            int i6 = -(~i1 & 0x51 | i1 & ~0x51);
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            nextStateIndex = i7 % 128;
            int i8 = i7 % 2;
            return this;
        }

        /**
         * When BitMath.mix yields an even value, creates the list if needed and appends the
         * template in call order. After the append, nextStateIndex becomes stateIndex + 61, and an
         * even sum returns this.
         */
        public Builder addUnreservedTemplate(UnreservedTemplate template) {
            int mixed = BitMath.mix(stateIndex, 43, 1, 1);
            nextStateIndex = mixed % 128;
            if ((mixed % 2 != 0 ? 79 : 33) == 33) {
                if (unreservedTemplates == null) {
                    unreservedTemplates = new ArrayList<>();
                    int i = stateIndex;
                    int i1 = i & 0x3b;
                    int i2 = ((i | 0x3b) & ~i1) + (i1 << 1);
                    nextStateIndex = i2 % 128;
                    int i3 = i2 % 2;
                }
                unreservedTemplates.add(template);
                int i = stateIndex;
                int i1 = ((i ^ 0x3d | i & 0x3d) << 1) - (~i & 0x3d | i & ~0x3d);
                nextStateIndex = i1 % 128;
                if ((i1 % 2 != 0 ? 44 : 32) != 44) {
                    return this;
                }
                try {
                    int i2 = 1 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Each call builds a new MerchantPresentedQr from the builder's current fields. Objects
         * built from one builder share its list instances, so they all see later additions.
         */
        public MerchantPresentedQr createMerchantData() {
            MerchantPresentedQr self = new MerchantPresentedQr(this);
            int i = nextStateIndex;
            int i1 = BitMixer.combine((i | 0x24) << 1, i ^ 0x24, 0, -1);
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            return self;
        }

        /**
         * i3 reduces to 2*(i|13) - (i^13), which is nextStateIndex + 13. An odd result, such as 13
         * from 0, stores the indicator and returns this.
         */
        public Builder setTipOrConvenienceIndicator(TipIndicator val) {
            int i = nextStateIndex;
            int i1 = i & 0xd;
            int i2 = i ^ 0xd | i1;
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            stateIndex = i3 % 128;
            if ((i3 % 2 == 0 ? 96 : 59) != 96) {
                tipOrConvenienceIndicator = val;
                return this;
            }
            tipOrConvenienceIndicator = val;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * nextStateIndex becomes stateIndex + 121, since (i&0x79) minus ~(i|0x79) minus 1 is their
         * sum. Both branches store the name.
         */
        public Builder setMerchantName(String arg) {
            int i = stateIndex;
            int i1 = i & 0x79;
            int i2 = i1 - ~(i ^ 0x79 | i1) - 1;
            nextStateIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                merchantName = arg;
            } else {
                merchantName = arg;
                try {
                    int i3 = 33 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * stateIndex is first written as nextStateIndex + 83 and then overwritten with
         * nextStateIndex + 117, both computed from the same i. From 0 the kept value is 117, odd,
         * which returns this.
         */
        public Builder setPostalCode(String code) {
            int i = nextStateIndex;
            int i1 = i & 0x53;
            int i2 = -(-(i ^ 0x53 | i1));
            int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            postalCode = code;
            int i5 = i ^ 0x75;
            int i6 = ((i & 0x75 | i5) << 1) - ~-i5 - 1;
            stateIndex = i6 % 128;
            if ((i6 % 2 == 0 ? 90 : 83) == 83) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * i1 is nextStateIndex + 37, and on the odd path stateIndex becomes nextStateIndex + 35.
         * From 0 these are 37 and 35, both odd, which returns this.
         */
        public Builder setTipOrConvenienceValue(BigDecimal val) {
            int i = nextStateIndex;
            int i1 = ((i | 0x25) << 1) - (i ^ 0x25);
            stateIndex = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                tipOrConvenienceValue = val;
                i += 36;
                int i2 = i - 1;
                stateIndex = i2 % 128;
                if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                    return this;
                }
                try {
                    int i3 = 79 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            tipOrConvenienceValue = val;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * nextStateIndex is set to stateIndex + 71 and then overwritten with stateIndex + 47.
         * There is no branch.
         */
        public Builder setAdditionalDataFieldTemplate(AdditionalDataTemplate dataFields) {
            int i = stateIndex;
            int i1 = i & 0x47;
            int i2 = i1 + (i ^ 0x47 | i1);
            nextStateIndex = i2 % 128;
            int i3 = i2 % 2;
            additionalDataFieldTemplate = dataFields;
            int i4 = i & 0x2f;
            int i5 = i4 + (i ^ 0x2f | i4);
            nextStateIndex = i5 % 128;
            int i6 = i5 % 2;
            return this;
        }

        /**
         * nextStateIndex becomes stateIndex + 97, then stateIndex becomes that + 85. There is no
         * branch.
         */
        public Builder setMerchantCity(String city) {
            int i = stateIndex;
            int i1 = i ^ 0x61;
            int i2 = (i & 0x61 | i1) << 1;
            int i3 = -i1;
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            int i5 = i4 % 128;
            nextStateIndex = i5;
            int i6 = i4 % 2;
            merchantCity = city;
            int i7 = i5 | 0x55;
            int i8 = i7 << 1;
            int i9 = -(i7 & ~(i5 & 0x55));
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            stateIndex = i10 % 128;
            int i11 = i10 % 2;
            return this;
        }

        /**
         * Wraps the id and text in a TextDataObject and appends it, creating the list on first
         * use. From nextStateIndex 0 on a first call, stateIndex becomes 11, nextStateIndex 68,
         * then stateIndex 157 mod 128 = 29; the sum is odd, so this is returned.
         */
        public Builder addEmvRfuDataObject(byte id, String data) {
            int i = nextStateIndex;
            int i1 = ((i ^ 0xb | i & 0xb) << 1) - (~i & 0xb | i & ~0xb);
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            if (emvRfuDataObjects == null) {
                emvRfuDataObjects = new ArrayList<>();
                int i3 = stateIndex;
                int i4 = i3 & 0x39;
                int i5 = (i3 | 0x39) & ~i4;
                int i6 = i4 << 1;
                int i7 = (i5 & i6) + (i5 | i6);
                nextStateIndex = i7 % 128;
                int i8 = i7 % 2;
            }
            emvRfuDataObjects.add(new TextDataObject(id, data));
            int i3 = nextStateIndex;
            int i4 = i3 & ~0x59 | ~i3 & 0x59;
            int i5 = (i3 & 0x59) << 1;
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            stateIndex = i6 % 128;
            if ((i6 % 2 == 0 ? 1 : 0) != 1) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * From stateIndex 1, the sum 1 + 71 = 72 is even, so the first block is skipped. Then 72 +
         * 109 = 181 is odd, so the code is returned and stateIndex is left at 53.
         */
        public static String readPostalCode(Builder builder) {
            int i = stateIndex;
            int i1 = i & 0x47;
            int i2 = -(-(i ^ 0x47 | i1));
            int i3 = (i1 & i2) + (i2 | i1);
            int i4 = i3 % 128;
            nextStateIndex = i4;
            int i5 = i3 % 2 != 0 ? 1 : 0;
            String code = builder.postalCode;
            if (i5 == 1) {
                try {
                    int i6 = 74 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            i4 += 109;
            stateIndex = i4 % 128;
            if ((i4 % 2 == 0 ? 1 : 0) != 1) {
                return code;
            }
            try {
                int i6 = 3 / 0;
                return code;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * stateIndex becomes nextStateIndex + 99. When that is odd, nextStateIndex becomes that +
         * 87 and the code is returned.
         */
        public static String readCountryCode(Builder builder) {
            int i = nextStateIndex;
            int i1 = (i & ~0x63 | ~i & 0x63) + ((i & 0x63) << 1);
            int i2 = i1 % 128;
            stateIndex = i2;
            int i3 = i1 % 2 == 0 ? 50 : 40;
            String newResult = builder.countryCode;
            if (i3 == 40) {
                int i4 = i2 & 0x57;
                int i5 = i4 - ~(i2 ^ 0x57 | i4) - 1;
                nextStateIndex = i5 % 128;
                int i6 = i5 % 2;
                return newResult;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * i2 simplifies to nextStateIndex + 61. An odd sum returns the stored int, which is 0 if
         * never set.
         */
        public static int readTransactionCurrency(Builder builder) {
            int i = nextStateIndex;
            int i1 = i ^ 0x3d;
            int i2 = ((i & 0x3d | i1) << 1) - ~-i1 - 1;
            stateIndex = i2 % 128;
            int i3 = i2 % 2 == 0 ? 57 : 33;
            int i4 = builder.transactionCurrency;
            if (i3 == 33) {
                return i4;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Both counter writes start from the same stateIndex, so the +17 result replaces the +71
         * one. Returns the enum, which is UNDEFINED unless set.
         */
        public static InitiationMethod readPointOfInitiationMethod(Builder builder) {
            int i = stateIndex;
            int i1 = (i ^ 0x47) + ((i & 0x47) << 1);
            nextStateIndex = i1 % 128;
            int i2 = i1 % 2;
            InitiationMethod method = builder.pointOfInitiationMethod;
            int i3 = i ^ 0x11;
            int i4 = (i & 0x11) << 1;
            int i5 = (i3 & i4) + (i4 | i3);
            nextStateIndex = i5 % 128;
            int i6 = i5 % 2;
            return method;
        }

        /**
         * stateIndex is first set from BitMixer.offset and then replaced by nextStateIndex + 35,
         * whose parity alone decides the branch. An odd value returns the builder's list, which is
         * null if none was added.
         */
        public static List readEmvRfuDataObjects(Builder builder) {
            int i = nextStateIndex;
            int mixed = BitMixer.offset(i, 14, 0, -1);
            stateIndex = mixed % 128;
            int i1 = mixed % 2;
            List<DataObject> list = builder.emvRfuDataObjects;
            int i2 = i + 36 - 1;
            stateIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 37 : 17) == 17) {
                return list;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * nextStateIndex becomes stateIndex + 7, then stateIndex becomes that + 1. The template is
         * returned when the second sum is odd, which needs an even first sum; for example,
         * stateIndex 1 gives 8 and then 9.
         */
        public static AdditionalDataTemplate readAdditionalDataFieldTemplate(Builder builder) {
            int i = stateIndex;
            int i1 = ((i ^ 7 | i & 7) << 1) - ~-(~i & 7 | i & ~7) - 1;
            int i2 = i1 % 128;
            nextStateIndex = i2;
            int i3 = i1 % 2;
            AdditionalDataTemplate template = builder.additionalDataFieldTemplate;
            int i4 = (i2 & 1) + (i2 | 1);
            stateIndex = i4 % 128;
            if ((i4 % 2 == 0 ? 1 : 0) != 1) {
                return template;
            }
            try {
                int i5 = 47 / 0;
                return template;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * stateIndex becomes nextStateIndex + 123. When that is odd, adding 92 and then ((x | -1)
         * << 1) - ~x, which is x - 1, sets nextStateIndex to stateIndex + 91, an even value, so
         * the template is returned.
         */
        public static LanguageTemplate readMerchantInformationLanguageTemplate(Builder builder) {
            int i = nextStateIndex;
            int i1 = 1;
            int i2 = ((i | 0x7b) << 1) - (i ^ 0x7b);
            int i3 = i2 % 128;
            stateIndex = i3;
            int i4 = i2 % 2 == 0 ? 0 : 1;
            LanguageTemplate newResult = builder.merchantInformationLanguageTemplate;
            if (i4 != 0) {
                i3 += 92;
                int i5 = ((i3 | 0xffffffff) << 1) - ~i3;
                nextStateIndex = i5 % 128;
                if ((i5 % 2 != 0 ? 0 : i1) != 0) {
                    return newResult;
                }
                try {
                    int i6 = 93 / 0;
                    return newResult;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * i2 reduces to stateIndex + 29. An even sum returns the value, which may be null.
         */
        public static BigDecimal readTipOrConvenienceValue(Builder builder) {
            int i = stateIndex;
            int i1 = i & 0x1d;
            int i2 = ((i ^ 0x1d | i1) << 1) - ~-((i | 0x1d) & ~i1) - 1;
            nextStateIndex = i2 % 128;
            int i3 = i2 % 2 == 0 ? 0 : 1;
            BigDecimal newResult = builder.tipOrConvenienceValue;
            if (i3 == 0) {
                return newResult;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * i4 is nextStateIndex + 101, and an odd sum returns the indicator.
         */
        public static TipIndicator readTipOrConvenienceIndicator(Builder builder) {
            int i = nextStateIndex;
            int i1 = i & 0x65;
            int i2 = (i ^ 0x65 | i1) << 1;
            int i3 = -((i | 0x65) & ~i1);
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            stateIndex = i4 % 128;
            int i5 = i4 % 2 == 0 ? 23 : 37;
            TipIndicator indicator = builder.tipOrConvenienceIndicator;
            if (i5 == 37) {
                return indicator;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * stateIndex becomes nextStateIndex + 75. When that is odd, nextStateIndex becomes that +
         * 87, which is even, and the amount is returned; from 0 the values are 75 and 162 mod 128
         * = 34.
         */
        public static BigDecimal readTransactionAmount(Builder builder) {
            int i = nextStateIndex + 75;
            int i1 = i % 128;
            stateIndex = i1;
            int i2 = i % 2 == 0 ? 4 : 31;
            BigDecimal amount = builder.transactionAmount;
            if (i2 != 4) {
                int i3 = i1 & 0x57;
                int i4 = i3 + (i1 ^ 0x57 | i3);
                nextStateIndex = i4 % 128;
                if ((i4 % 2 != 0 ? 0 : 1) == 1) {
                    return amount;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * i3 is (i&0x6f) + (i|0x6f), which is nextStateIndex + 111. An odd sum skips the first
         * block and returns the builder's list, which is null if none was added.
         */
        public static List readUnreservedTemplates(Builder builder) {
            int i = nextStateIndex;
            int i1 = i & 0x6f;
            int i2 = -(-(i | 0x6f));
            int i3 = (i1 & i2) + (i2 | i1);
            stateIndex = i3 % 128;
            int i4 = i3 % 2 == 0 ? 1 : 0;
            List<UnreservedTemplate> newResult = builder.unreservedTemplates;
            if (i4 != 0) {
                try {
                    int i5 = 4 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return newResult;
        }
    }
}
