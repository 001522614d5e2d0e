/*
 * Builds three groups of off-heap JNA memory blocks that hold pointers into one another, and
 * passes masked addresses of them to a native method. allocate (or setPointer) builds the byte
 * group: primary, then secondary holding a pointer into primary, then tertiary holding secondary's
 * address masked by createFromAddress. allocateInts (or writeInts) builds the int group the same
 * way: intBuffer, then scratchBuffer pointing into it, then auxBuffer holding scratchBuffer's
 * masked address from createFromValue. readSize rebuilds the handle group, hands handleExtra,
 * tertiary and auxBuffer to the native method and reads one int back from handle. The static phase
 * and stateIndex are shared by all instances and rewritten by most methods, and their parity picks
 * branches. allocateRelease, also run by finalize, frees all nine blocks and needs each one
 * allocated beforehand.
 */
package util.memory2;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import util.math.Arith;
import unnamed.BitMath;
import unnamed.BitUtil;
import unnamed.IntMath;
import util.core.natives.crypto.CharBlockCodec;

/**
 * Each field group has an owning pair of methods: allocate and releaseMain own primary, secondary
 * and tertiary; allocateInts and releaseAux own intBuffer, scratchBuffer and auxBuffer; readSize
 * and releaseExtra own handle, handleCopy and handleExtra. Each reference is null until its
 * builder runs, and its release method sets it back to null.
 */
public class NativeIntBuffer {
    private int count = 0;
    /**
     * Holds size + elementBias bytes after allocate, e.g. 8 + 113 = 121; secondary's stored
     * pointer targets offset pointerBias (84) inside it.
     */
    private NativeMemory primary = null;
    /**
     * One 8-byte pointer slot at offset 0: primary's address plus 84 after allocate, or the
     * caller's Pointer once setPointer has overwritten it.
     */
    private NativeMemory secondary = null;
    /**
     * Holds secondary's own address, byte-masked by createFromAddress; readSize hands it to the
     * native method and throws IOException while it is null.
     */
    private NativeMemory tertiary = null;
    /**
     * Number of ints set by allocateInts; readInts reads exactly this many, starting at offset
     * longBias in intBuffer.
     */
    private int length = 0;
    /**
     * Holds 4 × length + intBias bytes; the ints themselves start at offset longBias (68), which
     * is where scratchBuffer's pointer aims.
     */
    private NativeIntBuffer.NativeMemory intBuffer = null;
    /**
     * One pointer slot holding intBuffer's address plus 68.
     */
    private NativeIntBuffer.NativeMemory scratchBuffer = null;
    /**
     * Holds scratchBuffer's address, byte-masked by createFromValue; readSize needs it non-null
     * together with tertiary.
     */
    private NativeIntBuffer.NativeMemory auxBuffer = null;
    /**
     * A fresh 109-byte block on each readSize; the returned int is read from its offset
     * addressBias (82).
     */
    private NativeIntBuffer.NativeMemory handle = null;
    /**
     * One pointer slot holding handle's address plus 82.
     */
    private NativeIntBuffer.NativeMemory handleCopy = null;
    /**
     * Holds handleCopy's address, byte-masked by createFromHandleAddress; it is the first argument
     * of the native method.
     */
    private NativeIntBuffer.NativeMemory handleExtra = null;

    /**
     * Set by initKeyTable; decodeText hands a clone of it to CharBlockCodec on each call, so the
     * shared array itself is left as it is.
     */
    private static int[] keyTable;
    /**
     * Together with stateIndex this is class-wide mutable state: methods derive each new value
     * from the other one plus a constant, reduced mod 128, and use its parity to choose a branch.
     */
    private static int phase;
    /**
     * Filled once in the static initializer with the first 23 chars that decodeText returns.
     */
    public static String decodedName;

    /**
     * Byte counts used when blocks are sized and addressed: elementBias, intBias and allocBias are
     * extra bytes added to primary, intBuffer and handle; pointerBias, longBias and addressBias
     * are the offsets inside those blocks that the stored pointers aim at and that reads and
     * writes use.
     */
    private static int elementBias;
    private static int pointerBias;
    private static int intBias;
    private static int longBias;
    private static int allocBias;
    private static int addressBias;

    /**
     * This initializer runs before the static block below, so the first decodeText call sees
     * stateIndex 1, while phase still has its default of 0.
     */
    private static int stateIndex = 1;
    static {
        // Must come before decodeText, which clones keyTable; the field is null until this call.
        initKeyTable();
        // With stateIndex 1, decodeText computes loc = 54, which is even, so its result array
        // holds 24 chars for these 12 ints, and size 23 keeps the first 23 of them; new String
        // makes a separate copy of the interned string.
        decodedName = new String(decodeText(new int[]{ -650822318, -1069872051, -552192437, 1266641893, -16765613, -788322024, -70741839, 834250169, -1812052928, -1838754006, -705036154, 139883678 }, 23).intern());

        // Assigned after decodedName is decoded; decodeText reads none of these fields, so this
        // order has no effect on it.
        elementBias = 113;
        pointerBias = 84;
        intBias = 85;
        longBias = 68;
        allocBias = 105;
        addressBias = 82;

        // decodeText leaves phase at stateIndex + 93 = 94, so next is 94 + 116 − 1 = 209 and
        // stateIndex becomes 81 once the class has loaded.
        int next = phase + 116 - 1;
        stateIndex = next % 128;
        int parityCheck = next % 2;
    }

    // Splits the value into bytes, masks each byte with a rolling key and packs the result into a new block.
    private NativeMemory createFromValue(long input) {
        // The caller owns the returned 8-byte block and must dispose it; allocateInts stores it in
        // auxBuffer, which releaseAux frees. Three passes run in order: split into bytes, mask,
        // then pack and store.
        try {
            Class<Long> longType;
            // Native.getNativeSize(long.class) is 8 in JNA, so both the block and the byte array
            // hold 8 bytes.
            NativeMemory nm = new NativeMemory(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytesSource = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];

            int g2 = stateIndex;
            // ((g | 0x57) << 1) − (g ^ 0x57) equals g + 0x57, because a + b = 2(a | b) − (a ^ b);
            // with stateIndex 81 this gives 168, so phase becomes 40.
            int gVal = ((g2 | 0x57) << 1) - (g2 ^ 0x57);
            phase = gVal % 128;

            int parityCheck = gVal % 2;

            int byteIndex = 0;
            // phase is not written inside this loop, so h has the same value on every pass and all
            // eight bytes take the same branch.
            while (byteIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
                int h = phase + 66 - 1;
                stateIndex = h % 128;

                // Taken when h is odd.
                if ((h % 2 == 0 ? 1 : 0) != 1) {
                    int bitIndex = byteIndex * 8;
                    // Stores byte number byteIndex of input, least significant first; input 0x1122
                    // gives 0x22, 0x11 and then six zeros.
                    bytesSource[byteIndex] = (byte) ((255L << bitIndex & input) >> bitIndex);
                    int stepped = ((byteIndex | 0x48) << 1) - (byteIndex ^ 0x48);
                    // (i | 0x48) · 2 − (i ^ 0x48) is i + 72, and adding 0xffffffb9 (−71) the same
                    // way leaves i + 1.
                    byteIndex = ((stepped | 0xffffffb9) << 1) - (stepped ^ 0xffffffb9);
                    continue;
                }
                bytesSource[byteIndex] = (byte) (input % (255L << (byteIndex >> 82)) >>> IntMath.combine(byteIndex, -20, 1, 1));
                int low = byteIndex & 0x3c;
                int high = byteIndex ^ 0x3c | low;
                byteIndex = ((low | high) << 1) - (high ^ low);
            }

            int current = phase;
            int xorPart = current ^ 0x27;
            int shiftedPart = (current & 0x27 | xorPart) << 1;
            int negPart = -xorPart;
            // shiftedPart is 2(current | 0x27) and negPart is −(current ^ 0x27), so their sum m7
            // is current + 0x27.
            int m7 = (shiftedPart & negPart) + (shiftedPart | negPart);
            stateIndex = m7 % 128;

            int curParity = m7 % 2;

            // Starting key for the mask stream. Each later key is multiplied by a value taken from
            // the plain byte just masked, so the key for any byte depends on all the bytes before
            // it.
            int aSequence = 978366776;
            int idx = 0;

            while (idx < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))) {
                int ph4 = phase;
                int ph4Low = ph4 & 0x47;
                int ph4Next = ph4Low - ~(ph4 ^ 0x47 | ph4Low) - 1;
                stateIndex = ph4Next % 128;

                int pParity = ph4Next % 2;

                byte original = bytesSource[idx];
                // The plain byte as 0–255, read before masking; the key update below uses this
                // value and not the masked one.
                int maskedOriginal = original & 0xFF;
                byte maskedAseq = (byte) (aSequence & 0xFF);

                // (~o & m) | (~m & o) is o XOR m, so only the key's low 8 bits reach the byte; the
                // first byte meets key low byte 0x38, e.g. 0x22 becomes 0x1A.
                bytesSource[idx] = (byte) (~original & maskedAseq | ~maskedAseq & original);

                Class<Integer> intType = int.class;
                // Let s be BitUtil.scaledShift(int.class, 8, idx); the key is shifted left by s
                // here, and the next line shifts it right.
                int left = aSequence << BitUtil.scaledShift(intType, 8, idx);

                int bits = Native.getNativeSize(intType) * 8;
                int bitsOr = bits | 0xffffffff;
                int bitsShifted = bitsOr << 1;
                int bitsNeg = -(~(bits & ~0) & bitsOr);
                int gVal2 = -BitUtil.scaledShift(intType, 8, idx);
                // The shift amount reduces to 31 − s: bits is 32, bitsShifted and bitsNeg are −2
                // and 33 and sum to 31, and the remaining terms add gVal2, which is −s.
                int right = aSequence >>> ((bitsShifted | bitsNeg) << 1) - (bitsNeg ^ bitsShifted) - ~-((gVal2 | 0xffffffff) & ~(gVal2 & ~0)) - 1 - 0 - 1;
                int common = left & right;

                // The first factor reduces to left | right and the second to ~maskedOriginal, so
                // the next key is (left | right) × ~b, where b is the plain byte as 0–255.
                aSequence = ((right | left) & ~common | common) * ((~maskedOriginal & ~0 | maskedOriginal & 0) & ~0 | maskedOriginal & 0);

                int lowBit = idx & 1;
                int cleared = (idx | 1) & ~lowBit;
                int carry = -(-(lowBit << 1));
                // cleared is idx ^ 1 and carry is twice the low bit, so their sum is idx + 1 for
                // even and odd idx alike.
                idx = (cleared | carry) + (cleared & carry);

                int ph6 = stateIndex;
                int ph6Low = ph6 & 0x71;
                int ph6Next = ((ph6 | 0x71) & ~ph6Low) + (ph6Low << 1);
                phase = ph6Next % 128;

                int pParity2 = ph6Next % 2;
            }

            int st = stateIndex;
            int stXor = st ^ 0x13;
            int stCarry = (st & 0x13) << 1;
            int c8 = (stXor & stCarry) + (stCarry | stXor);
            phase = c8 % 128;

            int parity3 = c8 % 2;

            long accumulator = 0L;
            int idx2 = 0;

            while (true) {
                Class<Long> longClass = long.class;
                // The ternary test reduces to idx2 < 8: the pack step runs for each byte, and the
                // store below runs once they are all in.
                if ((idx2 < Native.getNativeSize(longClass) / Native.getNativeSize(byte.class) ? 0 : 1) != 1) {
                    int ph7Raw = stateIndex + 125;
                    int ph7 = ph7Raw % 128;
                    phase = ph7;

                    int ph7Parity = ph7Raw % 2;

                    // Little-endian repack: byte k goes to bits 8k to 8k + 7, and & 0xff stops a
                    // negative byte from setting higher bits.
                    accumulator |= (long) (bytesSource[idx2] & 0xff) << idx2 * 8;

                    int lowBit = idx2 & 1;
                    int doubled = (idx2 ^ 1 | lowBit) << 1;
                    int negated = -((idx2 | 1) & ~lowBit);
                    // doubled + negated is 2(idx2 | 1) − (idx2 ^ 1), which is idx2 + 1.
                    idx2 = ((doubled | negated) << 1) - (negated ^ doubled);

                    int ph9Low = ph7 & 0x21;
                    int ph9High = -(-(ph7 ^ 0x21 | ph9Low));
                    int ph9 = (ph9Low ^ ph9High) + ((ph9Low & ph9High) << 1);
                    stateIndex = ph9 % 128;

                    int ph9Parity = ph9 % 2;
                    continue;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = accumulator;
                    args[0] = 0L;
                    // Calls Pointer.setLong by reflection with offset 0 (args[0]) and the packed
                    // long (args[1]), filling the whole 8-byte block.
                    NativeMemory.class.getMethod("setLong", longClass, longClass).invoke(nm, args);
                } catch (Throwable th) {
                    // An InvocationTargetException wraps whatever setLong threw, so its cause is
                    // rethrown; lookup errors such as NoSuchMethodException carry no cause and go
                    // out as they are.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                int ph10Base = stateIndex;
                int ph10 = ((ph10Base | 0x5e) << 1) - (ph10Base ^ 0x5e) - 1;
                phase = ph10 % 128;

                int ph10Parity = ph10 % 2;

                return nm;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each pair of ints becomes four 16-bit chars, which CharBlockCodec.transform changes in place
     * with a private copy of keyTable; the first size chars come back as a String. encoded needs
     * an even length, because each pass reads encoded[ii + 1].
     */
    private static String decodeText(int[] encoded, int size) {
        // loc is stateIndex + 53; for the static initializer's call it is 54, and its parity
        // chooses the result array length.
        int loc = stateIndex + 53;
        phase = loc % 128;

        boolean wrapped = loc % 2 == 0;

        char[] tempBlock;
        char[] result;
        int[] keysLocal;

        // When loc is even the result gets two chars per int, which is exactly what the loop
        // fills; 20 ints give 40 chars, of which readInts keeps 37.
        if (!wrapped) {
            tempBlock = new char[4];
            result = new char[encoded.length + 0];
            // The clone means nothing transform does to the array it receives can reach the shared
            // keyTable.
            keysLocal = keyTable.clone();
        } else {
            tempBlock = new char[4];
            result = new char[encoded.length << 1];
            keysLocal = keyTable.clone();
        }

        // phase is rewritten on each pass but stateIndex is not, so after the loop phase is
        // stateIndex + 93 reduced mod 128.
        for (int ii = 0; ii < encoded.length; ii += 2) {
            int step = stateIndex + 93;
            phase = step % 128;
            int stepParity = step % 2;

            // Split each pair of ints into four chars and decode them in place
            int frame = encoded[ii];
            // The cast to char keeps 16 bits: the high half of the int becomes the first char and
            // the low half the second.
            tempBlock[0] = (char) (frame >> 16);
            tempBlock[1] = (char) frame;

            int nextFrame = encoded[ii + 1];
            tempBlock[2] = (char) (nextFrame >> 16);
            tempBlock[3] = (char) nextFrame;

            // The four chars are changed in place before being copied out; the key copy and the
            // false flag go to CharBlockCodec unchanged.
            CharBlockCodec.transform(tempBlock, keysLocal, false);

            // Pair index ii fills chars 2ii to 2ii + 3; for ii = 2 those are chars 4 to 7.
            int outIndex = ii << 1;
            result[outIndex] = tempBlock[0];
            result[outIndex + 1] = tempBlock[1];
            result[outIndex + 2] = tempBlock[2];
            result[outIndex + 3] = tempBlock[3];
        }

        // size trims the tail of the last block, e.g. 24 filled chars cut to 23.
        return new String(result, 0, size);
    }

    /**
     * Frees primary, secondary and tertiary in that order. Each field is cleared in a finally, so
     * the reference is dropped even when dispose throws; a field that allocate never set causes a
     * NullPointerException that ends the method before the later blocks are freed.
     */
    public void releaseMain() {
        int k5 = stateIndex + 28;
        // (k5 & ~0) + (k5 | −1) is k5 − 1, so phase becomes stateIndex + 27 reduced mod 128.
        int k5Next = (k5 & ~0) + (k5 | 0xffffffff);
        phase = k5Next % 128;
        int flag5 = k5Next % 2 != 0 ? 1 : 0;

        primaryReleased: {
            // primary is disposed and then cleared on either parity.
            try {
                if (flag5 != 1) {
                    primary.dispose();
                    break primaryReleased;
                }
                primary.dispose();
            } finally {
                primary = null;
            }
            try {
                int unused = 37 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }

        int mixBase = phase;
        int mixLow = mixBase & 0x2d;
        int mixHigh = -(-(mixBase ^ 0x2d | mixLow));
        // mixLow + mixHigh reduces to mixBase + 0x2d, i.e. phase + 45.
        int mixed = (mixLow ^ mixHigh) + ((mixHigh & mixLow) << 1);
        stateIndex = mixed % 128;

        int weird = mixed % 2 == 0 ? 0 : 1;

        secondaryReleased: {
            // secondary is disposed and then cleared on either parity.
            try {
                if (weird != 0) {
                    secondary.dispose();
                    break secondaryReleased;
                }
                secondary.dispose();
            } finally {
                secondary = null;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }

        int v3Base = stateIndex;
        // (b & 3) + (b | 3) is b + 3.
        int v3 = (v3Base & 3) + (v3Base | 3);
        phase = v3 % 128;

        int nw = v3 % 2;

        // tertiary is freed last; it holds only a masked address value, so the order of these
        // frees has no effect on its contents.
        try {
            tertiary.dispose();
        } finally {
            tertiary = null;
        }

        int u2Base = stateIndex;
        // u2a is stateIndex + 0x65 by the 2(a | b) − (a ^ b) identity; BitMath.fold then gives the
        // value whose parity is tested.
        int u2a = ((u2Base | 0x65) << 1) - (u2Base ^ 0x65);
        phase = u2a % 128;
        int folded = BitMath.fold(u2a, 2, u2Base, 108, 1);
        phase = folded % 128;

        if ((folded % 2 != 0 ? 0 : 1) != 1) {
            try {
                int unused = 92 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Rebuilds the byte group for a payload of size bytes: primary of size + 113 bytes, secondary
     * pointing at primary + 84, and tertiary holding secondary's masked address. Blocks left from
     * an earlier call are disposed first, so the method can be called again, and every exception
     * leaves unchanged through sneakyThrow.
     */
    public void allocate(int size) {
        try {
            int start = phase;
            // (start & 0x4f) + (start | 0x4f) is phase + 0x4f; when it is odd, the path that
            // records size and checks primary runs.
            int startMix = (start & 0x4f) + (start | 0x4f);
            stateIndex = startMix % 128;

            primaryReleased: {
                if ((startMix % 2 == 0 ? 1 : 0) != 1) {
                    count = size;
                    // A null primary skips the dispose block, so the first call does not touch an
                    // unset field.
                    if ((primary != null ? 30 : 55) != 30) {
                        break primaryReleased;
                    }
                } else {
                    count = size;
                    NativeIntBuffer.NativeMemory ptr = primary;
                    int b10;
                    try {
                        int dummy = 34 / 0;
                        b10 = ptr != null ? 68 : 74;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (b10 == 74) {
                        break primaryReleased;
                    }
                }
                try {
                    // Disposes the old block and clears the field in a finally, so a failing
                    // dispose still leaves no stale reference.
                    primary.dispose();
                } finally {
                    primary = null;
                }
                int b11Base = stateIndex;
                int b11 = (b11Base ^ 0x51 | b11Base & 0x51) << 1;
                int b12 = -(~b11Base & 0x51 | b11Base & ~0x51);
                int b13Mix = (b11 & b12) + (b12 | b11);
                phase = b13Mix % 128;
                int b13Parity = b13Mix % 2;
            }

            // The native byte size is 1, so b13 is simply size.
            int b13 = Native.getNativeSize(byte.class) * size;
            int b15 = -(-elementBias);
            int b16 = b13 & b15;
            int b16Rest = (b15 | b13) & ~b16;
            int b17 = b16 << 1;
            // The expression reduces to b13 + elementBias via (a ^ b) + 2(a & b) = a + b; size 8
            // gives 121 bytes.
            primary = new NativeIntBuffer.NativeMemory(((b16Rest | b17) << 1) - (b16Rest ^ b17));

            NativeIntBuffer.NativeMemory oldSecondary = secondary;
            // An existing secondary is disposed before the new one is made; its stored pointer is
            // replaced, not reused.
            if ((oldSecondary != null ? 32 : 56) == 32) {
                int s0 = stateIndex;
                int sNext = ((s0 | 0x43) << 1) - (s0 ^ 0x43);
                phase = sNext % 128;
                int v22 = sNext % 2;
                try {
                    oldSecondary.dispose();
                } finally {
                    secondary = null;
                }
                int p0 = phase;
                int pNext = (p0 & ~0x33 | ~p0 & 0x33) + ((p0 & 0x33) << 1);
                stateIndex = pNext % 128;
                int v23 = pNext % 2;
            }

            Class<Long> longType = long.class;
            long b14a = Native.getNativeSize(longType) * 1;
            // Eight bytes, enough for one 64-bit pointer at offset 0.
            NativeIntBuffer.NativeMemory newSecondary = secondary = new NativeIntBuffer.NativeMemory(b14a);
            NativeIntBuffer.NativeMemory base = primary;

            long b20;
            try {
                Object[] args = {base};
                // Pointer.nativeValue is static, hence the null receiver; it returns primary's raw
                // native address.
                b20 = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            // Aims 84 bytes into primary; with size 8 that leaves 121 − 84 = 37 bytes from there
            // on.
            long b21 = b20 + pointerBias;
            Object ptrObj;
            try {
                Object[] args = {b21};
                // Pointer(long) wraps the raw address and allocates no memory of its own.
                ptrObj = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            try {
                Object[] args = new Object[2];
                args[1] = ptrObj;
                args[0] = 0L;
                // Writes that pointer into slot 0 of the new secondary.
                NativeMemory.class.getMethod("setPointer", longType, Pointer.class).invoke(newSecondary, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            NativeIntBuffer.NativeMemory oldTertiary = tertiary;
            // An old tertiary is disposed and cleared before the new one is made.
            if ((oldTertiary != null ? 1 : 0) != 0) {
                int t0 = stateIndex;
                int tNext = ((t0 ^ 0x21 | t0 & 0x21) << 1) - ~-(~t0 & 0x21 | t0 & ~0x21) - 1;
                phase = tNext % 128;
                int tFlag = tNext % 2 != 0 ? 0 : 1;
                tertiaryReleased: {
                    try {
                        if (tFlag != 0) {
                            oldTertiary.dispose();
                            break tertiaryReleased;
                        }
                        oldTertiary.dispose();
                    } finally {
                        tertiary = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }

            NativeIntBuffer.NativeMemory pointerHolder = secondary;
            long nat;
            try {
                Object[] args = {pointerHolder};
                // Takes the address of secondary itself, not the pointer stored in it; that
                // address is what gets masked into tertiary.
                nat = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            // createFromAddress returns a fresh 8-byte block that this object now owns until
            // releaseMain.
            tertiary = createFromAddress(nat);

            int lockP = phase;
            int lockLow = lockP & 0x2d;
            int lockRest = (lockP | 0x2d) & ~lockLow;
            int lockTwice = -(-(lockLow << 1));
            // lockRest + lockTwice is (p ^ 0x2d) + 2(p & 0x2d), i.e. phase + 45.
            int modLock = (lockRest & lockTwice) + (lockRest | lockTwice);
            stateIndex = modLock % 128;

            if ((modLock % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int q1 = 53 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the int group for size ints: intBuffer of 4 × size + 85 bytes, scratchBuffer
     * pointing at intBuffer + 68, and auxBuffer holding scratchBuffer's masked address from
     * createFromValue. Old blocks of the group are freed before each is replaced.
     */
    public void allocateInts(int size) {
        try {
            int c0 = phase;
            int c1 = c0 & 0x33;
            // c1 − ~x − 1 adds x, so c2 is (c0 & 0x33) + (c0 | 0x33) = phase + 0x33; the
            // allocation path below runs when it is odd.
            int c2 = c1 - ~(c0 ^ 0x33 | c1) - 1;
            stateIndex = c2 % 128;

            if ((c2 % 2 == 0 ? 0 : 1) == 1) {
                length = size;

                NativeMemory nmem = intBuffer;
                // An existing intBuffer is disposed and cleared; a null one is skipped, so the
                // first call is handled.
                if ((nmem != null ? 0 : 1) == 0) {
                    int mod1 = (c0 & 0x14) + (c0 | 0x14);
                    int mod2 = (mod1 & ~0) + (mod1 | 0xffffffff);
                    stateIndex = mod2 % 128;
                    int checkA = mod2 % 2;

                    try {
                        nmem.dispose();
                    } finally {
                        intBuffer = null;
                    }
                    int after = stateIndex + 109;
                    phase = after % 128;

                    int parity2 = after % 2;
                }

                // Native int size is 4, so base1 is 4 × size; size 0 gives a block of just the 85
                // bias bytes.
                int base1 = Native.getNativeSize(int.class) * size;
                int bias = -(-intBias);
                int common = base1 & bias;
                // Reduces to base1 + intBias: size 10 gives 40 + 85 = 125 bytes, with the ints at
                // offsets 68 to 107.
                intBuffer = new NativeIntBuffer.NativeMemory(common - ~-(-(bias ^ base1 | common)) - 1);

                NativeMemory oldScratch = scratchBuffer;
                if ((oldScratch != null ? 0 : 1) != 1) {
                    int s0 = stateIndex;
                    int sSum = (s0 & 6) + (s0 | 6);
                    int sNext = (sSum & ~0) + (sSum | 0xffffffff);
                    phase = sNext % 128;
                    int dummyFlag = sNext % 2 != 0 ? 33 : 6;
                    // The old scratchBuffer is disposed and cleared on either parity of sNext.
                    scratchReleased: {
                        scratchDisposed: {
                            try {
                                if (dummyFlag != 6) {
                                    oldScratch.dispose();
                                    break scratchDisposed;
                                }
                                oldScratch.dispose();
                            } finally {
                                scratchBuffer = null;
                            }
                            break scratchReleased;
                        }
                        try {
                            int unused = 47 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    int f0 = stateIndex;
                    int flagLow = f0 & 9;
                    int flagRest = (f0 | 9) & ~flagLow;
                    int flagCarry = flagLow << 1;
                    int flag1 = (flagRest ^ flagCarry) + ((flagRest & flagCarry) << 1);
                    phase = flag1 % 128;
                    int flagParity = flag1 % 2;
                }

                Class<Long> longType = long.class;
                // Eight bytes, one pointer slot.
                NativeMemory newScratch = scratchBuffer = new NativeIntBuffer.NativeMemory(Native.getNativeSize(longType) * 1);
                NativeMemory bufferRef = intBuffer;

                long extractedAddress;
                try {
                    Object[] dynamicArgs = {bufferRef};
                    // Address of the new intBuffer, read through the static Pointer.nativeValue.
                    extractedAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, dynamicArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // Offset 68 is the one readInts and writeInts use, so scratchBuffer points at the
                // first stored int.
                long addressWithBias = extractedAddress + longBias;
                Object ptr;
                try {
                    Object[] ptrArgs = {addressWithBias};
                    ptr = Pointer.class.getDeclaredConstructor(longType).newInstance(ptrArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                try {
                    Object[] setArgs = new Object[2];
                    setArgs[1] = ptr;
                    setArgs[0] = 0L;
                    // Stores the offset pointer in slot 0 of scratchBuffer.
                    NativeMemory.class.getMethod("setPointer", longType, Pointer.class).invoke(newScratch, setArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                NativeMemory oldAux = auxBuffer;
                if ((oldAux != null ? 2 : 8) != 8) {
                    int m0 = stateIndex;
                    int mixFlag = ((m0 | 0xb) << 1) - (m0 ^ 0xb);
                    phase = mixFlag % 128;
                    int cpos = mixFlag % 2;

                    try {
                        oldAux.dispose();
                    } finally {
                        auxBuffer = null;
                    }

                    int n0 = stateIndex;
                    int nx = n0 ^ 0x4b;
                    int nShift = (n0 & 0x4b | nx) << 1;
                    int nNeg = -nx;
                    int nNext = (nShift & nNeg) + (nShift | nNeg);
                    phase = nNext % 128;
                    int parity = nNext % 2;
                }

                NativeMemory scratchRef = scratchBuffer;
                long addr;
                try {
                    Object[] args = {scratchRef};
                    // Address of scratchBuffer itself, which is what gets masked.
                    addr = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // Same masking as createFromAddress, but its key stream starts from 978366776.
                auxBuffer = createFromValue(addr);

                int v0 = stateIndex;
                int vSum = (v0 & 0x24) + (v0 | 0x24);
                int verify = ~vSum + ((vSum & ~0) << 1);
                phase = verify % 128;
                int verifyParity = verify % 2;
                return;
            }
            length = size;
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a byte group with a payload of Native.POINTER_SIZE bytes, then overwrites slot 0 of
     * secondary with value. secondary therefore ends up holding the caller's pointer instead of
     * primary + 84, while tertiary still holds secondary's masked address.
     */
    public void setPointer(Pointer value) {
        try {
            int g7 = stateIndex;
            int k10 = g7 & 0x7b;
            // ((g | 0x7b) & ~k10) + 2·k10 is (g ^ 0x7b) + 2(g & 0x7b) = stateIndex + 0x7b.
            int mask = ((g7 | 0x7b) & ~k10) + (k10 << 1);
            phase = mask % 128;

            int parity = mask % 2;

            // primary becomes POINTER_SIZE + 113 bytes, e.g. 121 on a 64-bit JVM.
            allocate(Native.POINTER_SIZE);

            NativeMemory ptr = secondary;
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = 0L;
                Class<?>[] types = new Class<?>[2];
                types[0] = long.class;
                Pointer nullPointer = Pointer.NULL;
                Class<NativeMemory> memoryType = NativeMemory.class;
                types[1] = Pointer.class;
                // Pointer.setPointer(offset 0, value), looked up by reflection through its (long,
                // Pointer) signature.
                memoryType.getMethod("setPointer", types).invoke(ptr, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }

            int g8 = phase;
            int orPart = g8 | 0x43;
            // (orPart << 1) − ~y − 1 adds −y, so checkFlag is 2(g8 | 0x43) − (g8 ^ 0x43) = phase +
            // 0x43; an odd value returns here.
            int checkFlag = (orPart << 1) - ~-(~(g8 & 0x43) & orPart) - 1;
            stateIndex = checkFlag % 128;

            if ((checkFlag % 2 == 0 ? 16 : 22) == 22) {
                return;
            }

            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new array of length ints copied from intBuffer at offset 68, the spot writeInts
     * fills. When intBuffer is null, before allocateInts or after releaseAux, it throws an
     * IOException, which passes out unchecked through sneakyThrow.
     */
    public int[] readInts() {
        try {
            int w3 = stateIndex;
            int low = w3 & 0xf;
            // z2 reduces to stateIndex + 0xf; the read path runs when it is even.
            int z2 = ((w3 | 0xf) & ~low) + (low << 1);
            phase = z2 % 128;

            if ((z2 % 2 != 0 ? 46 : 30) != 46) {
                NativeMemory source = intBuffer;
                if (source == null) {
                    throw new IOException(decodeText(new int[]{
                            1278665776, -833311357, 469224391, -1496929651, -271335263,
                            673743491, -1896041382, 2000822290, -13085713, 246991783,
                            1581538403, -947760280, 900284790, -1904195445, -1814688184,
                            -181722305, -265091951, -762126080, -860900266, -1369492019
                    }, 37).intern());
                }

                int itemCount = length;
                // length 0 gives an empty array and the read copies nothing.
                int[] data = new int[itemCount];
                int shiftVal = -(-longBias);
                // 2s − s with s = longBias, so the offset is 68.
                long addrOffset = ((shiftVal ^ 0 | shiftVal & 0) << 1) - (shiftVal & ~0 | ~shiftVal & 0);

                try {
                    Object[] args = new Object[4];
                    args[3] = itemCount;
                    args[2] = 0;
                    args[1] = data;
                    args[0] = addrOffset;
                    Class<NativeMemory> memoryType = NativeMemory.class;
                    Class<?>[] paramTypes = new Class<?>[4];
                    paramTypes[0] = long.class;
                    paramTypes[1] = int[].class;
                    paramTypes[3] = paramTypes[2] = int.class;
                    // Pointer.read(offset, buffer, index 0, count) copies itemCount ints out of
                    // native memory into data.
                    memoryType.getMethod("read", paramTypes).invoke(source, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                int flagBase = phase;
                int flag = flagBase & 0x69;
                // mods reduces to phase + 0x69; an odd value returns the array.
                int mods = flag - ~-(-(flagBase ^ 0x69 | flag)) - 1;
                stateIndex = mods % 128;

                if ((mods % 2 == 0 ? 64 : 29) == 29) {
                    return data;
                }
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }

            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Splits the address into bytes, masks each byte with a rolling key and packs the result into a new block.
    private NativeIntBuffer.NativeMemory createFromAddress(long addr) {
        // The caller owns the returned 8-byte block; allocate stores it in tertiary. The steps are
        // the same as createFromValue's, but the key starts at 1114436056 and the index steps use
        // different arithmetic.
        try {
            Class<Long> longType;
            NativeIntBuffer.NativeMemory mem = new NativeIntBuffer.NativeMemory(Native.getNativeSize(longType = long.class) * 1);
            byte[] data = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];

            int idx = phase;
            // x − ~(−y) − 1 adds −(−y), so temp is (idx & 0x41) + (idx | 0x41) = phase + 0x41.
            int temp = (idx & 0x41) - ~-(-(idx | 0x41)) - 1;
            stateIndex = temp % 128;
            int tempParity = temp % 2;

            int loopGuard = 0;
            while (loopGuard < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
                int stepBase = phase + 15 - 1;
                // (stepBase & ~0) + (stepBase | −1) is stepBase − 1, so step is phase + 13.
                int step = (stepBase & ~0) + (stepBase | 0xffffffff);
                int stepState = step % 128;
                stateIndex = stepState;
                int lowPart;
                int highPart;
                // The first branch is taken for an even step, the second for an odd one.
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    int mask2 = loopGuard & 0x66;
                    int mask3 = loopGuard | 0x66;
                    data[loopGuard] = (byte) ((255L >> (mask2 ^ mask3) + ((mask2 & mask3) << 1) & addr) << loopGuard / 125);
                    lowPart = loopGuard & 0x30;
                    highPart = loopGuard ^ 0x30;
                } else {
                    int shift = loopGuard * 8;
                    // Byte number loopGuard of addr, least significant first.
                    data[loopGuard] = (byte) ((255L << shift & addr) >> shift);
                    lowPart = loopGuard & 1;
                    highPart = loopGuard ^ 1;
                }
                int merged = -(-(highPart | lowPart));
                // merged is highPart | lowPart, and the sum is lowPart + merged; on the second
                // branch that is (i & 1) + (i | 1) = i + 1.
                loopGuard = ((merged & lowPart) << 1) + (lowPart ^ merged);
                int flipped = stepState & ~0x3f | ~stepState & 0x3f;
                int carried = (stepState & 0x3f) << 1;
                // nextPhase is flipped + carried, which is stepState + 0x3f.
                int nextPhase = ((flipped | carried) << 1) - (carried ^ flipped);
                phase = nextPhase % 128;
                int nextParity = nextPhase % 2;
            }

            int afterFill = phase + 109;
            stateIndex = afterFill % 128;
            int afterFillParity = afterFill % 2;

            int accum = 1114436056;
            int keyIndex = 0;
            while (keyIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
                int f0 = phase;
                int fSum = (f0 & 0x6a) + (f0 | 0x6a);
                int fNext = ~fSum + ((fSum & ~0) << 1);
                stateIndex = fNext % 128;
                int fParity = fNext % 2;

                byte keyByte = data[keyIndex];
                int unsignedByte = keyByte & 0xff;
                int maskedByte = unsignedByte & ~0;
                // Both sides reduce: (~u | u) is all ones and ~u & all ones is ~u, so inverted is
                // ~unsignedByte.
                int inverted = (~unsignedByte | maskedByte) & (~(maskedByte & ~0) & (maskedByte | 0xffffffff));
                byte xor = (byte) (accum & 0xff);
                int both = keyByte & xor;
                // (k ^ x | both) & ~both is k ^ x: the byte is XORed with the key's low 8 bits.
                data[keyIndex] = (byte) ((keyByte ^ xor | both) & (~(both & ~0) & (both | 0xffffffff)));

                Class<Integer> intType = int.class;
                int left = accum << BitUtil.scaledShift(intType, 8, keyIndex);
                int bits = Native.getNativeSize(intType) * 8;
                int bitsLess = (bits & ~0) + (bits | 0xffffffff);
                int negShift = -BitUtil.scaledShift(intType, 8, keyIndex);
                int overlap = bitsLess & negShift;
                // bitsLess is 31 and the expression is (31 ^ −s) + 2(31 & −s), i.e. the same 31 −
                // s shift as in createFromValue.
                int right = accum >>> ((negShift | bitsLess) & ~overlap) - ~-(-(overlap << 1)) - 1;
                int flagged = ~right & left | ~left & right;
                int common = right & left;
                // common & flagged is zero and flagged ^ common is left | right, so the next key
                // is (left | right) × ~b.
                accum = (common & flagged | flagged ^ common) * inverted;

                int combined = IntMath.combine(keyIndex, 3, 1, 1);
                int zeroPart = combined & 0;
                // The zero terms drop out, so keyIndex becomes IntMath.combine(keyIndex, 3, 1, 1)
                // unchanged.
                keyIndex = zeroPart - ~(combined ^ 0 | zeroPart) - 1;

                int r0 = phase;
                int rNext = ((r0 | 0x21) << 1) - (r0 ^ 0x21);
                stateIndex = rNext % 128;
                int rParity = rNext % 2;
            }

            int target0 = stateIndex;
            int targetLow = target0 & 0x67;
            int targetHigh = target0 ^ 0x67 | targetLow;
            int target = (targetLow & targetHigh) + (targetHigh | targetLow);
            phase = target % 128;
            int targetParity = target % 2;

            long joined = 0L;
            int joinIndex = 0;
            while (true) {
                Class<Long> longClass = long.class;
                if ((joinIndex < Native.getNativeSize(longClass) / Native.getNativeSize(byte.class) ? 13 : 69) != 69) {
                    int j0 = stateIndex;
                    int jFlip = j0 & ~0x7b | ~j0 & 0x7b;
                    int jCarry = (j0 & 0x7b) << 1;
                    int jSum = (jFlip & jCarry) + (jCarry | jFlip);
                    int jState = jSum % 128;
                    phase = jState;
                    int jParity = jSum % 2;

                    // Little-endian repack of the masked bytes into one long.
                    joined |= (long) (data[joinIndex] & 0xff) << joinIndex * 8;

                    int xorOne = joinIndex ^ 1;
                    int shifted = (joinIndex & 1 | xorOne) << 1;
                    int negXor = -xorOne;
                    // shifted + negXor is 2(j | 1) − (j ^ 1), i.e. joinIndex + 1.
                    joinIndex = (shifted | negXor) + (shifted & negXor);

                    int k = (jState & 0x65) + (jState | 0x65);
                    stateIndex = k % 128;
                    int kParity = k % 2;
                    continue;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = joined;
                    args[0] = 0L;
                    // Pointer.setLong at offset 0 stores the packed long in the new block.
                    NativeMemory.class.getMethod("setLong", longClass, longClass).invoke(mem, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                int e0 = stateIndex;
                int eNext = (e0 & ~0x5b | ~e0 & 0x5b) + ((e0 & 0x5b) << 1);
                phase = eNext % 128;
                int eParity = eNext % 2;
                return mem;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the int group with one sized for src through allocateInts, then copies src into
     * intBuffer at offset 68, the spot readInts reads; once both complete, readInts returns an
     * array equal to src. A null src throws on src.length before anything is allocated.
     */
    public void writeInts(int[] src) {
        try {
            int k0 = phase;
            int kx = k0 ^ 0x15;
            int kShift = (k0 & 0x15 | kx) << 1;
            int kNeg = -kx;
            // kShift + kNeg is 2(k0 | 0x15) − (k0 ^ 0x15) = phase + 0x15.
            int k = ((kShift | kNeg) << 1) - (kShift ^ kNeg);
            stateIndex = k % 128;
            int check = k % 2;

            allocateInts(src.length);

            NativeMemory ptr = intBuffer;
            int shiftVal = -(-longBias);
            // The − ~x − 1 adds x, which is zero here, so loc is longBias, 68.
            long loc = (shiftVal ^ 0) - ~-(-((shiftVal & 0) << 1)) - 1;
            int srcLen = src.length;

            try {
                Object[] args = new Object[4];
                // Three ints give a 97-byte buffer, with the data at offsets 68 to 79.
                args[3] = srcLen;
                args[2] = 0;
                args[1] = src;
                args[0] = loc;
                Class<NativeMemory> memoryType = NativeMemory.class;
                Class<?>[] types = new Class<?>[4];
                types[0] = long.class;
                types[1] = int[].class;
                types[3] = types[2] = int.class;
                // Pointer.write(offset, array, index 0, count) copies all of src into native
                // memory.
                memoryType.getMethod("write", types).invoke(ptr, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }

            int w0 = phase;
            int wLow = w0 & 0x73;
            int w = ((w0 | 0x73) & ~wLow) + (wLow << 1);
            stateIndex = w % 128;
            int wParity = w % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds the handle blocks, runs the native step and reads the resulting int.
    public int readSize() {
        try {
            // Arith.next derives the first stateIndex from phase; base keeps phase's value on
            // entry for the later steps.
            int base = phase;
            int flagStart = Arith.next(base, 7, 1, 0, 1);
            stateIndex = flagStart % 128;
            int parityCheck = flagStart % 2;

            // Work starts only when tertiary (from allocate or setPointer) and auxBuffer (from
            // allocateInts or writeInts) are both set; otherwise control reaches the IOException
            // at the end.
            if ((tertiary != null ? 0 : 1) != 1) {
                int sh = (base | 0x71) << 1;
                int neg = -(~base & 0x71 | base & ~0x71);
                // sh + neg is 2(base | 0x71) − (base ^ 0x71), so flagIndex is base + 0x71.
                int flagIndex = ((sh | neg) << 1) - (neg ^ sh);
                int flagState = flagIndex % 128;
                stateIndex = flagState;
                int flagParity = flagIndex % 2;

                if (auxBuffer != null) {
                    int aux = (flagState ^ 0xb) - ~-(-((flagState & 0xb) << 1)) - 1;
                    phase = aux % 128;
                    int auxParity = aux % 2;

                    // gate is flagState + 7; the handle rebuild runs when it is even.
                    int gate = (flagState ^ 7) + ((flagState & 7) << 1);
                    phase = gate % 128;

                    if ((gate % 2 != 0 ? 1 : 0) != 1) {
                        NativeMemory oldHandle = handle;
                        // An old handle from an earlier readSize is disposed and cleared first, so
                        // repeated calls do not pile up blocks.
                        if ((oldHandle != null ? 1 : 0) != 0) {
                            try {
                                oldHandle.dispose();
                            } finally {
                                handle = null;
                            }

                            int tmp = stateIndex;
                            int tmpLow = tmp & 0x4b;
                            int tmpHigh = tmp ^ 0x4b | tmpLow;
                            int tmpNext = ((tmpLow | tmpHigh) << 1) - (tmpHigh ^ tmpLow);
                            phase = tmpNext % 128;
                            int tmpParity = tmpNext % 2;
                        }

                        int intSize = Native.getNativeSize(int.class) * 1;
                        int bias = -(-allocBias);
                        int negBias = -((bias | 0xffffffff) & ~(bias & ~0));
                        int combined = (intSize & negBias) + (intSize | negBias);
                        // negBias is −(~105) = 106, combined is 4 + 106 = 110, and ~110 + 220 =
                        // 109, i.e. 4 + 105 bytes.
                        handle = new NativeMemory(~combined + ((combined & ~0) << 1));

                        NativeMemory oldCopy = handleCopy;
                        if ((oldCopy != null ? 0 : 1) != 1) {
                            int c0 = phase;
                            int cSum = (c0 & 0x14) + (c0 | 0x14);
                            int cNext = (cSum & ~0) + (cSum | 0xffffffff);
                            stateIndex = cNext % 128;
                            int cParity = cNext % 2;
                            try {
                                oldCopy.dispose();
                            } finally {
                                handleCopy = null;
                            }
                            int d0 = phase;
                            int dNext = ((d0 | 0x1b) << 1) - (~d0 & 0x1b | d0 & ~0x1b);
                            stateIndex = dNext % 128;
                            int dParity = dNext % 2;
                        }

                        Class<Long> longType = long.class;
                        // Eight bytes, one pointer slot.
                        NativeMemory newCopy = handleCopy = new NativeMemory(Native.getNativeSize(longType) * 1);
                        NativeMemory handleRef = handle;

                        long baseAddr;
                        try {
                            Object[] args = {handleRef};
                            baseAddr = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        // handle + 82; the 4-byte int at offsets 82 to 85 fits in the 109 bytes.
                        long offsetAddr = baseAddr + addressBias;

                        Object wrappedPointer;
                        try {
                            Object[] args = {offsetAddr};
                            wrappedPointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        try {
                            Object[] args = new Object[2];
                            args[1] = wrappedPointer;
                            args[0] = 0L;
                            // Slot 0 of handleCopy now points at that int.
                            NativeMemory.class.getMethod("setPointer", longType, Pointer.class).invoke(newCopy, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        NativeMemory oldExtra = handleExtra;
                        if ((oldExtra != null ? 53 : 60) == 53) {
                            int e0 = stateIndex;
                            int eNext = ((e0 | 0x7b) << 1) - (e0 ^ 0x7b);
                            phase = eNext % 128;
                            int eParity = eNext % 2;
                            try {
                                oldExtra.dispose();
                            } finally {
                                handleExtra = null;
                            }
                            int f0 = stateIndex;
                            int fSum = (f0 & 0x2c) + (f0 | 0x2c);
                            int fNext = ((fSum | 0xffffffff) << 1) - ~fSum;
                            phase = fNext % 128;
                            int fParity = fNext % 2;
                        }

                        NativeMemory copyRef = handleCopy;
                        long finalAddr;
                        try {
                            Object[] args = {copyRef};
                            // The address of handleCopy itself, which is what gets masked.
                            finalAddr = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        NativeMemory extra = handleExtra = createFromHandleAddress(finalAddr);
                        // Gets three masked blocks whose unmasked contents are the addresses of
                        // handleCopy, secondary and scratchBuffer, in that order; none of them is
                        // freed here.
                        BlockCipherHelper.Natives._AaEucXvGDGetMrzoKAU977(extra, tertiary, auxBuffer);

                        NativeMemory source = handle;
                        long readOffset = addressBias;
                        int intValue;
                        try {
                            Object[] args = {readOffset};
                            // Pointer.getInt at offset 82 reads the spot handleCopy points at;
                            // this value is returned.
                            intValue = (Integer) NativeMemory.class.getMethod("getInt", longType).invoke(source, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        int r0 = stateIndex;
                        int rx = r0 ^ 0x3f;
                        int rCarry = (r0 & 0x3f) << 1;
                        int rNext = (rx ^ rCarry) + ((rCarry & rx) << 1);
                        phase = rNext % 128;
                        int rParity = rNext % 2;
                        return intValue;
                    }
                    try {
                        throw null;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // Reached when tertiary or auxBuffer is null; the IOException passes through
            // sneakyThrow unchanged.
            throw new IOException(decodeText(new int[]{1278665776, -833311357, 469224391, -1496929651, -1768407291, 987119339,
                    258779253, 408260638, -1013430118, 1324253134, 1656537733, 762335461, -709725603, -1043734694,
                    -877478282, 1191177784, 1116309031, -673985418, 1828298651, 143527284, -1591973273, 832502521,
                    902945164, 74536221, -1492859772, 394735885}, 50).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Frees intBuffer, scratchBuffer and auxBuffer in that order, clearing each field in a
     * finally. A field that allocateInts never set causes a NullPointerException that ends the
     * method, leaving the later blocks allocated.
     */
    public void releaseAux() {
        int f7 = stateIndex + 36;
        // f7 − 1, so phase becomes stateIndex + 35 reduced mod 128.
        int f7Next = (f7 & ~0) + (f7 | 0xffffffff);
        phase = f7Next % 128;
        int f7Flag = f7Next % 2 != 0 ? 1 : 0;

        intReleased: {
            try {
                if (f7Flag != 1) {
                    intBuffer.dispose();
                    break intReleased;
                }
                intBuffer.dispose();
            } finally {
                intBuffer = null;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }

        int j = phase;
        int jLow = j & 0x35;
        int jShift = (j ^ 0x35 | jLow) << 1;
        int jNeg = -((j | 0x35) & ~jLow);
        // jShift + jNeg is 2(j | 0x35) − (j ^ 0x35), so stateIndex becomes phase + 0x35.
        int jNext = ((jShift | jNeg) << 1) - (jNeg ^ jShift);
        stateIndex = jNext % 128;
        int w4 = jNext % 2 == 0 ? 1 : 0;

        scratchReleased: {
            // scratchBuffer is disposed and cleared on either parity of w4.
            try {
                if (w4 != 1) {
                    scratchBuffer.dispose();
                    break scratchReleased;
                }
                scratchBuffer.dispose();
            } finally {
                scratchBuffer = null;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }

        int g2 = stateIndex;
        int g2Low = g2 & 0x6b;
        int g2Next = ((g2 ^ 0x6b | g2Low) << 1) - ((g2 | 0x6b) & ~g2Low);
        phase = g2Next % 128;
        int q1 = g2Next % 2 != 0 ? 1 : 0;

        auxReleased: {
            auxDisposed: {
                // auxBuffer is disposed and cleared on either parity of q1.
                try {
                    if (q1 != 0) {
                        auxBuffer.dispose();
                        break auxDisposed;
                    }
                    auxBuffer.dispose();
                } finally {
                    auxBuffer = null;
                }
                break auxReleased;
            }
            try {
                int unused = 10 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }

        int x = stateIndex;
        int xNext = ((x ^ 0x37 | x & 0x37) << 1) - (~x & 0x37 | x & ~0x37);
        int xState = phase = xNext % 128;
        int xParity = xNext % 2;
        int k4Base = xState + 80;
        // ((k | −1) << 1) − ~k is −2 + k + 1, so k4 is xState + 79.
        int k4 = ((k4Base | 0xffffffff) << 1) - ~k4Base;
        stateIndex = k4 % 128;

        if ((k4 % 2 == 0 ? 37 : 86) != 37) {
            return;
        }
        try {
            int unused = 65 / 0;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Frees every block through allocateRelease; it allocates nothing.
     */
    public void allocateInts() {
        allocateRelease();
    }

    /**
     * Frees handle, handleCopy and handleExtra, which only readSize sets; each field is cleared in
     * a finally, and a null one causes a NullPointerException that stops the method there.
     */
    public void releaseExtra() {
        int f11 = stateIndex;
        int f11Low = f11 & 0x63;
        int xq = (f11 ^ 0x63 | f11Low) << 1;
        int ng = -((f11 | 0x63) & ~f11Low);
        // xq + ng is 2(f11 | 0x63) − (f11 ^ 0x63), so phase becomes stateIndex + 0x63.
        int d = (xq & ng) + (ng | xq);
        phase = d % 128;
        int g2 = d % 2 != 0 ? 98 : 30;

        handleReleased: {
            try {
                if (g2 == 30) {
                    handle.dispose();
                    break handleReleased;
                }
                handle.dispose();
            } finally {
                handle = null;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }

        int z = phase;
        int zLow = z & 0x75;
        int zHigh = z ^ 0x75 | zLow;
        int zNext = ((zLow | zHigh) << 1) - (zHigh ^ zLow);
        stateIndex = zNext % 128;
        int zParity = zNext % 2;

        try {
            handleCopy.dispose();
        } finally {
            handleCopy = null;
        }

        int b2 = phase;
        int b2Next = b2 + 99;
        stateIndex = b2Next % 128;
        int b2Parity = b2Next % 2;
        int sBase = b2 + 75 - 1;
        // (sBase & ~0) + (sBase | −1) is sBase − 1, so s is phase + 73.
        int s = (sBase & ~0) + (sBase | 0xffffffff);
        stateIndex = s % 128;
        int ok = s % 2 == 0 ? 66 : 70;

        extraReleased: {
            try {
                if (ok == 70) {
                    handleExtra.dispose();
                    break extraReleased;
                }
                handleExtra.dispose();
            } finally {
                handleExtra = null;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }

        int v2 = phase;
        int v2Low = v2 & 0x2b;
        // x − ~y − 1 adds y, so v2Next is (v2 ^ 0x2b) + 2(v2 & 0x2b) = phase + 0x2b.
        int v2Next = ((v2 | 0x2b) & ~v2Low) - ~(v2Low << 1) - 1;
        stateIndex = v2Next % 128;

        if ((v2Next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Splits the address into bytes, masks each byte with a rolling key and packs the result into a new block.
    private NativeMemory createFromHandleAddress(long address) {
        // The caller owns the returned 8-byte block; readSize stores it in handleExtra. Here one
        // while loop holds every step: each pass fills one byte until byteIndex reaches 8, and the
        // next pass masks from key 353251747, packs, stores and returns.
        try {
            Class<Long> longType;
            NativeMemory mem = new NativeMemory(Native.getNativeSize(longType = long.class) * 1);
            byte[] data = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];

            int start = phase + 29;
            stateIndex = start % 128;
            int startParity = start % 2;

            int fallback = 0;
            int byteIndex = 0;
            while (true) {
                // Reduces to byteIndex ≥ 8: the mask, pack and store run once all eight bytes are
                // filled.
                if ((byteIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 0 : 1) != 0) {
                    int m0 = stateIndex;
                    int mNext = (m0 & ~0x45 | ~m0 & 0x45) + ((m0 & 0x45) << 1);
                    phase = mNext % 128;
                    int mParity = mNext % 2;

                    int seed = 353251747;
                    int keyIndex = 0;
                    while ((keyIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 1 : 0) != 0) {
                        int k0 = phase;
                        int kLow = k0 & 1;
                        int kShift = (k0 ^ 1 | kLow) << 1;
                        int kNeg = -((k0 | 1) & ~kLow);
                        int kNext = (kShift ^ kNeg) + ((kNeg & kShift) << 1);
                        stateIndex = kNext % 128;
                        int kParity = kNext % 2;

                        byte current = data[keyIndex];
                        int unsignedByte = current & 0xff;
                        // ~u & ~0 is ~u and u & 0 is zero, so inverted is ~unsignedByte.
                        int inverted = ~unsignedByte & ~0 | unsignedByte & 0;
                        byte keyByte = (byte) (seed & 0xff);
                        int onlyCurrent = ~keyByte & current;
                        int onlyKey = ~current & keyByte;
                        // onlyKey and onlyCurrent share no bits, so their OR equals their XOR: the
                        // byte becomes current ^ keyByte.
                        data[keyIndex] = (byte) (onlyKey & onlyCurrent | onlyCurrent ^ onlyKey);

                        Class<Integer> intType = int.class;
                        int left = seed << BitUtil.scaledShift(intType, 8, keyIndex);
                        int bits = Native.getNativeSize(intType) * 8;
                        int bitsLess = ((bits | 0xffffffff) << 1) - ~bits;
                        int negShift = -BitUtil.scaledShift(intType, 8, keyIndex);
                        int negated = -(~negShift & ~0 | negShift & 0);
                        int total = (bitsLess & negated) + (negated | bitsLess);
                        // bitsLess is 31, total is 31 + 1 − s, and the shift is total − 1, again
                        // 31 − s.
                        int right = seed >>> (total & ~0) + (total | 0xffffffff);
                        // r & l | l ^ r is l | r, so the next seed is (left | right) × ~b.
                        seed = (right & left | left ^ right) * inverted;

                        int lowBit = keyIndex & 1;
                        int cleared = (keyIndex | 1) & ~lowBit;
                        int carry = -(-(lowBit << 1));
                        // cleared + carry is keyIndex + 1, as in createFromValue.
                        keyIndex = ((cleared & carry) << 1) + (cleared ^ carry);

                        int r0 = phase;
                        int rSum = (r0 & 0x20) + (r0 | 0x20);
                        int rNext = (rSum & ~0) + (rSum | 0xffffffff);
                        stateIndex = rNext % 128;
                        int rParity = rNext % 2;
                    }

                    int j0 = stateIndex;
                    int jNext = (j0 & ~0x47 | ~j0 & 0x47) + ((j0 & 0x47) << 1);
                    phase = jNext % 128;
                    int jParity = jNext % 2;

                    long joined = 0L;
                    int joinIndex = 0;
                    while (true) {
                        Class<Long> longClass = long.class;
                        if ((joinIndex < Native.getNativeSize(longClass) / Native.getNativeSize(byte.class) ? 1 : 0) != 0) {
                            // stateIndex does not change inside this loop, so step and the chosen
                            // branch are the same on every pass.
                            int step = stateIndex + 15;
                            phase = step % 128;
                            if ((step % 2 != 0 ? 54 : 81) != 54) {
                                // Little-endian repack of each masked byte into joined.
                                joined |= (long) (data[joinIndex] & 0xff) << joinIndex * 8;
                                int combined = IntMath.combine(joinIndex ^ 0xb, (joinIndex & 0xb) << 1, 0, 1);
                                joinIndex = ((combined | 0xfffffff7) << 1) - ~-(~combined & ~8 | combined & 8) - 1;
                                continue;
                            }
                            byte current = data[joinIndex];
                            int masked = current & 0x2d37;
                            joined |= (long) ((current ^ 0x2d37 | masked) & ~masked) << (joinIndex << 30);
                            int moved = (joinIndex ^ 0xffffffb7) + ((joinIndex & ~0x48) << 1);
                            int movedLow = moved & 0x62;
                            int movedHigh = -(-(moved ^ 0x62 | movedLow));
                            joinIndex = (movedLow | movedHigh) + (movedLow & movedHigh);
                            continue;
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = joined;
                            args[0] = 0L;
                            // Pointer.setLong at offset 0 stores the packed long in the new block.
                            NativeMemory.class.getMethod("setLong", longClass, longClass).invoke(mem, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        int e0 = stateIndex;
                        int eNext = (e0 & 0x6f) + (e0 | 0x6f);
                        phase = eNext % 128;
                        if ((eNext % 2 == 0 ? 1 : fallback) == 1) {
                            return mem;
                        }
                        try {
                            throw null;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }

                // phase does not change while bytes are filled, so every fill pass takes the same
                // branch.
                int step = phase + 107;
                stateIndex = step % 128;
                int lowPart;
                int highPart;
                if ((step % 2 == 0 ? 62 : 6) != 6) {
                    data[byteIndex] = (byte) ((255L >>> byteIndex * 116 & address) >> ((byteIndex | 0x36) << 1) - (byteIndex ^ 0x36));
                    int both = byteIndex & 0x43;
                    int rest = (byteIndex | 0x43) & ~both;
                    int carry = both << 1;
                    lowPart = rest ^ carry;
                    highPart = (rest & carry) << 1;
                } else {
                    int shift = byteIndex * 8;
                    // Byte number byteIndex of address, least significant first.
                    data[byteIndex] = (byte) ((255L << shift & address) >> shift);
                    int added = ((byteIndex | 0xffffffc4) << 1) - (byteIndex ^ 0xffffffc4);
                    int adjusted = ((added | 0xffffffff) << 1) - ~added;
                    int flipped = adjusted ^ 0x3e;
                    int carry = (adjusted & 0x3e) << 1;
                    lowPart = flipped & carry;
                    highPart = carry | flipped;
                }
                // On the second branch adjusted is byteIndex − 61, and flipped + carry adds 0x3e
                // (62), giving byteIndex + 1.
                byteIndex = highPart + lowPart;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the 18-entry table that decodeText clones on each call; the static initializer runs it
     * before the first decode, and a later call replaces the table for every decode after it.
     */
    public static void initKeyTable() {
        // placeholder key values
        keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    @Override
    public void finalize() {
        int start = phase;
        int startLow = start & 0x3d;
        // ((s | 0x3d) & ~low) + 2·low is (s ^ 0x3d) + 2(s & 0x3d) = phase + 0x3d.
        int startNext = ((start | 0x3d) & ~startLow) + (startLow << 1);
        stateIndex = startNext % 128;
        int branch = startNext % 2 == 0 ? 27 : 40;
        // Frees all nine blocks when the collector finalizes the object; the JVM ignores
        // exceptions thrown by finalize, so a null block ends the release at that point without a
        // report.
        allocateRelease();
        if (branch == 40) {
            int offset = Arith.offset(phase, 29, -1, 0, -1);
            stateIndex = offset % 128;
            int offsetParity = offset % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Frees the groups in the order releaseMain, releaseAux, releaseExtra. A NullPointerException
     * from an earlier group stops the later groups from being freed, so all three need to be built
     * first: allocate or setPointer, allocateInts or writeInts, and readSize.
     */
    public void allocateRelease() {
        int start = stateIndex;
        int shifted = (start ^ 0x1d | start & 0x1d) << 1;
        int negated = -(~start & 0x1d | start & ~0x1d);
        // shifted + negated is 2(s | 0x1d) − (s ^ 0x1d), so phase becomes stateIndex + 0x1d.
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        phase = next % 128;
        int parity = next % 2;
        releaseMain();
        releaseAux();
        releaseExtra();
        int combined = IntMath.combine(phase, 34, 0, 1);
        stateIndex = combined % 128;
        if ((combined % 2 == 0 ? 0 : 1) != 1) {
            try {
                int unused = 68 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each throw sneakyThrow(...) site T is inferred as RuntimeException, and the cast is
        // erased, so the original object, a checked IOException included, is what propagates; the
        // method never returns, and the throw at the call site only tells the compiler that
        // control ends there.
        throw (T) thrown;
    }

    /**
     * An inner class, so each block is created from an instance method with the enclosing
     * NativeIntBuffer attached; Memory's constructor allocates size bytes of native memory.
     */
    public class NativeMemory extends Memory {
        /**
         * Both counters are static, so dispose calls on blocks of every buffer advance the same
         * pair.
         */
        private static int disposeIndex;
        private static int disposeCounter = 1;

        public NativeMemory(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            // disposeIndex is disposeCounter + 81 reduced mod 128; with the starting counter 1 it
            // is 82.
            int next = disposeCounter + 82 - 1;
            disposeIndex = next % 128;
            int parity = next % 2;
            // Memory.dispose frees the native allocation that the block owns.
            super.dispose();
            int current = disposeIndex;
            int shifted = (current ^ 0x13 | current & 0x13) << 1;
            int negated = -(~current & 0x13 | current & ~0x13);
            // shifted + negated is 2(c | 0x13) − (c ^ 0x13) = c + 19, so after the first dispose
            // the counter is 82 + 19 = 101.
            int sum = (shifted & negated) + (negated | shifted);
            disposeCounter = sum % 128;
            int sumParity = sum % 2;
        }
    }

}
