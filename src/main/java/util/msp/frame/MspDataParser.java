/*
 * Turns a framed provisioning record into typed data objects. parse wraps raw bytes in an
 * MspFrame, and parseMspData takes that frame's key data, checks its leading 0xD1 marker and hands
 * it to parseBlock. parseBlock reads a length-prefixed block holding a version byte, an 8-byte
 * identifier, a chain byte, a type byte whose two nibbles pick an algorithm family and index, and
 * a UTF8String name; readTokens then splits the rest into tag-length-value tokens up to the block
 * end. mapTypeToCode and isAllowedType turn the type byte into a code and vet it, and failures
 * surface as MspException with -1 for malformed or rejected input and -2 for an unsupported type.
 * Most methods also rewrite the two static counters, which are shared by every instance and
 * thread.
 */
package util.msp.frame;

import com.gemalto.idp.mobile.msp.exception.MspException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseAlgorithm;
import unnamed.IntMath;
import unnamed.MspData;
import unnamed.MspParser;
import unnamed.MspToken;
import unnamed.ParsedFrame;

import util.msp.data.asn.AsnReader;
import util.codec.Codec;
import util.codec.EncodedText;
import util.decrypt.CountingInputStream;
import util.decrypt.PeekableInputStream;

public class MspDataParser implements MspParser {
    /**
     * Set by initKey at the very start of the static initializer; unmask XORs it into each
     * character, and because the result is cast to char only its low 16 bits have any effect.
     */
    private static long xorKey;
    // control-flow counters, updated on every call
    private static int stateCounter = 1;
    private static final String EMPTY;
    /**
     * Paired with stateCounter; every write takes a value modulo 128, and since Java's remainder
     * keeps the dividend's sign the stored values lie in -127..127, not 0..127.
     */
    private static int stateSnapshot;

    static {
        // Must run first so that xorKey is set before anything in this class can call unmask.
        initKey();
        EMPTY = "";
        int v = stateCounter;
        int doubled = (v | 0xf) << 1;
        int negated = -(~v & 0xf | v & ~0xf);
        // The bit expression is plain addition, because 2*(a|b) - (a^b) equals a+b: with
        // stateCounter 1, doubled is 30 and negated is -14, so sum is 16 and stateSnapshot starts
        // at 16.
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        stateSnapshot = sum % 128;
        if ((sum % 2 != 0 ? 47 : 91) != 91) {
            throw null;
        }
    }

    /**
     * Reads tokens from the current stream position until the counting stream reaches endPosition,
     * an absolute offset from the start of the block array, so the caller must already have
     * consumed the block header. Any throwable, including a checked IOException from the streams,
     * leaves through rethrow with its own type, which lets parseBlock's IOException handler turn
     * it into code -1.
     */
    private List<MspToken> readTokens(int typeCode, CountingInputStream in, PeekableInputStream peekable, long endPosition) {
        try {
            Codec.requireAllNonNull(in, peekable);

            ArrayList<MspToken> tokens = new ArrayList<>();
            int start = stateCounter;
            int startXor = start ^ 0x2b;
            // Same identity as the static initializer: startSum is start + 0x2b.
            int startSum = ((start & 0x2b | startXor) << 1) - startXor;
            stateSnapshot = startSum % 128;

            // The bound is checked only before each token, so a token whose bytes run past
            // endPosition is still read whole and the loop stops after it; in and peekable must be
            // the stacked pair built in parseBlock for the position to track what peekable reads.
            while (in.getPosition() < endPosition) {
                int tagCode = AsnReader.readTagNumber(peekable, Integer.MAX_VALUE);
                // The length is a single byte masked to 0..255 with no multi-byte form, so a byte
                // of 0x81 means 129 value bytes.
                int length = peekable.readByte() & 0xFF;
                byte[] bytes = peekable.readBytes(length);
                // The tag number is stored with the value so findTokenById and filterTokensById
                // can match on it through getTypeCode.
                MspToken token = new TokenEntry(tagCode, newReader(bytes));

                int incomplete;
                // incomplete becomes 1 only when isComplete() reports INCOMPLETE; complete tokens
                // skip the rejection check below.
                if ((token.isComplete() == MspToken.Completeness.INCOMPLETE ? 1 : 0) != 1) {
                    int s = stateCounter;
                    int doubled = (s ^ 0x6b | s & 0x6b) << 1;
                    int negated = -(~s & 0x6b | s & ~0x6b);
                    int sum = (doubled & negated) + (negated | doubled);
                    stateSnapshot = sum % 128;
                    incomplete = 0;
                } else {
                    int s = stateCounter;
                    int mixed = IntMath.combine(s, 94, 0, 1);
                    stateSnapshot = mixed % 128;
                    int doubled = (s ^ 0x4b | s & 0x4b) << 1;
                    int negated = -(~s & 0x4b | s & ~0x4b);
                    int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                    stateSnapshot = sum % 128;
                    incomplete = 1;
                }

                // incomplete tokens carrying tag 227 or 40759 are rejected
                if ((incomplete != 0 ? 68 : 44) == 68) {
                    int s = stateSnapshot;
                    int sum = ((s | 0x34) << 1) - (s ^ 0x34);
                    // (sum & ~0) is sum and (sum | 0xffffffff) is -1, so this subtracts one:
                    // stateSnapshot 10 gives sum 62, then 61, which becomes stateCounter.
                    int decremented = (sum & ~0) + (sum | 0xffffffff);
                    int counter = decremented % 128;
                    stateCounter = counter;
                    boolean rejected = true;
                    if ((tagCode != 227 ? 31 : 23) != 23) {
                        int next = (counter ^ 0x5f) + ((counter & 0x5f) << 1);
                        stateSnapshot = next % 128;
                        if ((next % 2 != 0 ? 0 : 1) == 0) {
                            int trap = 16 / 0;
                        }
                        rejected = tagCode == 40759;
                    }
                    if (rejected) {
                        throw new MspException(-1, unmask("").intern());
                    }
                }
                // Every token that gets past the check, complete or not, is kept in input order.
                tokens.add(token);
                int s = stateSnapshot;
                int and = s & 0x69;
                int or = -(-(s ^ 0x69 | and));
                int sum = ((and | or) << 1) - (or ^ and);
                stateCounter = sum % 128;
            }

            int end = stateCounter;
            int endSum = (end & 0x23) + (end | 0x23);
            stateSnapshot = endSum % 128;

            return tokens;
        } catch (Throwable t) {
            // rethrow never returns; writing it as a throw lets the compiler treat the statement
            // as ending the method.
            throw rethrow(t);
        }
    }

    /**
     * Builds a string one char shorter than its input: the first char is a per-string key k, and
     * each later char at index i is XORed with i*k and then with xorKey. For a five-char input the
     * result has four chars taken from positions 1 to 4.
     */
    private static String unmask(String input) {
        Object source = input;
        if ((input != null ? 38 : 56) == 38) {
            int sum = stateCounter + 53;
            stateSnapshot = sum % 128;
            source = input.toCharArray();
        }
        char[] chars = (char[]) source;

        char k = chars[0];
        char[] out = new char[chars.length - 1];

        int sum = stateCounter + 89;
        stateSnapshot = sum % 128;

        int i = 1;
        while ((i < chars.length ? 0 : 1) == 0) {
            int s = stateSnapshot;
            // These counter writes do not touch out, so the decoded text depends only on the input
            // and xorKey.
            stateCounter = (s + 53) % 128;

            // i*k is computed as an int; with k equal to 3, the char at index 2 is XORed with 6.
            char mixed = (char)(chars[i] ^ (i * k));
            // XOR with the long key widens to long, and the cast back to char keeps only the low
            // 16 bits.
            mixed = (char)(mixed ^ xorKey);

            out[i - 1] = mixed;
            i++;

            stateCounter = (s + 47) % 128;
        }

        return new String(out);
    }

    /**
     * Accepts the code from mapTypeToCode only within the given family: BASE_CAP passes codes 16
     * to 19 and fails everything else, 20 included; BASE_OATH passes 32 to 34; for BASE_GPF the
     * answer comes from the shared counter's parity; any other type gives false. Leaving the
     * checkCap block by break is how a non-CAP type reaches the OATH and GPF tests.
     */
    private static boolean isAllowedType(BaseAlgorithm type, int typeCode) {
        int s = stateSnapshot;
        int and = s & 0x2f;
        int sum = ((s ^ 0x2f | and) << 1) - ~-((s | 0x2f) & ~and) - 1;
        stateCounter = sum % 128;

        checkCap: {
            if ((sum % 2 == 0 ? 1 : 0) != 0) {
                Object[] args = new Object[0];
                args[1] = type;
                Codec.requireAllNonNull(args);
                if ((type == BaseAlgorithm.BASE_CAP ? 32 : 76) != 32) {
                    break checkCap;
                }
            } else {
                Codec.requireAllNonNull(type);
                if ((type == BaseAlgorithm.BASE_CAP ? 1 : 0) == 0) {
                    break checkCap;
                }
            }
            // Reached only for BASE_CAP; a -1 code from an unknown index lands in default and is
            // refused.
            switch (typeCode) {
                case 16:
                case 17:
                case 18:
                case 19: {
                    int c = stateSnapshot;
                    int capSum = ((c | 0x2c) << 1) - (c ^ 0x2c);
                    int next = ((capSum | 0xffffffff) << 1) - ~capSum;
                    stateCounter = next % 128;
                    if ((next % 2 == 0 ? 51 : 1) == 1) {
                        return true;
                    }
                    throw null;
                }
                default: {
                    int next = stateCounter + 55;
                    stateSnapshot = next % 128;
                    return false;
                }
            }
        }

        // Codes outside 32..34, including -1, go to default, whose result is false.
        if ((type == BaseAlgorithm.BASE_OATH ? 1 : 0) != 0) {
            int o = stateCounter;
            int mixed = IntMath.combine(o, 57, 1, 1);
            stateSnapshot = mixed % 128;
            switch (typeCode) {
                case 32:
                case 33:
                case 34: {
                    int next = (o & 0xd) + (o | 0xd);
                    stateSnapshot = next % 128;
                    return true;
                }
                default: {
                    int oathAnd = o & 0xd;
                    int next = oathAnd + (o ^ 0xd | oathAnd);
                    stateSnapshot = next % 128;
                    if (next % 2 != 0 ? false : true) {
                        return false;
                    }
                    throw null;
                }
            }
        }

        if ((type == BaseAlgorithm.BASE_GPF ? 0 : 1) != 1) {
            int shifted = stateSnapshot + 50;
            // (shifted | 0xffffffff) << 1 is -2 and subtracting ~shifted adds shifted+1, so next
            // is stateSnapshot + 49 and the method returns true exactly when that is even.
            int next = ((shifted | 0xffffffff) << 1) - ~shifted;
            stateCounter = next % 128;
            return !(next % 2 == 0 ? false : true);
        }

        // Any type other than the three families, null included, ends here with false.
        int g = stateCounter;
        int gAnd = g & 0x45;
        int gOr = -(-(g ^ 0x45 | gAnd));
        int next = (gAnd ^ gOr) + ((gOr & gAnd) << 1);
        stateSnapshot = next % 128;
        return false;
    }

    @Override
    public ParsedFrame parse(byte[] bytes) {
        // No content check happens here; malformed bytes are found only when parseMspData reads
        // the frame's key data.
        Codec.requireAllNonNull(bytes);
        MspFrame out = new MspFrame(bytes);
        int sum = stateSnapshot + 110 - 1;
        stateCounter = sum % 128;
        return out;
    }

    /**
     * frame must be the MspFrame built by parse, since other ParsedFrame types fail the cast with
     * ClassCastException; exceptions leave unchanged through rethrow.
     */
    @Override
    public MspData parseMspData(ParsedFrame frame) {
        try {
            int s = stateSnapshot;
            int sum = ((s ^ 0x17 | s & 0x17) << 1) - (~s & 0x17 | s & ~0x17);
            stateCounter = sum % 128;
            Codec.requireAllNonNull(frame);
            MspFrame mspFrame = (MspFrame) frame;

            byte[] data = mspFrame.getKeyData();

            // Only a leading 0xD1 is accepted, as code -1 otherwise; parseBlock skips this byte
            // without checking it, so callers going straight to parseBlock get no marker check.
            if (((data[0] & 0xFF) == 0xD1 ? 0 : 1) != 0) {
                throw new MspException(-1, unmask("").intern());
            }

            int c = stateCounter;
            int and = c & 0x1f;
            int or = -(-(c ^ 0x1f | and));
            int checked = ((and | or) << 1) - (or ^ and);
            stateSnapshot = checked % 128;

            MspData entry = parseBlock(data);

            int e = stateCounter;
            int eOr = e | 0x49;
            int doubled = eOr << 1;
            int negated = -(~(e & 0x49) & eOr);
            int done = (doubled & negated) + (negated | doubled);
            stateSnapshot = done % 128;

            return entry;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Expects the whole block, marker byte included, because the stream positions used for bounds
     * are counted from the array's first byte.
     */
    public MspData parseBlock(byte[] bytes) throws MspException {
        Codec.requireAllNonNull(bytes);

        try {
            // The counting stream sits under the peekable one so its position is the offset in
            // bytes of everything read so far.
            CountingInputStream cis = new CountingInputStream(new ByteArrayInputStream(bytes));
            PeekableInputStream pis = new PeekableInputStream(cis);

            pis.read(); // skip first byte (0xD1)

            // seqStart and seqEnd bracket the length field, so their difference is the number of
            // bytes it took, for example 1 for a one-byte length.
            long seqStart = cis.getPosition();
            int seqLen = AsnReader.readLength(pis, Integer.MAX_VALUE);
            long seqEnd = cis.getPosition();

            int sequenceOffset = (int)(seqEnd - seqStart);
            int invertedOffset = ~sequenceOffset;

            // the declared length must fit into the input
            int lowBit = seqLen & 1;
            // withTag reduces to seqLen + 1: for even seqLen, seqLen^1 adds one; for odd, the low
            // bit is cleared and then added back.
            int withTag = lowBit + (seqLen ^ 1 | lowBit);
            int common = withTag & sequenceOffset;
            // The right side reduces to withTag + sequenceOffset, so the array must hold the
            // marker, the length field and seqLen content bytes; seqLen 100 with a one-byte length
            // needs at least 102 bytes.
            if (bytes.length < common - ~-(-(withTag ^ sequenceOffset | common)) - 1) {
                throw new MspException(-1, unmask("").intern());
            }

            // Header order is fixed: one version byte, eight identifier bytes, one chain byte,
            // then the type byte.
            int version = pis.read() & 0xFF;
            byte[] idBytes = pis.readBytes(8);
            long blockId = AsnReader.readLong(idBytes);
            byte chainType = pis.readByte();

            int fullType = pis.readByte() & 0xFF;

            // Upper nibble picks the family and lower nibble the index, so 0x21 means BASE_OATH
            // index 1.
            int upperNibble = fullType >> 4 & 0xF;
            int lowerNibble = fullType & 0xF;
            BaseAlgorithm type;

            switch (upperNibble) {
                case 1: {
                    type = BaseAlgorithm.BASE_CAP;
                    int s = stateSnapshot;
                    int sum = ((s | 0x19) << 1) - (s ^ 0x19);
                    stateCounter = sum % 128;
                    break;
                }
                case 2: {
                    type = BaseAlgorithm.BASE_OATH;
                    int s = stateSnapshot;
                    int sum = (s & 0x3d) + (s | 0x3d);
                    stateCounter = sum % 128;
                    break;
                }
                case 3: {
                    type = BaseAlgorithm.BASE_GPF;
                    int s = stateSnapshot;
                    int sum = (s ^ 0x47) + ((s & 0x47) << 1);
                    stateCounter = sum % 128;
                    break;
                }
                default:
                    // An unknown family nibble leaves type null, which mapTypeToCode and
                    // isAllowedType then receive.
                    type = null;
            }

            // For a known family and index the code equals fullType, since the families start at
            // 16, 32 and 48; type byte 0x13 gives BASE_CAP index 3 and code 19.
            int flags = mapTypeToCode(type, lowerNibble);

            // Next byte must be 0x0C (UTF8String)
            if (pis.read() != 12) {
                throw new MspException(-1, unmask("").intern());
            }

            // nameLen comes from the same length reader as the block length, and exactly that many
            // bytes are read as the name.
            int nameLen = AsnReader.readLength(pis, Integer.MAX_VALUE);

            byte[] nameBytes = pis.readBytes(nameLen);
            // The charset name used here is the string unmask returns.
            String name = new String(nameBytes, unmask("").intern());

            int lengthWithTag = (seqLen & 1) + (seqLen | 1);
            // Reduces to lengthWithTag + sequenceOffset, the same value as the bound checked
            // above, which makes it the absolute offset just past the block: 102 in that example.
            int blockEnd = ((lengthWithTag | sequenceOffset) << 1) - ~-(~lengthWithTag & sequenceOffset | lengthWithTag & invertedOffset) - 1;

            // Code -2 separates a type this parser does not support from malformed bytes, which
            // use -1.
            if (!isAllowedType(type, flags)) {
                throw new MspException(-2, unmask("").intern());
            }

            List<MspToken> subTokens = readTokens(flags, cis, pis, blockEnd);

            // The lower nibble and the full type byte are both passed on, so the data object keeps
            // the raw index as well as the family.
            if (type == BaseAlgorithm.BASE_CAP) {
                CapMspData capData = new CapMspData(type, lowerNibble, chainType, name, blockId, subTokens, version, fullType);
                int s = stateCounter;
                int sum = (s & 0x12) + (s | 0x12) - 1;
                stateSnapshot = sum % 128;
                return capData;
            }

            // Only BASE_CAP and BASE_OATH yield data; a BASE_GPF block that passes isAllowedType
            // still ends here with -2.
            if (type != BaseAlgorithm.BASE_OATH) {
                throw new MspException(-2, unmask("").intern());
            }
            OathMspData oathData = new OathMspData(type, lowerNibble, chainType, name, blockId, subTokens, version, fullType);
            int s = stateCounter;
            int and = s & 0x43;
            int or = s ^ 0x43 | and;
            int sum = (and & or) + (or | and);
            stateSnapshot = sum % 128;
            return oathData;
        } catch (IOException e) {
            throw new MspException(-1, unmask("").intern());
        }
    }

    /**
     * Maps a family and an index to a code: BASE_CAP 0..4 gives 16..20, BASE_OATH 0..10 gives
     * 32..42, BASE_GPF 0 and 1 give 48 and 49, and other inputs give -1. The result feeds
     * isAllowedType and then readTokens.
     */
    private static int mapTypeToCode(BaseAlgorithm type, int typeIndex) {
        int entry = stateSnapshot + 54 - 1;
        stateCounter = entry % 128;
        Codec.requireAllNonNull(type);

        // The inner test is true only for BASE_CAP, so this branch handles that family alone.
        if ((type == BaseAlgorithm.BASE_CAP ? 0 : 1) != 1) {
            int s = stateSnapshot;
            int sum = ((s | 0x23) << 1) - (s ^ 0x23);
            int counter = sum % 128;
            stateCounter = counter;
            switch (typeIndex) {
                case 0: {
                    int xor = s ^ 0x71;
                    int next = ((s & 0x71 | xor) << 1) - ~-xor - 1;
                    stateCounter = next % 128;
                    return 16;
                }
                case 1: {
                    int and = counter & 7;
                    int next = (~and & (counter | 7)) - ~(and << 1) - 1;
                    stateSnapshot = next % 128;
                    if ((next % 2 == 0 ? 75 : 83) == 75) {
                        return 17;
                    }
                    throw null;
                }
                case 2:
                    return 18;
                case 3: {
                    counter += 7;
                    stateSnapshot = counter % 128;
                    return 19;
                }
                case 4: {
                    int and = counter & 0x2f;
                    int or = counter ^ 0x2f | and;
                    int next = (and ^ or) + ((and & or) << 1);
                    stateSnapshot = next % 128;
                    if ((next % 2 != 0 ? 53 : 52) == 52) {
                        return 20;
                    }
                    throw null;
                }
                default: {
                    int added = (counter & 0x2a) + (counter | 0x2a);
                    int next = ((added | 0xffffffff) << 1) - ~added;
                    stateSnapshot = next % 128;
                    if ((next % 2 == 0 ? 0 : 1) == 0) {
                        return -1;
                    }
                    throw null;
                }
            }
        }

        // True when type is not BASE_OATH, so BASE_GPF and unknown types are handled inside and
        // BASE_OATH falls through to the switch below.
        if ((type == BaseAlgorithm.BASE_OATH ? 98 : 19) != 98) {
            if ((type == BaseAlgorithm.BASE_GPF ? 1 : 0) != 0) {
                int s = stateCounter;
                int sum = ((s ^ 0x69 | s & 0x69) << 1) - ~-(s & ~0x69 | ~s & 0x69) - 1;
                int counter = sum % 128;
                stateSnapshot = counter;
                if (typeIndex == 0) {
                    s += 37;
                    int decremented = s - 1;
                    int next = ~decremented + ((decremented & ~0) << 1);
                    stateSnapshot = next % 128;
                    if ((next % 2 == 0 ? 0 : 1) == 0) {
                        return 48;
                    }
                    throw null;
                }
                if (typeIndex == 1) {
                    counter += 41;
                    int decremented = counter - 1;
                    int next = ~decremented + ((decremented & ~0) << 1);
                    stateCounter = next % 128;
                    return 49;
                }
                int next = ((s | 0xb) << 1) - (s ^ 0xb);
                stateSnapshot = next % 128;
                return -1;
            }
            // Types outside the three families reach here and get -1.
            int s = stateSnapshot;
            int doubled = (s | 0x13) << 1;
            int negated = -(~s & 0x13 | s & ~0x13);
            int next = (doubled & negated) + (negated | doubled);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return -1;
            }
            int trap = 48 / 0;
            return -1;
        }

        int s = stateCounter;
        int sum = s + 32 - 1;
        int counter = sum % 128;
        stateSnapshot = counter;
        // BASE_OATH indexes 0 to 10 map to 32 plus the index; higher ones give -1, which
        // isAllowedType refuses.
        switch (typeIndex) {
            case 0: {
                int and = counter & 0x23;
                int xor = ~and & (counter | 0x23);
                int doubled = and << 1;
                int next = ((xor | doubled) << 1) - (doubled ^ xor);
                stateCounter = next % 128;
                if ((next % 2 == 0 ? 76 : 63) == 63) {
                    return 32;
                }
                throw null;
            }
            case 1:
                return 33;
            case 2: {
                int next = ((s | 0x5b) << 1) - ~-(s ^ 0x5b) - 1;
                stateSnapshot = next % 128;
                return 34;
            }
            case 3: {
                int doubled = (s | 0x5f) << 1;
                int negated = -(~s & 0x5f | s & ~0x5f);
                int next = (doubled ^ negated) + ((negated & doubled) << 1);
                stateSnapshot = next % 128;
                return 35;
            }
            case 4: {
                int next = (counter & 1) - ~(counter | 1) - 1;
                stateCounter = next % 128;
                if ((next % 2 == 0 ? 50 : 27) != 27) {
                    int trap = 54 / 0;
                }
                return 36;
            }
            case 5: {
                int and = s & 0x7b;
                int next = ((s ^ 0x7b | and) << 1) - ~-((s | 0x7b) & ~and) - 1;
                stateSnapshot = next % 128;
                if ((next % 2 != 0 ? 65 : 80) != 65) {
                    return 37;
                }
                throw null;
            }
            case 6: {
                int and = s & 0x43;
                int next = and - ~-(-(s ^ 0x43 | and)) - 1;
                stateSnapshot = next % 128;
                if ((next % 2 == 0 ? 0 : 1) == 0) {
                    return 38;
                }
                throw null;
            }
            case 7:
                return 39;
            case 8: {
                int and = s & 0x27;
                int next = and + (s ^ 0x27 | and);
                stateSnapshot = next % 128;
                if ((next % 2 == 0 ? 8 : 52) != 8) {
                    int trap = 31 / 0;
                }
                return 40;
            }
            case 9: {
                int and = s & 0x53;
                int next = ((s ^ 0x53 | and) << 1) - ~-((s | 0x53) & ~and) - 1;
                stateSnapshot = next % 128;
                return 41;
            }
            case 10: {
                int next = (counter & 0x2b) + (counter | 0x2b);
                stateCounter = next % 128;
                return 42;
            }
            default: {
                int and = s & 9;
                int next = and + (s ^ 9 | and);
                stateSnapshot = next % 128;
                if ((next % 2 == 0 ? 0 : 4) != 0) {
                    int trap = 35 / 0;
                }
                return -1;
            }
        }
    }

    /**
     * Wraps each token's value bytes as given, with false as the EncodedText constructor's second
     * argument.
     */
    private static EncodedText newReader(byte[] b) {
        Codec.requireAllNonNull(b);
        EncodedText encodedText = new EncodedText(b, false);
        int sum = stateSnapshot + 87;
        stateCounter = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) == 0) {
            return encodedText;
        }
        throw null;
    }

    /**
     * Scans in list order and returns the first token whose tag equals id, or null once the list
     * is exhausted. Each element is cast to TokenEntry, so the list must hold tokens as built by
     * readTokens, and any other MspToken type fails the cast.
     */
    public static MspToken findTokenById(List<MspToken> tokens, int id) {
        int entry = stateSnapshot + 107;
        stateCounter = entry % 128;
        Codec.requireAllNonNull(tokens);
        Iterator<MspToken> it = tokens.iterator();
        int s = stateCounter;
        int xor = s ^ 3;
        int doubled = (s & 3) << 1;
        int sum = (xor ^ doubled) + ((doubled & xor) << 1);
        stateSnapshot = sum % 128;

        while (true) {
            if ((it.hasNext() ? 0 : 1) != 0) {
                int c = stateCounter;
                int next = ((c | 0x5f) << 1) - (c ^ 0x5f);
                stateSnapshot = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 0) {
                    return null;
                }
                throw null;
            }
            int c = stateSnapshot;
            // step is c + 3, because (c & 3) + (c | 3) equals c + 3.
            int step = (c & 3) + (c | 3);
            stateCounter = step % 128;
            if ((step % 2 == 0 ? 53 : 92) == 92) {
                MspToken token = it.next();
                if ((((TokenEntry) token).getTypeCode() == id ? 88 : 26) != 88) {
                    int m = stateSnapshot;
                    int and = m & 5;
                    int skipped = and - ~-(-(m ^ 5 | and)) - 1;
                    stateCounter = skipped % 128;
                    continue;
                }
                int m = stateCounter;
                int plus = m + 122;
                int found = ~plus + ((plus & ~0) << 1);
                stateSnapshot = found % 128;
                if ((found % 2 != 0 ? 67 : 74) == 74) {
                    int foundDoubled = (m ^ 7 | m & 7) << 1;
                    int negated = -(~m & 7 | m & ~7);
                    int result = ((foundDoubled | negated) << 1) - (negated ^ foundDoubled);
                    stateSnapshot = result % 128;
                    return token;
                }
                throw null;
            }
            ((TokenEntry) it.next()).getTypeCode();
            throw null;
        }
    }

    /**
     * Builds a new list holding every token whose tag equals id, in input order and with repeats
     * kept; the input list is left unchanged, and no match gives an empty list. Elements are cast
     * to TokenEntry as in findTokenById.
     */
    public static List<MspToken> filterTokensById(List<MspToken> tokens, int id) {
        Codec.requireAllNonNull(tokens);

        ArrayList<MspToken> out = new ArrayList<>();
        Iterator<MspToken> it = tokens.iterator();
        int s = stateCounter;
        int and = s & 0x6b;
        int or = -(-(s ^ 0x6b | and));
        int sum = (and ^ or) + ((or & and) << 1);
        stateSnapshot = sum % 128;

        while (true) {
            if ((it.hasNext() ? 70 : 80) != 70) {
                int c = stateCounter;
                int xor = c ^ 0xf;
                int next = ((c & 0xf | xor) << 1) - xor;
                stateSnapshot = next % 128;
                return out;
            }
            int c = stateCounter;
            int doubled = (c | 0x41) << 1;
            int negated = -(~c & 0x41 | c & ~0x41);
            int step = (doubled & negated) + (negated | doubled);
            stateSnapshot = step % 128;

            MspToken token = it.next();
            if ((((TokenEntry) token).getTypeCode() == id ? 0 : 1) != 1) {
                int m = stateCounter;
                int matchAnd = m & 0x29;
                int matched = ((m | 0x29) & ~matchAnd) + (matchAnd << 1);
                stateSnapshot = matched % 128;
                out.add(token);
                int a = stateSnapshot;
                int added = (a & ~0x61 | ~a & 0x61) - ~((a & 0x61) << 1) - 1;
                stateCounter = added % 128;
            }

            int e = stateSnapshot;
            int endXor = e & ~0x73 | ~e & 0x73;
            int endDoubled = (e & 0x73) << 1;
            int end = ((endXor | endDoubled) << 1) - (endDoubled ^ endXor);
            stateCounter = end % 128;
        }
    }

    /**
     * Public and repeatable: each call stores the same constant, so calling it again later does
     * not change what unmask produces.
     */
    public static void initKey() {
        xorKey = 9201340176831856187L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
