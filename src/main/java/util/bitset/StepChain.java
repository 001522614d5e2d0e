package util.bitset;

import java.util.ArrayList;

import unnamed.BitMath;
import util.math.BitOps;
import unnamed.IntMath;
import util.codec.hex.Preconditions;
import util.errors.CodedException;

class StepChain extends SymbolResolver {
    private static long seed;

    private static byte[] data = null;

    @SuppressWarnings("unused")
    private static int dataLength;

    private static char[] charKey;

    private static int stateCounter;

    private static int sequence;

    private static final int[] tableA;
    private static final int[] tableB;
    private static final int[] tableC;
    private static final int[] tableD;
    private static final int[] tableE;
    private static final int[] tableF;

    static {
        initKey();
        stateCounter = 0;
        sequence = 1;
        initSeed();
        tableA = new int[]{0, 1, 2, 3};
        tableB = new int[]{0, 1};
        tableC = new int[]{0, 1};
        tableD = new int[]{0, 1};
        tableE = new int[]{0, 1};
        tableF = new int[]{0, 1};
        // Opaque-predicate counter update
        int counter = stateCounter;
        int low = counter & 0x5b;
        int high = -(-(counter ^ 0x5b | low));
        int mix = ((low | high) << 1) - (high ^ low);
        sequence = mix % 128;
        int parity = mix % 2;
    }

    private StepChain.Step firstStep = new StepChain.Step(
            -1,
            2,
            decryptString(12, '\u0000', 0).intern(),
            -1,
            tableA
    );

    private StepChain.Step secondStep = new StepChain.Step(
            -1,
            1,
            decryptString(17, '\u6530', 12).intern(),
            -1,
            tableB
    );

    private StepChain.Step thirdStep = new StepChain.Step(
            -1,
            1,
            decryptString(16, '\u46c7', 29).intern(),
            -1,
            tableC
    );

    private StepChain.Step fourthStep = new StepChain.Step(
            -1,
            1,
            decryptString(18, '\u0000', 45).intern(),
            -1,
            tableD
    );

    private StepChain.Step fifthStep = new StepChain.Step(
            -1,
            1,
            decryptString(17, '\u0000', 63).intern(),
            -1,
            tableE
    );

    private StepChain.Step sixthStep = new StepChain.Step(
            -1,
            1,
            decryptString(23, '\u0000', 80).intern(),
            -1,
            tableF
    );

    protected ArrayList<StepChain.Step> steps = new ArrayList();
    private int stepResult = 0;
    private int currentIndex = 0;

    public StepChain() {
        this.index = 4;
        this.steps.add(this.firstStep);
        this.steps.add(this.secondStep);
        this.steps.add(this.thirdStep);
        this.steps.add(this.fourthStep);
        this.steps.add(this.sixthStep);
        this.steps.add(this.fifthStep);
    }

    // XOR-decodes a slice of charKey
    private static String decryptString(int length, char key, int offset) {
        int next = sequence + 113;
        stateCounter = next % 128;
        int parity = next % 2;
        char[] charArray = new char[length];
        int index = 0;
        while ((index < length ? 0 : 1) == 0) {
            charArray[index] = (char) (int) (charKey[offset + index] ^ index * seed ^ key);
            index++;
            int step = sequence + 11;
            stateCounter = step % 128;
            int stepParity = step % 2;
        }
        return new String(charArray);
    }

    public int initKeyBytes() {
        int counter = stateCounter;
        int mixed = (counter & ~0x63 | ~counter & 0x63) - ~-(-((counter & 0x63) << 1)) - 1;
        sequence = mixed % 128;
        int parity = mixed % 2;
        int size = 5 - ~-(-initTables()) - 1;
        int next = stateCounter + 12;
        int wrapped = ((next | 0xffffffff) << 1) - ~next;
        sequence = wrapped % 128;
        int wrappedParity = wrapped % 2;
        return size;
    }

    public int runFirstCheck() {
        try {
            int counter = stateCounter;
            int doubled = (counter | 0x13) << 1;
            int negated = -(~counter & 0x13 | counter & ~0x13);
            int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
            sequence = mixed % 128;
            int parity = mixed % 2;
            int index = findStepIndex(decryptString(17, '\u0000', 63).intern());
            if ((index >= 0 ? 1 : 0) != 0) {
                int checkState = stateCounter;
                int checkLow = checkState & 0x1b;
                int checkMix = ((checkState ^ 0x1b | checkLow) << 1) - ~-((checkState | 0x1b) & ~checkLow) - 1;
                sequence = checkMix % 128;
                if ((checkMix % 2 == 0 ? 1 : 0) != 0 ? index <= 1 : index <= 1) {
                    Class owner;
                    try {
                        Class<Object> objectClass = Object.class;
                        byte first = (byte) data[4];
                        byte second = (byte) (first - 1);
                        owner = (Class) objectClass.getMethod(decodeString(first, second, (byte) -second), null).invoke(this, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Preconditions.checkType(false, owner, decryptString(14, '\u0000', 424).intern() + index);
                    if ((index == 0 ? 41 : 37) != 41) {
                        int next = stateCounter + 67;
                        sequence = next % 128;
                        int nextParity = next % 2;
                        return 7;
                    }
                    int exitState = stateCounter;
                    int exitLow = exitState & 0x2b;
                    int exitSum = exitLow + (exitState ^ 0x2b | exitLow);
                    sequence = exitSum % 128;
                    int exitParity = exitSum % 2;
                    int step = exitState + 40 - 1;
                    sequence = step % 128;
                    int stepParity = step % 2;
                    return 5;
                }
            }
            throw new CodedException(2, decryptString(27, '\u6e2b', 397).intern());
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public boolean isSecondEnabled() {
        try {
            int entryState = stateCounter;
            int one = 1;
            int twice = (entryState ^ 0x6b | entryState & 0x6b) << 1;
            int negated = -(~entryState & 0x6b | entryState & ~0x6b);
            int entryMix = (twice ^ negated) + ((negated & twice) << 1);
            sequence = entryMix % 128;
            check: {
                int index;
                if ((entryMix % 2 == 0 ? 41 : 93) != 93) {
                    index = findStepIndex(decryptString(16, '\u0000', 91).intern());
                    if ((index >= 0 ? 1 : 0) == 0) {
                        break check;
                    }
                } else {
                    index = findStepIndex(decryptString(18, '\u0000', 45).intern());
                    if ((index >= 0 ? 97 : 5) == 5) {
                        break check;
                    }
                }
                int checkState = stateCounter;
                int low = checkState & 0x3f;
                int high = checkState | 0x3f;
                int checkMix = (low & high) + (high | low);
                sequence = checkMix % 128;
                int checkParity = checkMix % 2;
                if (index <= 1) {
                    Class owner;
                    try {
                        Class<Object> objectClass = Object.class;
                        byte first = (byte) data[4];
                        byte second = (byte) (first - 1);
                        owner = (Class) objectClass.getMethod(decodeString(first, second, (byte) -second), null).invoke(this, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Preconditions.checkType(false, owner, decryptString(20, '\u4480', 324).intern() + index);
                    boolean enabled;
                    if ((index == 1 ? 1 : 0) != 0) {
                        int state = stateCounter;
                        int doubled = (state | 0x45) << 1;
                        int negatedXor = -(state ^ 0x45);
                        int mix = (doubled ^ negatedXor) + ((doubled & negatedXor) << 1);
                        sequence = mix % 128;
                        int mixParity = mix % 2;
                        int sum = (state & 1) + (state | 1);
                        sequence = sum % 128;
                        int sumParity = sum % 2;
                        enabled = true;
                    } else {
                        int state = stateCounter;
                        int lowBits = state & 0x3f;
                        int sum = lowBits + (state ^ 0x3f | lowBits);
                        sequence = sum % 128;
                        int sumParity = sum % 2;
                        enabled = false;
                    }
                    int exitState = sequence;
                    int shifted = (exitState ^ 4) + ((exitState & 4) << 1);
                    int exitMix = ((shifted | 0xffffffff) << 1) - ~shifted;
                    stateCounter = exitMix % 128;
                    if ((exitMix % 2 != 0 ? 0 : one) != 0) {
                        return enabled;
                    }
                    try {
                        int trap = 23 / 0;
                        return enabled;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            throw new CodedException(2, decryptString(25, '\u0000', 299).intern());
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public boolean isThirdEnabled() {
        try {
            int entryState = sequence;
            boolean enabled = false;
            int entryMix = BitOps.mix((entryState | 0x32) << 1, entryState ^ 0x32, 0, 1);
            stateCounter = entryMix % 128;
            int two = 2;
            check: {
                int index;
                if ((entryMix % 2 != 0 ? 92 : 40) != 92) {
                    index = findStepIndex(decryptString(17, '\u6530', 12).intern());
                    if ((index >= 0 ? 0 : 1) == 1) {
                        break check;
                    }
                } else {
                    index = findStepIndex(decryptString(88, '\u6530', 55).intern());
                    if ((index >= 0 ? 33 : 19) == 19) {
                        break check;
                    }
                }
                int checkState = stateCounter;
                int checkMix = (checkState ^ 0x1d) + ((checkState & 0x1d) << 1);
                sequence = checkMix % 128;
                if ((checkMix % 2 == 0 ? 27 : 15) != 15 ? index <= 1 : index <= 1) {
                    Class owner;
                    try {
                        Class<Object> objectClass = Object.class;
                        byte first = (byte) data[4];
                        byte second = (byte) (first - 1);
                        owner = (Class) objectClass.getMethod(decodeString(first, second, (byte) -second), null).invoke(this, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Preconditions.checkType(false, owner, decryptString(30, '\u0000', 214).intern() + index);
                    if ((index == 1 ? 0 : 1) != 0) {
                        int state = stateCounter;
                        int xor = state ^ 0x37;
                        int doubled = (state & 0x37 | xor) << 1;
                        int negated = -xor;
                        int mix = ((doubled | negated) << 1) - (doubled ^ negated);
                        sequence = mix % 128;
                        int mixParity = mix % 2;
                    } else {
                        int state = stateCounter;
                        int low = state & 0x71;
                        int sum = low + (state ^ 0x71 | low);
                        sequence = sum % 128;
                        int sumParity = sum % 2;
                        int doubled = (state | 0x11) << 1;
                        int negated = -(state ^ 0x11);
                        int mix = (doubled & negated) + (negated | doubled);
                        sequence = mix % 128;
                        int mixParity = mix % 2;
                        enabled = true;
                    }
                    int exitState = stateCounter;
                    int exitXor = exitState ^ 0x11;
                    int exitMix = ((exitState & 0x11 | exitXor) << 1) - ~-exitXor - 1;
                    sequence = exitMix % 128;
                    if ((exitMix % 2 != 0 ? 30 : two) == 30) {
                        return enabled;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            throw new CodedException(2, decryptString(43, '\u0000', 171).intern());
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public boolean isFourthEnabled() {
        try {
            int entryState = stateCounter;
            int entryMix = (entryState ^ 0x7b) + ((entryState & 0x7b) << 1);
            sequence = entryMix % 128;
            check: {
                int index;
                if ((entryMix % 2 == 0 ? 1 : 0) != 1) {
                    index = findStepIndex(decryptString(16, '\u46c7', 29).intern());
                    if (index != 1) {
                        break check;
                    }
                } else {
                    index = findStepIndex(decryptString(127, '\u46c7', 56).intern());
                    if (index != 1) {
                        break check;
                    }
                }
                Class owner;
                try {
                    Class<Object> objectClass = Object.class;
                    byte first = (byte) data[4];
                    byte second = (byte) (first - 1);
                    owner = (Class) objectClass.getMethod(decodeString(first, second, (byte) -second), null).invoke(this, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                Preconditions.checkType(false, owner, decryptString(25, '\u692e', 274).intern() + index);
                int exitState = stateCounter;
                int low = exitState & 0x6d;
                int exitMix = low + (exitState ^ 0x6d | low);
                sequence = exitMix % 128;
                int exitParity = exitMix % 2;
                return true;
            }
            throw new CodedException(2, decryptString(30, '\ua9de', 244).intern());
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public boolean isFifthEnabled() {
        try {
            int entryStep = stateCounter + 120;
            boolean enabled = true;
            int entryMix = entryStep - 1;
            sequence = entryMix % 128;
            check: {
                int index;
                if ((entryMix % 2 == 0 ? 72 : 89) != 89) {
                    index = findStepIndex(decryptString(107, '\u0000', 96).intern());
                    if ((index >= 0 ? 39 : 94) != 39) {
                        break check;
                    }
                } else {
                    index = findStepIndex(decryptString(23, '\u0000', 80).intern());
                    if ((index >= 0 ? 1 : 0) == 0) {
                        break check;
                    }
                }
                int checkMix = IntMath.mix(stateCounter, 53, 1, 1);
                sequence = checkMix % 128;
                if (index <= 1) {
                    Class owner;
                    try {
                        Class<Object> objectClass = Object.class;
                        byte first = (byte) data[4];
                        byte second = (byte) (first - 1);
                        owner = (Class) objectClass.getMethod(decodeString(first, second, (byte) -second), null).invoke(this, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Preconditions.checkType(false, owner, decryptString(20, '\u0000', 377).intern() + index);
                    if ((index == 1 ? 0 : 1) != 1) {
                        int state = sequence;
                        int doubled = ((state | 0xe) << 1) - (state ^ 0xe);
                        int decremented = (doubled & ~0) + (doubled | 0xffffffff);
                        int reduced = decremented % 128;
                        stateCounter = reduced;
                        int reducedParity = decremented % 2;
                        int sum = (reduced & 0x44) + (reduced | 0x44);
                        int sumDecremented = (sum & ~0) + (sum | 0xffffffff);
                        sequence = sumDecremented % 128;
                        int sumParity = sumDecremented % 2;
                    } else {
                        int state = stateCounter;
                        int low = state & 0x71;
                        int mix = low - ~(state ^ 0x71 | low) - 1;
                        sequence = mix % 128;
                        int mixParity = mix % 2;
                        enabled = false;
                    }
                    int exitState = sequence;
                    int exitSum = (exitState & 0x60) + (exitState | 0x60);
                    int exitMix = (exitSum & ~0) + (exitSum | 0xffffffff);
                    stateCounter = exitMix % 128;
                    int exitParity = exitMix % 2;
                    return enabled;
                }
            }
            throw new CodedException(2, decryptString(33, '\u0000', 344).intern());
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public void handleState(int index) {
        int state = sequence;
        int xor = state ^ 0x6f;
        int doubled = (state & 0x6f | xor) << 1;
        int negated = -xor;
        int mix = (doubled ^ negated) + ((doubled & negated) << 1);
        stateCounter = mix % 128;
        int trapFlag = mix % 2 != 0 ? 0 : 85;
        currentIndex = index;
        if (trapFlag != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    public void bind(PackedBits packedBits, boolean flag) throws CodedException {
        try {
            super.bind(packedBits, flag);
            Class owner;
            try {
                Class<Object> objectClass = Object.class;
                byte first = (byte) data[4];
                byte second = (byte) (first - 1);
                owner = (Class) objectClass.getMethod(decodeString(first, second, (byte) -second), null).invoke(this, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            Preconditions.checkType(false, owner, decryptString(12, '\ua897', 110).intern() + packedBits.toString());
            int expected = this.initKeyBytes();
            int size = packedBits.getSize();
            int masked = size & ~6;
            int adjusted = masked + (size ^ 0xfffffff9 | masked);
            int negatedIndex = -currentIndex;
            int common = adjusted & negatedIndex;
            int either = negatedIndex | adjusted;
            int limitSize = (common ^ either) + ((either & common) << 1);
            check: {
                if ((expected != packedBits.getSize() ? 1 : 0) == 1) {
                    int state = sequence;
                    int low = state & 0x63;
                    int mix = ((state | 0x63) & ~low) - ~-(-(low << 1)) - 1;
                    stateCounter = mix % 128;
                    if ((mix % 2 != 0 ? 0 : 1) != 0) {
                        if (expected != limitSize) {
                            break check;
                        }
                    } else {
                        try {
                            int trap = 41 / 0;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                        if (expected != limitSize) {
                            break check;
                        }
                    }
                    apply(expected, packedBits);
                    closeAll();
                    int exitState = sequence;
                    int exitLow = exitState & 0x27;
                    int exitHigh = exitState ^ 0x27 | exitLow;
                    int exitMix = ((exitLow | exitHigh) << 1) - (exitHigh ^ exitLow);
                    stateCounter = exitMix % 128;
                    int exitParity = exitMix % 2;
                    return;
                }
            }
            throw new CodedException(1,
                    decryptString(5, '\u1368', 122).intern() + packedBits.getSize() + decryptString(7, '\u4eb3', 127).intern() + expected
                    + decryptString(15, '\u6a62', 134).intern() + limitSize);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    public void closeAll() {
        try {
            int entryState = stateCounter;
            int one = 1;
            int entryMix = (entryState ^ 0xd) + ((entryState & 0xd) << 1);
            sequence = entryMix % 128;
            int entryParity = entryMix % 2;
            super.closeAll();
            Class owner;
            try {
                Class<Object> objectClass = Object.class;
                byte first = (byte) data[4];
                byte second = (byte) (first - 1);
                owner = (Class) objectClass.getMethod(decodeString(first, second, (byte) -second), null).invoke(this, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            Preconditions.checkType(false, owner, decryptString(7, '\u0000', 103).intern());
            int startState = stateCounter;
            int low = startState & 0x3b;
            int startMix = ((startState | 0x3b) & ~low) + (low << 1);
            sequence = startMix % 128;
            int startParity = startMix % 2;
            int index = 0;
            while (true) {
                if ((index < steps.size() ? 53 : 99) != 53) {
                    int doneState = stateCounter;
                    int doneMix = ((doneState ^ 0x2f | doneState & 0x2f) << 1) - ~-(~doneState & 0x2f | doneState & ~0x2f) - 1;
                    sequence = doneMix % 128;
                    if ((doneMix % 2 == 0 ? 0 : one) != 0) {
                        return;
                    }
                    try {
                        int trap = 35 / 0;
                        return;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int loopState = sequence;
                int loopLow = loopState & 0x29;
                int loopHigh = -(-(loopState ^ 0x29 | loopLow));
                int loopMix = (loopLow & loopHigh) + (loopHigh | loopLow);
                stateCounter = loopMix % 128;
                int loopParity = loopMix % 2;
                steps.get(index).log();
                index = ((index & 1) << 1) + (index & ~1 | ~index & 1);
                int nextState = stateCounter;
                int shifted = (nextState ^ 0x5c) + ((nextState & 0x5c) << 1);
                int nextMix = ~shifted + ((shifted & ~0) << 1);
                sequence = nextMix % 128;
                int nextParity = nextMix % 2;
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public int resolveStepCount() {
        try {
            int entryState = stateCounter;
            int low = entryState & 0x11;
            int rest = (entryState | 0x11) & ~low;
            int one = 1;
            int doubled = -(-(low << 1));
            int entryMix = (rest ^ doubled) + ((rest & doubled) << 1);
            sequence = entryMix % 128;
            int entryParity = entryMix % 2;
            int index = findStepIndex(decryptString(12, '\u0000', 0).intern());
            if (index != 0) {
                throw new CodedException(1, decryptString(22, '\u489c', 149).intern());
            }
            int exitMix = BitMath.mix(sequence, 29, 1, 0, 1);
            stateCounter = exitMix % 128;
            if ((exitMix % 2 == 0 ? 0 : one) != 0) {
                try {
                    int trap = 6 / 0;
                    return index;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return index;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    private int findStepIndex(String name) {
        int entryState = stateCounter;
        int flipped = entryState & ~0xb | ~entryState & 0xb;
        int one = 1;
        int doubled = -(-((entryState & 0xb) << 1));
        int entryMix = (flipped & doubled) + (doubled | flipped);
        sequence = entryMix % 128;
        int entryParity = entryMix % 2;
        int marker = 64;
        int zero = 0;
        if ((entryParity == 0 ? 94 : 64) != 94 ? (name.equalsIgnoreCase(decryptString(12, '\u0000', 0).intern()) ? 1 : 0) != 1
                : (name.equalsIgnoreCase(decryptString(31, '\u0000', 0).intern()) ? 82 : 57) != 82) {
            int otherMarker = 17;
            if ((name.equalsIgnoreCase(decryptString(17, '\u6530', 12).intern()) ? 0 : 1) != 0) {
                if ((name.equalsIgnoreCase(decryptString(16, '\u46c7', 29).intern()) ? 80 : 14) != 14) {
                    int thirdState = sequence;
                    int thirdLow = thirdState & 0x69;
                    int thirdTwice = (thirdState ^ 0x69 | thirdLow) << 1;
                    int thirdNegated = -((thirdState | 0x69) & ~thirdLow);
                    int thirdMix = (thirdTwice & thirdNegated) + (thirdNegated | thirdTwice);
                    stateCounter = thirdMix % 128;
                    int thirdParity = thirdMix % 2;
                    int thirdValue = this.thirdStep.getValue();
                    int thirdExitState = stateCounter;
                    int thirdExit = (thirdExitState & ~0x53 | ~thirdExitState & 0x53) + ((thirdExitState & 0x53) << 1);
                    sequence = thirdExit % 128;
                    int thirdExitParity = thirdExit % 2;
                    return thirdValue;
                }
                if ((name.equalsIgnoreCase(decryptString(18, '\u0000', 45).intern()) ? 1 : 0) != 1) {
                    if ((!name.equalsIgnoreCase(decryptString(17, '\u0000', 63).intern()) ? 79 : marker) != 79) {
                        int fifthState = sequence;
                        int fifthMix = (fifthState ^ 0x51) - ~-(-((fifthState & 0x51) << 1)) - 1;
                        stateCounter = fifthMix % 128;
                        int fifthParity = fifthMix % 2;
                        int fifthValue = this.fifthStep.getValue();
                        int fifthExit = stateCounter + 81;
                        sequence = fifthExit % 128;
                        int fifthExitParity = fifthExit % 2;
                        return fifthValue;
                    }
                    if ((!name.equalsIgnoreCase(decryptString(23, '\u0000', 80).intern()) ? 88 : otherMarker) != 88) {
                        int sixthState = sequence;
                        int sixthMix = (sixthState & 0x18) + (sixthState | 0x18) - 1;
                        stateCounter = sixthMix % 128;
                        int sixthParity = sixthMix % 2;
                        int sixthValue = this.sixthStep.getValue();
                        int sixthExitState = stateCounter;
                        int sixthXor = sixthExitState ^ 0x6b;
                        int sixthDoubled = -(-((sixthExitState & 0x6b) << 1));
                        int sixthExit = ((sixthXor | sixthDoubled) << 1) - (sixthDoubled ^ sixthXor);
                        sequence = sixthExit % 128;
                        if ((sixthExit % 2 != 0 ? 0 : one) != 0) {
                            try {
                                int trap = 76 / 0;
                                return sixthValue;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        return sixthValue;
                    }
                    int missState = stateCounter;
                    int missLow = missState & 0x23;
                    int missHigh = -(-(missState ^ 0x23 | missLow));
                    int missMix = (missLow & missHigh) + (missHigh | missLow);
                    sequence = missMix % 128;
                    int missParity = missMix % 2;
                    return -1;
                }
                int fourthMix = stateCounter + 88 - 1;
                sequence = fourthMix % 128;
                int fourthParity = fourthMix % 2;
                int fourthValue = this.fourthStep.getValue();
                int fourthState = stateCounter;
                int fourthLow = fourthState & 0x4f;
                int fourthExit = fourthLow - ~-(-(fourthState ^ 0x4f | fourthLow)) - 1;
                sequence = fourthExit % 128;
                if ((fourthExit % 2 != 0 ? 1 : zero) == 1) {
                    return fourthValue;
                }
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int secondState = stateCounter;
            int secondMix = (secondState ^ 0x25) + ((secondState & 0x25) << 1);
            sequence = secondMix % 128;
            if ((secondMix % 2 == 0 ? 84 : 52) == 52) {
                return this.secondStep.getValue();
            }
            this.secondStep.getValue();
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int firstValue = this.firstStep.getValue();
        int firstState = sequence;
        int firstLow = firstState & 0x63;
        int firstExit = firstLow - ~-(-(firstState ^ 0x63 | firstLow)) - 1;
        stateCounter = firstExit % 128;
        int firstParity = firstExit % 2;
        return firstValue;
    }

    public void advance(int amount) {
        int state = sequence;
        int mix = (state ^ 0x31) - ~((state & 0x31) << 1) - 1;
        int reduced = mix % 128;
        stateCounter = reduced;
        int left;
        int right;
        if ((mix % 2 != 0 ? 67 : 9) != 9) {
            int current = currentIndex;
            int negated = -(-amount);
            int common = current & negated;
            left = (current ^ negated | common) << 1;
            right = -((negated | current) & ~common);
        } else {
            int current = currentIndex;
            int same = -(-amount);
            left = current & same;
            right = same ^ current | left;
        }
        currentIndex = (left ^ right) + ((right & left) << 1);
        int exitMix = (reduced & 0x67) + (reduced | 0x67);
        sequence = exitMix % 128;
        int exitParity = exitMix % 2;
    }

    private void apply(int offset, PackedBits packedBits) {
        int entryMix = sequence + 110 - 1;
        int reduced = entryMix % 128;
        stateCounter = reduced;
        int total = 0;
        int index = total;
        reduced += 101;
        sequence = reduced % 128;
        int reducedParity = reduced % 2;
        while ((index < this.steps.size() ? 0 : 1) == 0) {
            int loopState = sequence;
            int loopShift = (loopState ^ 0x18) + ((loopState & 0x18) << 1);
            int loopMix = ((loopShift | 0xffffffff) << 1) - ~loopShift;
            stateCounter = loopMix % 128;
            int loopParity = loopMix % 2;
            Step step = this.steps.get(index);
            step.port = offset;
            step.attach(packedBits);
            int length = step.mode;
            int common = total & length;
            int either = -(-(total ^ length | common));
            total = (either | common) + (common & either);
            int same = -(-length);
            int shared = offset & same;
            int twice = (offset ^ same | shared) << 1;
            int negated = -((offset | same) & ~shared);
            offset = (negated | twice) + (twice & negated);
            index++;
            int nextState = sequence;
            int nextFlip = nextState & ~0x3b | ~nextState & 0x3b;
            int nextDouble = (nextState & 0x3b) << 1;
            int nextMix = ((nextFlip | nextDouble) << 1) - (nextDouble ^ nextFlip);
            stateCounter = nextMix % 128;
            int nextParity = nextMix % 2;
        }
        this.stepResult = total;
        int exitState = sequence;
        int exitShift = ((exitState | 0x50) << 1) - (exitState ^ 0x50);
        int exitMix = (exitShift & ~0) + (exitShift | 0xffffffff);
        stateCounter = exitMix % 128;
        int exitParity = exitMix % 2;
    }

    public static void initSeed() {
        seed = 5743530722073642091L;
        charKey = new char[]{};
    }

    // Builds a method name from the data table
    private static String decodeString(int length, int start, byte cryptKey) {
        int size = 8 - length * 2;
        int current = 104 - cryptKey;
        byte[] dataArr = StepChain.data;
        int counter = start + 4;
        byte[] result = new byte[size];
        int i;
        if (dataArr == null) {
            current = counter + size - 2;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            counter++;
            int next = i + 1;
            result[i] = (byte) current;
            if (next == size) {
                return new String(result, 0);
            }
            current = current + dataArr[counter] - 2;
            i = next;
        }
    }

    private static void initKey() {
        data = new byte[]{};
        dataLength = 8;
    }

    @Override
    public int count() {
        int entryState = sequence;
        int low = entryState & 0x3b;
        int entryMix = ((entryState ^ 0x3b | low) << 1) - ~-(~low & (entryState | 0x3b)) - 1;
        stateCounter = entryMix % 128;
        int entryParity = entryMix % 2;
        int result = this.stepResult;
        int exitLow = entryState & 0x75;
        int exitHigh = entryState ^ 0x75 | exitLow;
        int exitMix = (exitLow & exitHigh) + (exitHigh | exitLow);
        stateCounter = exitMix % 128;
        if ((exitMix % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int trap = 79 / 0;
            return result;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    public int validateSteps() {
        try {
            int entryState = sequence;
            int low = entryState & 0x15;
            int high = entryState ^ 0x15 | low;
            int entryMix = ((low | high) << 1) - (high ^ low);
            stateCounter = entryMix % 128;
            int evenFlag = entryMix % 2 != 0 ? 0 : 1;
            int index = this.currentIndex;
            if (evenFlag == 0) {
                try {
                    Class<Object> objectClass = Object.class;
                    byte first = data[4];
                    byte narrowed = (byte) first;
                    ((Integer) objectClass.getMethod(decodeString(narrowed, (byte) (narrowed | 6), (byte) first), null).invoke(null, null)).intValue();
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        throw rethrown;
                    }
                }
            }
            return index;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class Step extends Route {
        private static byte[] key = null;

        @SuppressWarnings("unused")
        private static int stepValue;

        private static int stepCode;

        private static int stepMask;

        static {
            initKey();
            stepCode = 0;
            stepMask = 1;
        }

        public Step(int offset, int count, String name, int mask, int[] values) {
            super(offset, count, name, mask, values);
        }

        public int getValue() {
            try {
                int state = stepMask;
                int low = state & 0x21;
                int rest = (state | 0x21) & ~low;
                int doubled = low << 1;
                int mix = (rest ^ doubled) + ((rest & doubled) << 1);
                stepCode = mix % 128;
                int result;
                if ((mix % 2 != 0 ? 17 : 49) != 49) {
                    result = this.getHandle();
                    try {
                        Class<Object> objectClass = Object.class;
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        ((Integer) objectClass.getMethod(decodeName(first, second, (byte) (second + 1)), null).invoke(null, null)).intValue();
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                } else {
                    result = this.getHandle();
                }
                return result;
            } catch (Throwable failure) {
                throw sneakyThrow(failure);
            }
        }

        private static String decodeName(short length, int start, short key0) {
            int current = 104 - key0 * 4;
            byte[] key = Step.key;
            int size = 8 - length * 2;
            int index = start + 4;
            byte[] result = new byte[size];
            int last = size - 1;
            int i;
            if (key == null) {
                i = 0;
                current = current + last + 3;
            } else {
                i = 0;
            }
            while (true) {
                index++;
                result[i] = (byte) current;
                int next = i + 1;
                if (i == last) {
                    return new String(result, 0);
                }
                byte delta = key[index];
                i = next;
                current = current + delta + 3;
            }
        }

        private static void initKey() {
            key = new byte[]{};
            stepValue = 58;
        }

        // Rethrows any throwable without declaring it
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
