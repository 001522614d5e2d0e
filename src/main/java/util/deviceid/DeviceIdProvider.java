/*
 * Builds a device identifier string and hands it out as a fresh byte array. buildDeviceId first
 * calls a reflectively looked-up static method with the application Context and a decoded
 * permission name, and refuses to go on unless that returns 0. It then fetches a system service by
 * decoded name, reads a string from it, reads a Settings.Secure value, and joins the two with
 * SqlFormat.combine. encodeId copies that string's bytes into a new array through a reflective
 * five-argument static call, and getBytes2, getBytes and readBytes all return that array. Static
 * counters cursor and nextCursor are rewritten modulo 128 on most calls, and several branches
 * depend on their parity.
 */
package util.deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import unnamed.SqlFormat;

import util.io.buffers.ByteProvider;
import util.secure.core.AppContextHolder;

public final class DeviceIdProvider implements ByteProvider {
    private static int seedInt;
    private static byte[] keyBytes = null;
    private static char[] keyChars;
    private static long keyLong;
    private static DeviceIdProvider instance;
    /**
     * Rolling counter kept in 0..127 by the % 128 updates; it shares this job with nextCursor, and
     * odd or even values pick branches in several methods.
     */
    private static int cursor;
    private static int nextCursor;
    private static final byte[] emptyBytes;
    private static int mask;

    static {
        // Both key tables must be set before the first decode call, so these initialisers run
        // ahead of everything else in the static block.
        initBytes();
        cursor = 0;
        nextCursor = 1;
        initChars();
        emptyBytes = new byte[]{};
        mask = 235;
        int step = cursor + 47;
        nextCursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Every reflective step below is wrapped so that failures surface as the underlying Throwable,
     * and the outer catch rethrows it unchecked through rethrow.
     */
    private String buildDeviceId() {
        try {
            int step = cursor + 117;
            nextCursor = step % 128;
            // The Context comes from the shared holder, so the holder must already hold one before
            // any bytes are requested.
            Context context = AppContextHolder.getInstance().getContext();
            int branch = cursor + 75;
            nextCursor = branch % 128;
            String permission = branch % 2 == 0
                    ? decodeChars('\u7d6f', 0, 115).intern()
                    : decodeChars('\u7d6f', 0, 35).intern();
            int checkResult;
            try {
                // The argument order matches paramTypes below: the Context parameter first, then
                // the permission name as a String.
                Object[] args = new Object[2];
                args[1] = permission;
                args[0] = context;
                byte[] table = emptyBytes;
                byte first = table[30];
                Class<?> checkerClass = Class.forName(decodeBytes((byte) first, (byte) table[21], (byte) first));
                String methodName = decodeBytes((byte) table[121], (byte) table[37], (byte) table[16]);
                Class<?>[] paramTypes = new Class<?>[2];
                byte contextStart = (byte) -keyBytes[2];
                byte zero = (byte) 0;
                paramTypes[0] = Class.forName(decodeBytesAlt(contextStart, zero, (byte) (zero + 1)));
                paramTypes[1] = String.class;
                // A result of 0 is the only value that lets the build continue; any other result
                // turns into a SecurityException.
                checkResult = (Integer) checkerClass.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable error) {
                // The Throwable returned by a decoded no-argument Throwable method is thrown in
                // place of the original when it is non-null, so callers see that exception rather
                // than the reflection wrapper.
                Throwable cause;
                try {
                    byte nameStart = (byte) keyBytes[13];
                    cause = (Throwable) Throwable.class
                            .getMethod(decodeBytesAlt(nameStart, (byte) (nameStart | 8), (byte) 0))
                            .invoke(error);
                } catch (Throwable lookupError) {
                    Throwable lookupCause = lookupError.getCause();
                    if (lookupCause != null) {
                        throw lookupCause;
                    }
                    throw lookupError;
                }
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (checkResult != 0) {
                throw new SecurityException(decodeChars('\u8764', 35, 64).intern());
            }
            String serviceName = decodeChars('\u0de7', 99, 5).intern();
            byte[] table;
            byte zero;
            byte one;
            Object service;
            try {
                Object[] args = {serviceName};
                table = keyBytes;
                byte contextStart = (byte) -table[2];
                zero = (byte) 0;
                one = (byte) (zero + 1);
                // The service is obtained by calling a decoded method on the Context class with a
                // single String argument, the decoded service name.
                service = Class.forName(decodeBytesAlt(contextStart, zero, one))
                        .getMethod(decodeBytesAlt((byte) table[6], (byte) table[13], zero), String.class)
                        .invoke(context, args);
            } catch (Throwable error) {
                // For an InvocationTargetException, getCause is the exception thrown inside the
                // invoked method, so that is what propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int afterService = nextCursor + 59;
            cursor = afterService % 128;
            String name;
            try {
                byte[] nameTable = emptyBytes;
                byte classStart = (byte) nameTable[58];
                Class<?> serviceClass = Class.forName(decodeBytes(classStart, (byte) (nameTable[1] - 1), (byte) nameTable[30]));
                byte methodStart = nameTable[85];
                name = (String) serviceClass
                        .getMethod(decodeBytes((byte) (methodStart + 1), (byte) (mask & 0x15c), (byte) nameTable[58]))
                        .invoke(service);
            } catch (Throwable error) {
                Throwable cause;
                try {
                    byte nameStart = (byte) keyBytes[13];
                    cause = (Throwable) Throwable.class
                            .getMethod(decodeBytesAlt(nameStart, (byte) (nameStart | 8), zero))
                            .invoke(error);
                } catch (Throwable lookupError) {
                    Throwable lookupCause = lookupError.getCause();
                    if (lookupCause != null) {
                        throw lookupCause;
                    }
                    throw lookupError;
                }
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A null result from the service is replaced with an empty string, so combine always
            // receives a non-null first argument.
            if (name == null) {
                int emptyStep = nextCursor + 71;
                cursor = emptyStep % 128;
                name = "";
            }
            ContentResolver resolver;
            try {
                Class<?> contextClass = Class.forName(decodeBytesAlt((byte) -table[2], zero, one));
                byte resolverStart = (byte) table[7];
                resolver = (ContentResolver) contextClass
                        .getMethod(decodeBytesAlt(zero, resolverStart, (byte) (resolverStart - 5)))
                        .invoke(context);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Settings.Secure.getString returns null when the key is absent, so combine may get a
            // null second argument.
            String deviceId = SqlFormat.combine(name, Settings.Secure.getString(resolver, decodeChars('\0', 104, 10).intern()));
            int resultStep = nextCursor + 85;
            cursor = resultStep % 128;
            if (resultStep % 2 == 0) {
                return deviceId;
            }
            int trap = 16 / 0;
            return deviceId;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The class lock makes the lazy check-and-create atomic, so concurrent first calls cannot
     * build two instances.
     */
    public static synchronized DeviceIdProvider getInstance() {
        int step = cursor + 65;
        nextCursor = step % 128;
        if (step % 2 != 0) {
            if (instance == null) {
                instance = new DeviceIdProvider();
                int createdStep = cursor + 47;
                nextCursor = createdStep % 128;
            }
            return instance;
        }
        throw null;
    }

    /**
     * The device id is rebuilt on every call, so each caller gets a new array and later changes to
     * the underlying values show up.
     */
    private byte[] encodeId() {
        try {
            int step = nextCursor + 71;
            cursor = step % 128;
            byte[] source;
            byte[] target;
            int length;
            int targetOffset;
            if (step % 2 != 0) {
                // String.getBytes uses the platform default charset, so the array length is the
                // encoded byte count, not the character count.
                source = buildDeviceId().getBytes();
                target = new byte[source.length];
                length = source.length;
                targetOffset = 1;
            } else {
                source = buildDeviceId().getBytes();
                target = new byte[source.length];
                length = source.length;
                targetOffset = 0;
            }
            int copyStep = cursor + 13;
            nextCursor = copyStep % 128;
            try {
                // Arguments follow the order source, source offset 0, target, target offset,
                // length, matching the Object, int, Object, int, int parameter types declared
                // below.
                Object[] args = new Object[5];
                args[4] = length;
                args[3] = targetOffset;
                args[2] = target;
                args[1] = 0;
                args[0] = source;
                byte[] table = emptyBytes;
                byte classStart = table[89];
                Class<?> copierClass = Class.forName(decodeBytes((byte) (classStart - 1), (byte) table[30], (byte) table[18]));
                String methodName = decodeBytes((byte) 31, (byte) 82, (byte) table[30]);
                Class<?>[] paramTypes = new Class<?>[5];
                paramTypes[0] = Object.class;
                Class<Integer> intType = int.class;
                paramTypes[1] = intType;
                paramTypes[2] = Object.class;
                paramTypes[3] = intType;
                paramTypes[4] = intType;
                copierClass.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause;
                try {
                    byte nameStart = (byte) keyBytes[13];
                    cause = (Throwable) Throwable.class
                            .getMethod(decodeBytesAlt(nameStart, (byte) (nameStart | 8), (byte) 0))
                            .invoke(error);
                } catch (Throwable lookupError) {
                    Throwable lookupCause = lookupError.getCause();
                    if (lookupCause != null) {
                        throw lookupCause;
                    }
                    throw lookupError;
                }
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int resultStep = nextCursor + 47;
            cursor = resultStep % 128;
            if (resultStep % 2 == 0) {
                return target;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from the character table, keyed by the given character and keyLong.
    private static String decodeChars(char key, int offset, int length) {
        int step = nextCursor + 11;
        cursor = step % 128;
        // Each output char is keyChars[offset + index] XOR (index * keyLong) XOR key, cut to 16
        // bits; at index 0 the keyLong term is zero, so the first char is just keyChars[offset]
        // XOR key. offset + length must not exceed keyChars.length.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (keyChars[offset + index] ^ index * keyLong ^ key);
        }
        String result = new String(chars);
        int endStep = nextCursor + 107;
        cursor = endStep % 128;
        return result;
    }

    private DeviceIdProvider() {
    }

    private static void initBytes() {
        keyBytes = new byte[]{};
        seedInt = 170;
    }

    // Decodes a string as running sums over the emptyBytes table.
    private static String decodeBytes(short lengthSeed, byte indexSeed, int valueSeed) {
        // The output length is 40 - lengthSeed, the first byte is valueSeed + 97, and reading of
        // the table starts at indexSeed + 4; for example valueSeed 0 gives a first byte of 97.
        int length = 40 - lengthSeed;
        int index = indexSeed + 4;
        int value = valueSeed + 97;
        byte[] table = emptyBytes;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            int nullStep = cursor + 7;
            nextCursor = nullStep % 128;
            position = -1;
            value = index++ + value - 1;
            int nextStep = cursor + 119;
            nextCursor = nextStep % 128;
        } else {
            position = -1;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // The hibyte-0 String constructor maps each byte to the char with the same low 8
                // bits, so the result does not depend on the platform charset.
                String result = new String(out, 0);
                int endStep = nextCursor + 117;
                cursor = endStep % 128;
                if (endStep % 2 == 0) {
                    return result;
                }
                throw null;
            }
            // Each following byte is the previous value plus the table entry minus 1, so the
            // string is a running sum over consecutive table entries.
            byte delta = table[index];
            int loopStep = cursor + 103;
            nextCursor = loopStep % 128;
            index++;
            value = value + delta - 1;
            int nextStep = cursor + 119;
            nextCursor = nextStep % 128;
        }
    }

    // Decodes a string as running sums over the keyBytes table.
    private static String decodeBytesAlt(short indexSeed, int lengthSeed, byte valueSeed) {
        // The output length is 23 - lengthSeed and the first value is 103 - 6 * valueSeed; for
        // example valueSeed 1 gives 97.
        int index = 47 - indexSeed;
        int value = 103 - valueSeed * 6;
        int length = 23 - lengthSeed;
        byte[] table = keyBytes;
        byte[] out = new byte[length];
        int position;
        if (table == null) {
            value = index + value - 8;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == length) {
                return new String(out, 0);
            }
            index++;
            // The index is incremented before the read, so table[47 - indexSeed] itself is never
            // used; each step adds the next entry minus 8.
            value = value + table[index] - 8;
        }
    }

    public static void initChars() {
        keyChars = new char[]{};
        keyLong = -7787817789084929590L;
    }

    @Override
    public byte[] getBytes2() {
        // Both paths, getBytes and readBytes, end here, so all three accessors return the same
        // freshly built array.
        int step = nextCursor + 75;
        cursor = step % 128;
        byte[] bytes = encodeId();
        int resultStep = cursor + 19;
        nextCursor = resultStep % 128;
        if (resultStep % 2 != 0) {
            return bytes;
        }
        int trap = 32 / 0;
        return bytes;
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so checked exceptions pass through undeclared;
        // the RuntimeException return type lets callers write throw rethrow(x) and keep the
        // compiler's flow analysis satisfied.
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    /** The device identifier bytes (the same as getBytes2). */
    public byte[] readBytes() {
        // Delegates to getBytes2, so each call rebuilds the identifier and returns a new array.
        return getBytes2();
    }

    @Override
    public byte[] getBytes() {
        return getBytes2();
    }
    // End of the members added from the callers.
}
