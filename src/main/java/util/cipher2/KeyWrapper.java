package util.cipher2;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;

import util.common.crypto.asn1.TaggedObject;
import util.common.crypto.asn1.OctetString;
import util.common.crypto.asn1.Sequence;
import util.common.crypto.asn1.ObjectId;
import util.common.crypto.asn1.Element2;
import util.common.crypto.asn1.Encodable;
import util.common.crypto.asn1.Oid;
import util.common.crypto.asn1.Der;
import util.common.crypto.keyinfo.KeyInfoParser;
import util.common.crypto.keyinfo.AlgorithmId;
import util.common.crypto.keyinfo.KeyBytes;
import util.cipher3.CryptoException;
import util.messaging.Envelope;
import util.common.crypto.registry.Registry;
import util.common.crypto.constants.Constants;
import util.common.crypto.cipher3.EnvelopeKeyCipher;
import util.common.crypto.cipher3.CipherSelector;
import util.cipher3.ByteTransform;
import util.cipher3.ByteUtils;

public class KeyWrapper {
    private EnvelopeKeyCipher randomProvider;
    private CipherSelector cipherProvider;

    public KeyWrapper() {
        randomProvider = EnvelopeKeyCipher.getInstance();
        cipherProvider = CipherSelector.getInstance();
    }

    private Sequence newSequence(Element2... x) {
        Sequence sequence = new Sequence(x);
        return sequence;
    }

    public Sequence wrapKey(PublicKey senderKey, byte[] secret,
        byte[] salt) {
        try {
            byte[] keyBytes = new KeyInfoParser(Der.read(senderKey.getEncoded())).parse().getKeyBytes();
            var key = ByteTransform.compress(keyBytes);
            KeyBytes keyInfo = new KeyBytes(key);
            var seq = new Sequence(new Element2[] {
                    new OctetString(secret),
                    new OctetString(salt)
            });
            Encodable payload;
            try {
                payload = new TaggedObject(true, 0x02, seq);
            } catch (IOException e) {
                throw new CryptoException(
                        decodeChars(0, (char) 0xaa57, 16).intern(),
                        e
                );
            }
            byte[] encryptedKeyData;
            try {
                encryptedKeyData = randomProvider.encrypt(senderKey, payload.getEncoded());
            } catch (Exception e) {
                throw new CryptoException(decodeChars(16, (char) 0x172e, 31).intern());
            }
            OctetString keyData = new OctetString(encryptedKeyData);
            var envelope = new Envelope(keyOid, algorithmId, keyData);
            Sequence result = newSequence(keyInfo, envelope);
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public byte[] buildPayload(byte[] data, byte[] buffer,
        byte start, byte[] key) {
        byte[] payload = new byte[1 + 1 + 1 + (-(-buffer.length)) + (-(-
                data.length))];
        payload[0] = 1;
        payload[1] = start;
        payload[2] = 0;
        System.arraycopy(buffer,
                0,
                payload,
                3, (-(-buffer.length)));
        System.arraycopy(data,
                0,
                payload,
                3 + buffer.length,
                (-(-data.length)));
        var digest = ByteTransform.transform(key, payload);
        byte[] sha1 = new byte[16];
        System.arraycopy(digest, 0, sha1, 0, sha1.length);
        ByteUtils.wipe(digest);

        return sha1;
    }

    public Sequence sealPayload(byte[] input, byte[] initialData,
        byte[] output, byte[] unusedBytes, byte[] salt,
        String derivation) {
        try {
            var digestOid = new ObjectId(derivation);
            byte[] cryptographicInput = this.buildPayload(initialData, input, (byte) 1,
                    output);
            Encodable key = new OctetString(salt);
            byte[] keyData;
            try {
                keyData = key.getEncoded(decodeChars(47, (char) 0xb4a0, 3).intern());
            } catch (IOException e) {
                throw new CryptoException(decodeChars(50, (char) 0, 24).intern());
            }
            SecureRandom random;
            try {
                String algorithm = decodeChars(74, (char) 0, 8).intern();
                try {
                    Object[] args = new Object[1];
                    args[0] = algorithm;
                    byte[] table = tableBytes;
                    byte seed = (byte) -table[11];
                    var c = Class.forName(
                            decodeString(
                                    seed,
                                    (byte) (seed | 8),
                                    (byte) -table[42]
                            )
                    );
                    var m = c.getMethod(decodeString((byte) table[9],
                            (byte) table[20],
                            (byte) table[34]
                    ), String.class);
                    random = (SecureRandom) m.invoke(null, args);
                } catch (Throwable e) {
                    var cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
            } catch (NoSuchAlgorithmException nse) {
                throw new CryptoException(decodeChars(82, (char) 0x2b25, 17).intern());
            }
            keyData = this.appendRandom(random,
                    keyData,
                    cipherProvider.getBlockSize()
            );
            byte[] envelopeData = cipherProvider.encrypt(
                    cryptographicInput,
                    keyData,
                    iv
            );
            var cryptography = new AlgorithmId(signatureOid);
            var seq = this.newSequence(digestOid, new Envelope(dataOid,
                    cryptography, new OctetString(envelopeData)));
            return seq;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public byte[] appendRandom(SecureRandom random, byte[] beginning,
        int blockSize) {
        try {
            byte[] result;
            int extra = this.roundUpToMultiple(beginning.length, blockSize, false);
            if ((extra == 0 ? 0 : 1) == 1) {
                result = new byte[beginning.length + extra];

                byte[] extraBytes = new byte[extra];
                try {
                    Object[] args = {extraBytes};
                    byte[] table = tableBytes;
                    byte seed = (byte) -table[11];
                    Class<?> c = Class.forName(decodeString(seed, (byte) (seed | 8), (byte) -table[42]));
                    byte methodSeed = table[20];
                    c.getMethod(decodeString(methodSeed, (byte) (methodSeed | 0x21), (byte) methodSeed), byte[].class)
                            .invoke(random, args);
                } catch (Throwable e) {
                    var cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
                System.arraycopy(beginning,
                        0,
                        result,
                        0,
                        beginning.length
                );
                System.arraycopy(extraBytes,
                        0,
                        result,
                        beginning.length,
                        extra
                );
            } else {
                result = beginning.clone();
            }
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns how many bytes pad num up to a multiple of multiple; returns
     * multiple itself when num is 0, or when isZeroMultiple is set and no
     * padding would be needed.
     */
    public int roundUpToMultiple(int num, int multiple, boolean
            isZeroMultiple) {
        if ((num == 0 ? 0 : 1) != 1) {
            return multiple;
        }
        int padding = (int) Math.ceil((double) num / multiple) * multiple - num;
        if (isZeroMultiple && padding == 0) {
            return multiple;
        }
        return padding;
    }

    private static byte[] tableBytes = null;

    private static long tableKey;

    private static char[] tableChars;

    private static int tableSize;

    private static void initTables() {
        tableBytes = new byte[] {};
        tableSize = 136;
    }

    // Builds a string from the byte table, used for reflective class and method names.
    private static String decodeString(byte offsetBase, int length,
        int keyOffset) {
        int size = offsetBase + 9;
        int tableIndexStart = 36 - length;
        int base = 110 - keyOffset;
        byte[] table = tableBytes;
        byte[] bytes = new byte[size];
        int i = 0;

        int max = size - 1;
        if (table == null) {
            base += -tableIndexStart - 3;
        }
        while (true) {
            bytes[i] = (byte) base;
            tableIndexStart++;
            if (i == max)
                return new String(bytes, 0);
            i++;
            byte b = table[tableIndexStart];
            base += -b - 3;
        }
    }

    // Decodes a string from the char table with the table key and the given mask.
    private static String decodeChars(int tableOffset, char xorTagMask,
        int length) {
        int i = 0;
        char[] chars = new char[length];
        System.arraycopy(tableChars, tableOffset, chars, 0, length);

        while (true) {
            if (i < length) {
                chars[i] = (char) (chars[i] ^ i * tableKey ^ xorTagMask);
                i++;
            } else break;
        }
        return new String(chars);
    }

    public static void initConstants() {
        tableKey = 7977231481884361758L;
        tableChars = new char[] {};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final Oid encryptionOid;

    private static final Oid signatureOid;

    private static final Oid rootOid;

    private static final Oid keyOid;

    private static final Oid dataOid;

    private static final Oid paddingOid;

    private static final AlgorithmId algorithmId;

    private static final byte[] iv;

    static {
            initTables();
    }

    static {
            initConstants();
    }

    static {
            encryptionOid = Constants.encryption;
    }

    static {
            signatureOid = Registry.signature;
    }

    static {
            rootOid = new Oid(decodeChars(99, (char) 0x4D49, 17).intern());
    }

    static {
            keyOid = rootOid.branch(decodeChars(116, (char) 0xA385, 7).intern());
    }

    static {
            dataOid = rootOid.branch(decodeChars(123, (char) 0x4D55, 7).intern());
    }

    static {
            paddingOid = new Oid(decodeChars(130, (char) 0, 20).intern());
    }

    static {
            algorithmId = new AlgorithmId(paddingOid);
    }

    static {
            iv = new byte[16];
    }

    // Members its callers use (added from the callers).
    public static util.cipher2.KeyWrapper.KeyBlock createKey(int a0, byte[] a1, byte[] a2) {
        return null;
    }
    public static byte encodeNibble(byte a0) {
        return 0;
    }
    public static util.provisioning.KeyBundle2 open(int a0, byte[] a1, byte[] a2, byte[] a3, util.crypto6.SecureRandomSource a4, util.codec.SecureBytes a5) {
        return null;
    }
    // End of the members added from the callers.
}
