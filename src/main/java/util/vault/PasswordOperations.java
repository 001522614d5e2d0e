package util.vault;

import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

import java.util.Arrays;

import unnamed.CounterMath;
import unnamed.CounterStep;
import unnamed.PasswordInput;

import util.core.secure.cipher.GridCipher;
import util.core.secure.error.SdkException;
import util.codec.SecureBytes;
import util.core.secure.state.SecurityState;
import util.core.secure.store.HashAlgorithm;
import util.core.secure.store.PasswordSpec;
import util.secure.store.SecureStore;
import util.core.secure.store.StoreException;
import util.core.secure.store.StoreFactory;
import util.core.secure.store.StoreKind;

public class PasswordOperations {

    private static byte[] methodNameTable = null;
    private static int methodNameSeed;

    // control-flow state mixed into every call
    private static int callCursor;
    private static int callCounter;

    private static char[] keyTable;
    private static char keyChar;

    static {
        initMethodNameTable();
        callCursor = 0;
        callCounter = 1;
        keyTable = new char[]{};
        keyChar = '\u0006';
    }

    public void deliverPayload(SecureStore store, PasswordInput input) {
        try {
            int entry = callCounter + 0x5b;
            callCursor = entry % 128;
            boolean locked = SecurityState.getInstance().isLocked();
            if (entry % 2 != 0) {
                // deliberate fault on an odd state
                int fault = 47 / 0;
            }
            if (locked) {
                throw new SdkException(decode((byte) 42, 17, "").intern(), new Object[0]);
            }
            byte[] password = null;
            try {
                password = input.toByteArray();
                if (!store.isPasswordSet()) {
                    int state = callCounter + 0x67;
                    callCursor = state % 128;
                    store.setPassword(PasswordSpec.builder(password).withAlgorithm(HashAlgorithm.DEFAULT).build());
                    if (state % 2 != 0) {
                        throw null;
                    }
                    int after = callCursor + 0xd;
                    callCounter = after % 128;
                }
            } catch (StoreException e) {
                try {
                    String duplicate = decode((byte) 83, 16, "").intern();
                    if (duplicate.equals(errorMessage(e))) {
                        throw new PasswordManagerException(3205, decode((byte) 95, 16, "").intern());
                    }
                    if (3237 == e.getErrorCode()) {
                        throw new PasswordManagerException(3237, (String) errorMessage(e));
                    }
                    if (3238 == e.getErrorCode()) {
                        throw new PasswordManagerException(3238, (String) errorMessage(e));
                    }
                    String first = decode((byte) 56, 31, "").intern();
                    if (!first.equals(errorMessage(e))) {
                        int state = callCursor + 0xf;
                        callCounter = state % 128;
                        String second = decode((byte) 16, 39, "").intern();
                        if (!second.equals(errorMessage(e))) {
                            throw new PasswordManagerException(3213, (String) errorMessage(e));
                        }
                    }
                    throw new PasswordManagerException(3215, (String) errorMessage(e));
                } finally {
                    SecureBytes.wipe(password);
                }
            } catch (Throwable thrown) {
                SecureBytes.wipe(password);
                throw thrown;
            }
            SecureBytes.wipe(password);
            int tail = callCounter + 0x2f;
            callCursor = tail % 128;
            int exit = callCounter + 0x45;
            callCursor = exit % 128;
            if (exit % 2 != 0) {
                int fault = 46 / 0;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public SecureStore createSession(String name) {
        try {
            int entry = callCounter + 82 - 1;
            callCursor = entry % 128;
            SecureStore store;
            try {
                store = StoreFactory.open(StoreKind.DEFAULT, name);
            } catch (StoreException e) {
                throw mapStoreError(e);
            }
            int exit = callCounter + 0x76 - 1;
            callCursor = exit % 128;
            return store;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public void flushSession(SecureStore store) {
        try {
            int entry = callCursor + 0x23;
            callCounter = entry % 128;
            try {
                store.flush();
                if (entry % 2 == 0) {
                    int fault = 62 / 0;
                }
            } catch (StoreException e) {
                throw mapStoreError(e);
            }
            int exit = callCursor + 0x69;
            callCounter = exit % 128;
            if (exit % 2 == 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public SecureBytes decryptToKey(SecureStore store, byte[] key) {
        try {
            int entry = callCounter + 0x79;
            callCursor = entry % 128;
            if (SecurityState.getInstance().isLocked()) {
                throw new SdkException(decode((byte) 42, 17, "").intern(), new Object[0]);
            }
            byte[] value = null;
            SecureBytes result;
            try {
                value = store.read(key);
                if (value == null) {
                    // a missing entry may be moved over from a second location
                    int probe = callCursor + 0x5b;
                    callCounter = probe % 128;
                    boolean matches = probe % 2 != 0
                            ? Arrays.equals(key, decode((byte) 51, 23, "").intern().getBytes())
                            : Arrays.equals(key, decode((byte) 79, 78, "").intern().getBytes());
                    if (matches) {
                        int lookup = callCursor + 0x27;
                        callCounter = lookup % 128;
                        value = store.read(decode((byte) 33, 20, "").intern().getBytes());
                        if (value != null) {
                            int move = callCounter + 0x6f;
                            callCursor = move % 128;
                            store.write(decode((byte) 51, 23, "").intern().getBytes(), value);
                            store.remove(decode((byte) 33, 20, "").intern().getBytes());
                            int moved = callCounter + 0x15;
                            callCursor = moved % 128;
                        }
                    }
                }
                result = new SecureBytes(value, false);
            } catch (StoreException e) {
                try {
                    throw mapStoreError(e);
                } finally {
                    SecureBytes.wipe(value);
                }
            } catch (Throwable thrown) {
                SecureBytes.wipe(value);
                throw thrown;
            }
            SecureBytes.wipe(value);
            int exit = callCounter + 0x47;
            callCursor = exit % 128;
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public void resetSession(SecureStore store) {
        try {
            int entry = callCursor + 0x35;
            callCounter = entry % 128;
            try {
                store.reset();
            } catch (StoreException e) {
                throw mapStoreError(e);
            }
            int advanced = CounterMath.advance(callCursor, 65, -1, -1);
            int shifted = advanced % 128;
            callCounter = shifted;
            int exit = shifted + 0x6f;
            callCursor = exit % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public void storeData(SecureStore store, byte[] key, PasswordInput input) {
        try {
            int entry = callCursor + 0x1d;
            callCounter = entry % 128;
            if (SecurityState.getInstance().isLocked()) {
                throw new SdkException(decode((byte) 42, 17, "").intern(), new Object[0]);
            }
            byte[] data = null;
            try {
                data = input.toByteArray();
                store.write(key, data);
            } catch (StoreException e) {
                try {
                    throw mapStoreError(e);
                } finally {
                    SecureBytes.wipe(data);
                }
            } catch (Throwable thrown) {
                SecureBytes.wipe(data);
                throw thrown;
            }
            SecureBytes.wipe(data);
            int state = callCounter + 0x5a - 1;
            int cursor = state % 128;
            callCursor = cursor;
            int exit = cursor + 0x17;
            callCounter = exit % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public void transferData(SecureStore store, PasswordInput current, PasswordInput replacement) {
        try {
            int entry = callCounter + 1;
            callCursor = entry % 128;
            if (entry % 2 == 0) {
                if (SecurityState.getInstance().isLocked()) {
                    throw new SdkException(decode((byte) 42, 17, "").intern(), new Object[0]);
                }
                byte[] oldBytes = null;
                byte[] newBytes = null;
                try {
                    oldBytes = current.toByteArray();
                    newBytes = replacement.toByteArray();
                    store.changePassword(oldBytes, newBytes);
                } catch (StoreException e) {
                    try {
                        String duplicate = decode((byte) 83, 16, "").intern();
                        if (duplicate.equals(errorMessage(e))) {
                            throw new PasswordManagerException(3205, decode((byte) 95, 16, "").intern());
                        }
                        throw mapStoreError(e);
                    } finally {
                        SecureBytes.wipe(oldBytes);
                        SecureBytes.wipe(newBytes);
                    }
                } catch (Throwable thrown) {
                    SecureBytes.wipe(oldBytes);
                    SecureBytes.wipe(newBytes);
                    throw thrown;
                }
                SecureBytes.wipe(oldBytes);
                SecureBytes.wipe(newBytes);
                int state = callCounter + 0x79;
                int cursor = state % 128;
                callCursor = cursor;
                int exit = cursor + 0x51;
                callCounter = exit % 128;
                return;
            }
            SecurityState.getInstance().isLocked();
            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static String decode(byte shift, int length, String source) {
        char[] chars = source != null ? source.toCharArray() : null;
        char[] table = keyTable;
        char key = keyChar;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                int state = callCounter + 117;
                int cursor = state % 128;
                callCursor = cursor;
                char first = chars[pos];
                int nextPos = pos + 1;
                char second = chars[nextPos];
                if (first != second) {
                    int firstRow = GridCipher.row(first, key);
                    int firstColumn = GridCipher.column(first, key);
                    int secondRow = GridCipher.row(second, key);
                    int secondColumn = GridCipher.column(second, key);
                    if (firstColumn == secondColumn) {
                        int bump = callCursor + 3;
                        callCounter = bump % 128;
                        int shiftedFirst = GridCipher.shift(firstRow, key);
                        int shiftedSecond = GridCipher.shift(secondRow, key);
                        int firstCell = GridCipher.cell(shiftedFirst, firstColumn, key);
                        int secondCell = GridCipher.cell(shiftedSecond, secondColumn, key);
                        out[pos] = table[firstCell];
                        out[nextPos] = table[secondCell];
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = GridCipher.shift(firstColumn, key);
                        int shiftedSecond = GridCipher.shift(secondColumn, key);
                        int firstCell = GridCipher.cell(firstRow, shiftedFirst, key);
                        int secondCell = GridCipher.cell(secondRow, shiftedSecond, key);
                        out[pos] = table[firstCell];
                        out[nextPos] = table[secondCell];
                    } else {
                        int firstCell = GridCipher.cell(firstRow, secondColumn, key);
                        int secondCell = GridCipher.cell(secondRow, firstColumn, key);
                        out[pos] = table[firstCell];
                        out[nextPos] = table[secondCell];
                    }
                } else {
                    int pairState = cursor + 37;
                    callCounter = pairState % 128;
                    if (pairState % 2 == 0) {
                        out[pos] = (char) (first % shift);
                        out[pos] = (char) (second - shift);
                    } else {
                        out[pos] = (char) (first - shift);
                        out[nextPos] = (char) (second - shift);
                    }
                    cursor += 89;
                    callCounter = cursor % 128;
                }
            }
        }
        return new String(out);
    }

    public boolean isActive(SecureStore store) {
        try {
            int entry = callCursor + 101;
            callCounter = entry % 128;
            boolean passwordSet;
            try {
                passwordSet = store.isPasswordSet();
            } catch (StoreException e) {
                throw mapStoreError(e);
            }
            int exit = CounterStep.apply(callCursor, 85, 1, 1);
            callCounter = exit % 128;
            if (exit % 2 != 0) {
                return passwordSet;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static PasswordManagerException mapStoreError(StoreException e) throws Throwable {
        if (3237 != e.getErrorCode()) {
            if (3238 == e.getErrorCode()) {
                return new PasswordManagerException(3238, (String) errorMessage(e));
            }
            return new PasswordManagerException(3213, (String) errorMessage(e));
        }
        return new PasswordManagerException(3237, (String) errorMessage(e));
    }

    // reads the exception's text through a method resolved at runtime
    private static Object errorMessage(StoreException error) throws Throwable {
        try {
            return StoreException.class.getMethod(resolveMethodName(0, (byte) 0, (short) 0)).invoke(error);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        }
    }

    private static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameSeed = 120;
    }

    private static String resolveMethodName(int seed, byte offset, short lengthReduction) {
        int index = offset * 4 + 4;
        int value = seed * 3 + 103;
        byte[] table = methodNameTable;
        int length = 10 - lengthReduction * 2;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        int delta;
        if (table == null) {
            pos = 0;
            delta = index;
            value = last;
        } else {
            out[0] = (byte) value;
            pos = 1;
            if (last == 0) {
                return new String(out, 0);
            }
            delta = table[index];
        }
        while (true) {
            index++;
            value = value - delta - 7;
            out[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            pos++;
            delta = table[index];
        }
        return new String(out, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Presents a held value (an account key) as the store's password.
    public void deliverValue(SecureStore store, unnamed.BigValue value) {
        deliverPayload(store, value);
    }

    // Whether the store has its password set, i.e. was opened once.
    public boolean exists(SecureStore store) {
        try {
            try {
                return store.isPasswordSet();
            } catch (StoreException e) {
                throw mapStoreError(e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
}
