/*
 * Reports whether the device can use biometric authentication, as one of the BiometricManager
 * status codes. getBiometricStatus picks a path by API level. From 29 it gets a manager object by
 * calling a reflectively resolved context method with a service name built by decodeChars, then
 * returns its canAuthenticate result. On 28 it gets a FingerprintManager the same way and checks
 * hardware and enrolment. Below 28 it reports no hardware. decodeChars reads dataBytes and
 * decodeBytes reads byteTable, so both rely on the static initializer having filled those fields
 * first.
 */
package util.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import unnamed.ContextHolder;

public class BiometricProbe {
    /**
     * Filled by initializerTask; decodeBytes reads runs of it as deltas, and byteTable[5] also
     * seeds the method key in getBiometricStatus.
     */
    private static byte[] byteTable = null;

    public BiometricProbe() {
    }

    /**
     * Read backwards by decodeChars, one delta for each character after the first.
     */
    private static byte[] dataBytes;
    private static int keyA;
    private static int offset;
    /**
     * Added to the index argument, so callers pass large negative indices that land inside
     * dataBytes.
     */
    private static int keyB;

    static {
        // Runs after the byteTable field initializer above, so the table set here is not reset to
        // null afterwards.
        initializerTask();
        dataBytes = new byte[]{(byte)-6, (byte)-9, (byte)-2, (byte)15, (byte)-8, (byte)-2, (byte)6, (byte)7, (byte)6, (byte)5, (byte)-9, (byte)2, (byte)-2, (byte)13, (byte)-2, (byte)-7, (byte)5, (byte)3, (byte)0, (byte)0};
        keyA = 809864912;
        offset = 95;
        keyB = 895452543;
    }

    private static String decodeChars(int index, short delta, int seed, int length, byte mask) {
        StringBuilder builder = new StringBuilder();
        // Worked: the API 29 path passes length -86, giving count 9; the fingerprint path passes
        // -84, giving 11.
        int count = length + offset;
        boolean fromTable = count == -1;

        // A length of -1 means the real length is stored in the table
        if (fromTable) {
            // shortTable is used only when dataBytes is null; the stored length is read at keyB +
            // index and shifted by offset.
            if (dataBytes == null) {
                count = (short)(shortTable[keyB + index] + offset);
            } else {
                count = (byte)(dataBytes[keyB + index] + offset);
            }
        }

        // A count of zero or below yields an empty string.
        if (count > 0) {
            // Reading starts at the last stored byte and walks downwards; for the count-9 call,
            // -895452543 + 9 - 2 + 895452543 gives position 7, so indices 7 down to 0 are read.
            // When the length came from the table, the start moves up by one so the length entry
            // itself is skipped.
            int position = index + count - 2 + keyB + (fromTable ? 1 : 0);
            char current = (char)(seed + keyA);
            builder.append(current);

            for(int produced = 1; produced < count; produced++) {
                if (dataBytes == null) {
                    // Each character is the previous one plus the stored value after adding delta
                    // and xoring mask, and char arithmetic wraps modulo 65536; both callers pass
                    // delta 0 and mask 0, so the stored byte is added unchanged.
                    current += (short)(shortTable[position] + delta) ^ mask;
                } else {
                    current += (byte)(dataBytes[position] + delta) ^ mask;
                }

                position--;
                builder.append(current);
            }
        }

        return builder.toString();
    }

    /**
     * Returns BIOMETRIC_SUCCESS, BIOMETRIC_ERROR_NO_HARDWARE, BIOMETRIC_ERROR_NONE_ENROLLED or,
     * from API 29, whatever canAuthenticate reports; any failure escapes unchecked.
     */
    public int getBiometricStatus() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                Context context = ContextHolder.getContext();
                String serviceName = decodeChars(-895452543, (short)0, -809864814, -86, (byte)0).intern();
                Object biometricManager;
                // The service is looked up reflectively through encoded class and method names
                try {
                    Object[] arguments = {serviceName};
                    byte classKey = (byte)0;
                    byte classStart = (byte)(classKey + 1);
                    // With base 0, start 1 and lengthKey 0, decodeBytes builds 23 bytes using
                    // byteTable[4] through [25].
                    Class<?> lookupClass = Class.forName(decodeBytes(classKey, classStart, (byte)(classStart - 1)));
                    // byteTable[5] is 2, so methodKey is 1 and methodStart 0, giving a 16-byte
                    // name built from byteTable[26] through [40].
                    byte methodKey = (byte)(byteTable[5] - 1);
                    byte methodStart = (byte)(methodKey - 1);
                    // The resolved method takes one String and is invoked on the context with
                    // serviceName.
                    biometricManager = lookupClass.getMethod(decodeBytes(methodKey, methodStart, (byte)(methodStart + 1)), String.class).invoke(context, arguments);
                } catch (Throwable error) {
                    // Reflection wraps exceptions thrown by the invoked method, so a cause, when
                    // present, is rethrown in place of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // A null manager means the service is absent, and that is reported as no hardware.
                return biometricManager == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE :
                        ((BiometricManager)biometricManager).canAuthenticate();
            }
            // Only API 28 gets past this point.
            if (!(Build.VERSION.SDK_INT >= 28)) {
                return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            }
            Context context = ContextHolder.getContext();
            // Count is 11 here, so dataBytes[17] down to [8] are read.
            String serviceName = decodeChars(-895452535, (short)0, -809864810, -84, (byte)0).intern();
            Object fingerprintManager;
            try {
                Object[] arguments = {serviceName};
                byte classKey = (byte)0;
                byte classStart = (byte)(classKey + 1);
                // Resolves the same class and method as the API 29 path, since the arguments are
                // identical.
                Class<?> lookupClass = Class.forName(decodeBytes(classKey, classStart, (byte)(classStart - 1)));
                byte methodKey = (byte)(byteTable[5] - 1);
                byte methodStart = (byte)(methodKey - 1);
                fingerprintManager = lookupClass.getMethod(decodeBytes(methodKey, methodStart, (byte)(methodStart + 1)), String.class).invoke(context, arguments);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (fingerprintManager == null) {
                return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            }
            // Hardware is checked before enrolment, so a device without a sensor never reports
            // none enrolled.
            if (!((FingerprintManager)fingerprintManager).isHardwareDetected()) {
                return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            }
            if (!((FingerprintManager)fingerprintManager).hasEnrolledFingerprints()) {
                return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
            }
            return BiometricManager.BIOMETRIC_SUCCESS;
        } catch (Throwable thrown) {
            // Checked exceptions from reflection pass through as they are, without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    private static String decodeBytes(short base, short start, byte lengthKey) {
        // After the first, each output byte is the previous one minus table[position] minus 8,
        // with position advancing by one per byte from 26 - start * 22.
        int value = base * 6 + 97;
        // length is 23 for lengthKey 0 and 16 for lengthKey 1.
        int length = 23 - lengthKey * 7;
        byte[] table = byteTable;
        int position = 25 - start * 22;
        byte[] result = new byte[length];
        int written = 0;
        if (table == null) {
            value = length + -value - 8;
        }

        while(true) {
            position++;
            // The int value is truncated to a byte here, so the repeated subtraction wraps.
            result[written] = (byte)value;
            if (++written == length) {
                // The high-byte form of the String constructor maps each byte to a char from 0 to
                // 255.
                return new String(result, 0);
            }

            value = value + -table[position] - 8;
        }
    }

    private static void initializerTask() {
        // The two decodeBytes runs used by getBiometricStatus together cover indices 4 to 40 of
        // this 41-entry table.
        byteTable = new byte[]{(byte)15, (byte)-60, (byte)54, (byte)-99, (byte)-21, (byte)2, (byte)-22, (byte)-5, (byte)-2, (byte)-3, (byte)46, (byte)-61, (byte)-20, (byte)-7, (byte)-14, (byte)7, (byte)-17, (byte)-14, (byte)62, (byte)-29, (byte)-52, (byte)-7, (byte)-14, (byte)7, (byte)-27, (byte)-4, (byte)-6, (byte)-23, (byte)25, (byte)-46, (byte)-2, (byte)-9, (byte)7, (byte)-16, (byte)18, (byte)-26, (byte)-21, (byte)-12, (byte)5, (byte)-2, (byte)-10};
        offsetSeed = 82;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the throwable itself propagates; the
        // RuntimeException return type only lets callers write throw for flow analysis.
        throw (T) thrown;
    }

    /**
     * Read by decodeChars only when dataBytes is null.
     */
    private static short[] shortTable;
    private static int offsetSeed;
}
