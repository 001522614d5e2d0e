/*
 * Manages fingerprint-bound key entries kept in the shared blob storage that CryptoStoreHolder
 * supplies. exists looks an entry up, and bind deletes one after passing its stored KEY value to a
 * reflectively resolved target. remove and clearAll route each deletion through bind, while bindTo
 * checks fingerprint or biometric readiness before handing key material and the hex-decoded name
 * to SmartCardBridge. Storage and IDP exceptions are rewrapped as IdpAuthException with messages
 * fetched by reflection, and the five storage and binding methods rethrow anything unchecked
 * through sneakyThrow. The static counters flowState and flowStep are shared by all instances and
 * rewritten on most calls; their parity decides several branches, some of which throw.
 */
package util.fingerprint.auth;

import android.os.Build;

import com.gemalto.idp.mobile.authentication.IdpAuthException;
import com.gemalto.idp.mobile.authentication.mode.biofingerprint.BioFingerprintException;
import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.IdpStorageException;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.ArrayCopier;
import unnamed.BitMixer;
import unnamed.KeyBinder;
import unnamed.KeyMaterial;

import util.biometric.BiometricProbe;
import util.codec.Codec;
import util.codec.ErrorMessages;
import util.codec5.HexCodec;
import util.secure.memory.Keyring;
import util.secure.memory.NativeBuffer;
import util.secure.memory.SecureHandle;
import util.idp.runtime.reflect.ReflectionHelper;

public class KeyStoreSetup implements KeyBinder, SecureHandle, Keyring {
    private static int seed;
    // Table from which reflective method names are decoded
    private static byte[] nameTable = null;
    // Counters driven by the obfuscated control flow
    private static int flowState;
    private static int flowStep;
    private static int charOffset;

    static {
        // initStatics runs first so nameTable already holds an array before the counters start at
        // 0 and 1.
        initStatics();
        flowState = 0;
        flowStep = 1;
        charOffset = 147;
    }

    // Decodes an obfuscated char sequence, optionally reversed
    private static String decodeChars(int i, int i1, String str, int i2, boolean z) {
        // A null str leaves cArr null, so the loop below throws NullPointerException as soon as i2
        // is positive.
        char[] cArr = str != null ? str.toCharArray() : null;
        char[] cArr1 = new char[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            // Each char is shifted up by i1 and down by charOffset, with 16-bit wraparound on the
            // first cast; for example 'A' (65) with i1 = 241 becomes 65 + 241 - 147 = 159.
            cArr1[i3] = (char) ((char) (cArr[i3] + i1) - charOffset);
        }
        if (i > 0) {
            char[] cArr2 = new char[i2];
            ArrayCopier.copy(cArr1, 0, cArr2, 0, i2, i2, i, cArr2, 0, cArr1, i, cArr2, i, cArr1, 0);
        }
        char[] cArr2;
        // With z set, the chars are copied in reverse, so cArr2[i4] takes cArr1[i2 - i4 - 1]. When
        // flowState + 35 is even the copy starts at index 1, leaving slot 0 as '\0'; flowState 1
        // gives 36, which takes that path.
        if (z) {
            int i3 = flowState + 35;
            flowStep = i3 % 128;
            int i4;
            if (i3 % 2 == 0) {
                cArr2 = new char[i2];
                i4 = 1;
            } else {
                cArr2 = new char[i2];
                i4 = 0;
            }
            while (i4 < i2) {
                cArr2[i4] = cArr1[i2 - i4 - 1];
                i4++;
                int i5 = flowState + 91;
                flowStep = i5 % 128;
                int i6 = i5 % 2;
            }
        } else {
            // Without z, the shifted array is used unchanged.
            cArr2 = cArr1;
        }
        String str2 = new String(cArr2);
        // The string is returned only when flowStep + 57 is even; on an odd sum, throw null raises
        // NullPointerException instead. For example, flowStep 1 gives 58 and returns.
        int i3 = flowStep + 57;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            return str2;
        }
        throw null;
    }

    @Override
    public boolean exists(String str) {
        try {
            int i = flowStep;
            int i1 = i & 0x3b;
            int i2 = i | 0x3b;
            // (i & 0x3b) + (i | 0x3b) equals i + 0x3b, so flowStep 5 sets flowState to 64.
            int i3 = (i1 & i2) + (i2 | i1);
            flowState = i3 % 128;
            int i5 = i3 % 2;
            BlobStorage blobStorageInstance = CryptoStoreHolder.getInstance();
            Codec.requireAllNonNull(new Object[]{blobStorageInstance});
            boolean found;
            try {
                // Any exception from the lookup becomes an IdpAuthException whose code is
                // e.hashCode(), with a reflectively fetched Throwable and message and e as its
                // single argument.
                found = blobStorageInstance.exists(str);
            } catch (Exception e) {
                int hashCode = e.hashCode();
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 - 1);
                byte b3 = (byte) (b2 + 1);
                Throwable th2;
                try {
                    // The Throwable comes from a no-arg Exception method whose name decodeName
                    // builds. If the reflective call fails, the underlying cause is rethrown in
                    // preference to the reflection wrapper.
                    th2 = (Throwable) Exception.class.getMethod(decodeName(b1, b2, b3), null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                String message;
                try {
                    Class exceptionClass = Exception.class;
                    byte b4 = nameTable[2];
                    // The message uses a second decoded no-arg method name, built from
                    // nameTable[2] and that value minus 5.
                    message = (String) exceptionClass.getMethod(decodeName(b1, b4, (byte) (b4 - 5)), null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object[] objArr = {e};
                throw new IdpAuthException(hashCode, th2, message, objArr);
            }
            if (found) {
                int i7 = flowStep;
                // This expression reduces to flowStep + 91, so a found entry reports true only
                // when flowStep is odd: flowStep 1 gives 92 and true, flowStep 2 gives 93 and
                // false.
                int i8 = (i7 ^ 0x5b) - ~-(-((i7 & 0x5b) << 1)) - 1;
                flowState = i8 % 128;
                return i8 % 2 == 0;
            }
            int i7 = flowStep;
            // This reduces to flowStep + 83. An odd sum reaches 74 / 0, which throws
            // ArithmeticException, so false is returned only when flowStep is odd.
            int i8 = (i7 & ~0x53 | ~i7 & 0x53) + ((i7 & 0x53) << 1);
            flowState = i8 % 128;
            if (i8 % 2 != 0) {
                int i9 = 74 / 0;
            }
            return false;
        } catch (Throwable th3) {
            // Rethrows any throwable, checked ones included, without wrapping, even though the
            // method declares none.
            throw sneakyThrow(th3);
        }
    }

    @Override
    public void remove(String str) {
        try {
            int i = flowStep;
            int i1 = (i ^ 0x1f) + ((i & 0x1f) << 1);
            flowState = i1 % 128;
            int i2 = i1 % 2;
            try {
                // remove does all its work through bind. Any exception from bind, including the
                // missing-entry BioFingerprintException, is rewrapped below with its hashCode as
                // the code.
                bind(str);
            } catch (Exception e) {
                int hashCode = e.hashCode();
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 - 1);
                byte b3 = (byte) (b2 + 1);
                Throwable th2;
                try {
                    th2 = (Throwable) Exception.class.getMethod(decodeName(b1, b2, b3), null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                String message;
                try {
                    Class exceptionClass = Exception.class;
                    byte b4 = nameTable[2];
                    message = (String) exceptionClass.getMethod(decodeName(b1, b4, (byte) (b4 - 5)), null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object[] objArr = {e};
                throw new IdpAuthException(hashCode, th2, message, objArr);
            }
            int i3 = flowState;
            // Only the shared counters change here. The second write wins, leaving flowStep =
            // (flowState + 91) % 128, because both sums reduce to plain additions on the original
            // flowState.
            int i4 = ((i3 | 0x79) << 1) - (i3 ^ 0x79);
            flowStep = i4 % 128;
            int i5 = i4 % 2;
            int i6 = i3 & 0x5b;
            int i7 = (i3 | 0x5b) & ~i6;
            int i8 = i6 << 1;
            int i9 = (i7 & i8) + (i7 | i8);
            flowStep = i9 % 128;
            int i10 = i9 % 2;
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    public void clearAll() {
        try {
            int i = flowState;
            int i1 = i & ~0x39 | ~i & 0x39;
            int i2 = -(-((i & 0x39) << 1));
            // i1 + i2 reduces to i + 0x39, so flowStep becomes (flowState + 57) % 128.
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            flowStep = i3 % 128;
            int i4 = i3 % 2;
            try {
                // Every listed key is passed to bind, which deletes it. A null set skips the loop
                // and ends at the counter update after the try.
                Set<String> keys = CryptoStoreHolder.getInstance().listKeys();
                if (keys != null) {
                    Iterator it = keys.iterator();
                    int i5 = flowStep + 52;
                    // (i5 & ~0) + (i5 | -1) equals i5 - 1, so the first loop pass stores flowStep
                    // + 51 into flowState.
                    int i6 = (i5 & ~0) + (i5 | 0xffffffff);
                    while (true) {
                        flowState = i6 % 128;
                        int i7 = i6 % 2;
                        // An exhausted iterator ends the method through this branch after two more
                        // counter updates.
                        if (!it.hasNext()) {
                            int i9 = flowState;
                            int i10 = i9 & 0x3d;
                            int i11 = -(-(i9 ^ 0x3d | i10));
                            int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                            int i13 = i12 % 128;
                            flowStep = i13;
                            int i14 = i12 % 2;
                            int i15 = (i13 & 0x46) + (i13 | 0x46);
                            int i16 = ((i15 | 0xffffffff) << 1) - ~i15;
                            flowState = i16 % 128;
                            int i17 = i16 % 2;
                            return;
                        }
                        int i9 = flowState;
                        int i10 = i9 & 0x51;
                        int i11 = -(-(i9 ^ 0x51 | i10));
                        // The sum reduces to flowState + 81. Both branches bind the next key, but
                        // the even one then throws NullPointerException, which is not an
                        // IdpStorageException and so propagates unwrapped.
                        int i12 = (i10 & i11) + (i11 | i10);
                        flowStep = i12 % 128;
                        int i13 = i12 % 2;
                        if (i13 != 0) {
                            bind((String) it.next());
                        } else {
                            bind((String) it.next());
                            throw null;
                        }
                        int i14 = flowStep;
                        // The next pass's flowState comes from flowStep + 0x6f, computed as 2(a|b)
                        // - (a^b).
                        i6 = ((i14 | 0x6f) << 1) - (i14 ^ 0x6f);
                    }
                }
            } catch (Exception e) {
                // Only IdpStorageException is rewrapped, keeping its getCode() value. Every other
                // exception leaves unchanged.
                if (!(e instanceof IdpStorageException)) {
                    throw e;
                }
                IdpStorageException storageException = (IdpStorageException) e;
                int code = storageException.getCode();
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 - 1);
                byte b3 = (byte) (b2 + 1);
                Throwable th2;
                try {
                    th2 = (Throwable) IdpStorageException.class.getMethod(decodeName(b1, b2, b3), null).invoke(storageException, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                String message;
                try {
                    Class exceptionClass = IdpStorageException.class;
                    byte b4 = nameTable[2];
                    message = (String) exceptionClass.getMethod(decodeName(b1, b4, (byte) (b4 - 5)), null).invoke(storageException, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object[] objArr = {storageException};
                throw new IdpAuthException(code, th2, message, objArr);
            }
            // Reached only when listKeys returned null, since the loop otherwise returns from
            // inside.
            int i5 = flowStep + 83;
            flowState = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    @Override
    public void bindTo(String str, KeyMaterial keyMaterial) {
        try {
            int i = flowState;
            // The expression reduces to flowState + 51, and its parity picks the branch; flowState
            // 1 gives 52 and the first branch.
            int i1 = (i & ~0x33 | ~i & 0x33) - ~-(-((i & 0x33) << 1)) - 1;
            flowStep = i1 % 128;
            boolean checkBiometricStatus = true;
            if (i1 % 2 == 0) {
                Object[] objArr = new Object[0];
                objArr[0] = str;
                Codec.requireAllNonNull(objArr);
                Object[] objArr1 = new Object[0];
                objArr1[0] = keyMaterial;
                Codec.requireAllNonNull(objArr1);
            } else {
                Codec.requireAllNonNull(new Object[]{str});
                Codec.requireAllNonNull(new Object[]{keyMaterial});
                // Below API level 28 the enrolled-fingerprint check replaces the BiometricProbe
                // check, and having no enrolled fingerprint fails with code 6202.
                if (Build.VERSION.SDK_INT < 28) {
                    if (!new FingerprintAuthenticator3().hasEnrolledFingerprints()) {
                        String reason = decodeChars(15, 241,
                                "",
                                33, false).intern();
                        Object[] objArr = new Object[0];
                        throw new IdpAuthException(6202, reason, objArr);
                    }
                    checkBiometricStatus = false;
                }
            }
            if (checkBiometricStatus) {
                // A non-zero biometric status fails with code 11 before any key material is
                // touched.
                if (new BiometricProbe().getBiometricStatus() != 0) {
                    String reason = decodeChars(24, 240,
                            "",
                            31, false).intern();
                    Object[] objArr = new Object[0];
                    throw new IdpAuthException(11, reason, objArr);
                }
            }
            // The SecureKeyStore built for this name is wiped on both the failure path and the
            // success path.
            SecureKeyStore secureKeyStore = new SecureKeyStore(str);
            Codec.requireAllNonNull(new Object[]{secureKeyStore});
            try {
                try {
                    // The name must be hex, and keyMaterial must be a NativeBuffer or the cast
                    // throws ClassCastException. Its pointer, the decoded bytes and their length
                    // go to transmit, and ErrorMessages.raise receives the result.
                    byte[] bArr = HexCodec.decode(str);
                    ErrorMessages.raise(SmartCardBridge.instance.transmit(((NativeBuffer) keyMaterial).getPointer(), bArr, bArr.length));
                } catch (Exception e) {
                    // Only IdpException is rewrapped, keeping its code and passing the exception
                    // itself as cause.
                    if (!(e instanceof IdpException)) {
                        throw e;
                    }
                    IdpException idpException = (IdpException) e;
                    int code = idpException.getCode();
                    String message;
                    try {
                        Class exceptionClass = IdpException.class;
                        byte b1 = nameTable[2];
                        message = (String) exceptionClass.getMethod(decodeName((byte) 0, b1, (byte) (b1 - 5)), null).invoke(idpException, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    Object[] objArr = new Object[0];
                    throw new IdpAuthException(code, idpException, message, objArr);
                }
            } catch (Throwable th) {
                // Wipes before rethrowing, so a failed transmit does not skip cleanup.
                secureKeyStore.wipe();
                int i2 = flowState;
                int i3 = (i2 & 0x5e) + (i2 | 0x5e) - 1;
                flowStep = i3 % 128;
                int i4 = i3 % 2;
                throw th;
            }
            int i2 = flowState;
            int i3 = i2 & ~0x2f | ~i2 & 0x2f;
            int i4 = -(-((i2 & 0x2f) << 1));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            flowStep = i5 % 128;
            int i6 = i5 % 2;
            secureKeyStore.wipe();
            int i7 = flowStep;
            int i8 = i7 & 0x33;
            int i9 = (i7 | 0x33) & ~i8;
            int i10 = -(-(i8 << 1));
            int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
            flowState = i11 % 128;
            int i12 = i11 % 2;
            int i13 = flowStep;
            int i14 = i13 & 0x15;
            int i15 = -(-(i13 ^ 0x15 | i14));
            // This reduces to flowStep + 21. An odd sum reaches 21 / 0 and throws
            // ArithmeticException after the wipe has already run.
            int i16 = (i14 & i15) + (i15 | i14);
            flowState = i16 % 128;
            if (i16 % 2 != 0) {
                int i17 = 21 / 0;
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    @Override
    public void bind(String str) {
        try {
            int i = flowState + 103 - 1;
            // ~i + (i << 1) equals i - 1, so flowStep becomes (flowState + 101) % 128.
            int i1 = ~i + ((i & ~0) << 1);
            flowStep = i1 % 128;
            int i2 = i1 % 2;
            Codec.requireAllNonEmpty(str);
            try {
                BlobStorage blobStorageInstance = CryptoStoreHolder.getInstance();
                Codec.requireAllNonNull(new Object[]{blobStorageInstance});
                // A missing entry fails with BioFingerprintException 6214. That is not an
                // IdpStorageException, so the catch below passes it through unchanged.
                if (!blobStorageInstance.exists(str)) {
                    String reason = decodeChars(22, 241,
                            "",
                            22, false).intern();
                    throw new BioFingerprintException(6214, reason);
                }
                Map blobs = blobStorageInstance.getBlobs(str);
                Codec.requireAllNonNull(new Object[]{blobs});
                // The KEY column is read from the entry's blob map; if that column is absent, bArr
                // is null and the length check throws NullPointerException.
                byte[] bArr = (byte[]) blobs.get(BlobStorage.Column.KEY.getName());
                // A non-empty KEY blob is decoded with the platform charset. A static no-arg
                // method on a resolved class supplies a target, and the string is then passed to a
                // one-String method on that target.
                if (bArr.length > 0) {
                    String str2 = new String(bArr);
                    Codec.requireAllNonEmpty(str2);
                    Object target;
                    try {
                        target = ((Class) ReflectionHelper.resolveClass(12, '\0', 12)).getMethod("", null)
                                .invoke(null, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        Object[] objArr = {str2};
                        ((Class) ReflectionHelper.resolveClass(12, '\0', 12)).getMethod("", String.class).invoke(target, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int i3 = flowState;
                    int i4 = (i3 & 0x66) + (i3 | 0x66) - 1;
                    flowStep = i4 % 128;
                    int i5 = i4 % 2;
                }
                // The entry is deleted whether or not its KEY blob was empty.
                blobStorageInstance.delete(str);
                // When this deletion empties the storage, a no-arg method is run on a target
                // obtained the same way, from a class resolved with the same arguments.
                if (blobStorageInstance.listKeys().isEmpty()) {
                    int i4 = flowStep;
                    int i5 = (i4 & 0x30) + (i4 | 0x30);
                    int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
                    flowState = i6 % 128;
                    int i7 = i6 % 2;
                    Object target;
                    try {
                        target = ((Class) ReflectionHelper.resolveClass(12, '\0', 12)).getMethod("", null).invoke(null, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        ((Class) ReflectionHelper.resolveClass(12, '\0', 12)).getMethod("", null).invoke(target, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int i8 = flowStep;
                    int i9 = (i8 & 0x53) + (i8 | 0x53);
                    flowState = i9 % 128;
                    int i10 = i9 % 2;
                }
            } catch (Exception e) {
                // Only IdpStorageException is rewrapped here, using its own code and reflectively
                // fetched cause and message.
                if (!(e instanceof IdpStorageException)) {
                    throw e;
                }
                IdpStorageException storageException = (IdpStorageException) e;
                int code = storageException.getCode();
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 - 1);
                byte b3 = (byte) (b2 + 1);
                Throwable th9;
                try {
                    th9 = (Throwable) IdpStorageException.class.getMethod(decodeName(b1, b2, b3), null).invoke(storageException, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                String message;
                try {
                    Class exceptionClass = IdpStorageException.class;
                    byte b4 = nameTable[2];
                    message = (String) exceptionClass.getMethod(decodeName(b1, b4, (byte) (b4 - 5)), null).invoke(storageException, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object[] objArr = {storageException};
                throw new IdpAuthException(code, th9, message, objArr);
            }
            int i4 = flowStep;
            int i5 = i4 + 34 - 1;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            int i7 = i4 ^ 5;
            // ((i4 & 5 | i7) << 1) - i7 equals i4 + 5, so this write overrides the one just before
            // it.
            int i8 = ((i4 & 5 | i7) << 1) - i7;
            flowState = i8 % 128;
            int i9 = i8 % 2;
        } catch (Throwable th10) {
            throw sneakyThrow(th10);
        }
    }

    // Decodes a reflective method name from the name table
    private static String decodeName(byte b1, byte b2, byte b3) {
        // The decode reads table bytes starting just after b2 + 4. With b1 = 0, b2 = -1 and b3 =
        // 0, it builds 8 bytes starting at 103 and reads table[4] through table[10].
        int i = b2 + 4;
        byte[] table = nameTable;
        int length = b3 * 2 + 8;
        int value = b1 * 3 + 103;
        byte[] bArr = new byte[length];
        int last = length - 1;
        int index;
        // With no table, the starting value is derived from i and last instead of from b1.
        if (table == null) {
            value = i + -last - 9;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            i++;
            bArr[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor maps each byte b to the char (b & 0xff), so every char
                // falls in 0..255.
                return new String(bArr, 0);
            }
            index++;
            // Each later byte is the previous one minus the next table byte and 9. The return
            // check comes before this step, so the final byte reads no table entry.
            value = value + -table[i] - 9;
        }
    }

    private static void initStatics() {
        nameTable = new byte[]{};
        seed = 59;
    }

    @Override
    public Keyring getKeyring() {
        int i = flowStep;
        // BitMixer only feeds the counters. The method always returns this, so the object serves
        // as its own Keyring.
        int i1 = BitMixer.mix((i | 0x56) << 1, i ^ 0x56, 0, -1);
        int i2 = i1 % 128;
        flowState = i2;
        int i3 = i1 % 2;
        int i4 = (i2 ^ 0x19) + ((i2 & 0x19) << 1);
        flowStep = i4 % 128;
        int i5 = i4 % 2;
        return this;
    }

    @Override
    public int getId() {
        int i = flowState;
        int i1 = i & 0x6f;
        // i1 - ~x - 1 equals i1 + x, which reduces to flowState + 0x6f.
        int i2 = i1 - ~(i ^ 0x6f | i1) - 1;
        int i3 = i2 % 128;
        flowStep = i3;
        int i4 = i2 % 2;
        int i5 = (i3 & 0x47) + (i3 | 0x47);
        flowState = i5 % 128;
        // 2 is returned only when (flowStep + 0x47) is even; an odd sum reaches 58 / 0 and throws
        // ArithmeticException.
        if (i5 % 2 != 0) {
            int i6 = 58 / 0;
        }
        return 2;
    }

    /**
     * The cast to the erased type T makes throw unchecked, so checked exceptions escape methods
     * that declare none. It never returns, but its RuntimeException type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
