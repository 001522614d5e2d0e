/*
 * Builds and opens the key-transport messages of a provisioning exchange. open packs the
 * registration code (plus the channel binding in v2) and the session key into an explicitly tagged
 * DER sequence, which wrapKey encrypts with RSA-OAEP for the server key; the result goes into a
 * KeyBundle2. createKey later takes the server's answer and the same session key, derives a
 * 16-byte key-encryption key with buildPayload and decrypts the wrapped block with blockCipher.
 * sealPayload and appendRandom form a separate path that AES-encrypts a DER octet string padded
 * with random bytes. Strings and OIDs come from static tables that the static blocks fill, in
 * textual order, before any method runs.
 */
package util.cipher2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import util.cipher3.CryptoException;
import util.cipher3.ByteTransform;
import util.cipher3.ByteUtils;
import util.codec.Codec;
import util.codec.SecureBytes;
import util.crypto6.SecureRandomSource;
import util.provisioning.KeyBundle2;

/**
 * Key wrapping of provisioning protocols v1 and v2: the session key goes to the server wrapped
 * under its RSA key (RSA-OAEP), the token key comes back wrapped under a key derived from the
 * session key (HMAC-SHA-256 KDF, AES-128).
 */
public class KeyWrapper {
    // Key transport (RSA-OAEP) of the wrapped secret, and the block cipher of the sealed payload.
    private static final String KEY_TRANSPORT = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    /**
     * CBC without padding: every input to blockCipher must already be a multiple of BLOCK_SIZE
     * bytes.
     */
    private static final String BLOCK_CIPHER = "AES/CBC/NoPadding";
    private static final int BLOCK_SIZE = 16;

    // Layout of a v1/v2 server answer: version, two bytes of device id, the parameter byte, then
    // the wrapped token key.
    private static final int HEADER_LENGTH = 4;
    private static final int WRAPPED_KEY_LENGTH = 16;

    /** Token key unwrapped from a server answer, with the parameter nibble sent beside it. */
    public static class KeyBlock {
        /**
         * Holds the low nibble of the answer's parameter byte, not a position in data.
         */
        private final int offset;
        /**
         * Stored and returned as the same array reference, so callers share it.
         */
        private final byte[] data;

        public KeyBlock(int offset, byte[] data) {
            this.offset = offset;
            this.data = data;
        }

        public int getOffset() {
            return offset;
        }

        public byte[] getData() {
            return data;
        }
    }

    public KeyWrapper() {
    }

    /**
     * Elements keep the argument order in the DER encoding.
     */
    private DERSequence newSequence(ASN1Encodable... x) {
        DERSequence sequence = new DERSequence(x);
        return sequence;
    }

    public DERSequence wrapKey(PublicKey senderKey, byte[] secret,
        byte[] salt) {
        try {
            // Only the raw key bits of the X.509 SubjectPublicKeyInfo are taken, dropping its
            // algorithm identifier, before ByteTransform.compress runs on them.
            byte[] keyBytes = SubjectPublicKeyInfo.getInstance(senderKey.getEncoded()).getPublicKeyData().getBytes();
            var key = ByteTransform.compress(keyBytes);
            DEROctetString keyInfo = new DEROctetString(key);
            // secret comes first, then salt; open passes the session key as salt.
            var seq = new DERSequence(new ASN1Encodable[] {
                    new DEROctetString(secret),
                    new DEROctetString(salt)
            });
            // Explicit tag [2] around the sequence; the DER bytes of this tagged object are what
            // RSA-OAEP encrypts, so they must fit the OAEP size limit of the RSA modulus or
            // doFinal fails.
            ASN1Encodable payload = new DERTaggedObject(true, 0x02, seq);
            byte[] encryptedKeyData;
            try {
                Cipher cipher = Cipher.getInstance(KEY_TRANSPORT);
                cipher.init(Cipher.ENCRYPT_MODE, senderKey);
                encryptedKeyData = cipher.doFinal(payload.toASN1Primitive().getEncoded(ASN1Encoding.DER));
            } catch (Exception e) {
                // Any cipher failure, including an oversized payload, is replaced by a
                // CryptoException whose message comes from the char table, and the original cause
                // is not attached.
                throw new CryptoException(decodeChars(16, (char) 0x172e, 31).intern());
            }
            DEROctetString keyData = new DEROctetString(encryptedKeyData);
            var envelope = new EncryptedContentInfo(keyOid, algorithmId, keyData);
            // The result pairs the compressed key with an EncryptedContentInfo labelled keyOid and
            // algorithmId.
            DERSequence result = newSequence(keyInfo, envelope);
            return result;
        } catch (Throwable e) {
            // sneakyThrow rethrows checked exceptions unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }

    public byte[] buildPayload(byte[] data, byte[] buffer,
        byte start, byte[] key) {
        // -(-x) equals x, so the layout is three header bytes, then buffer, then data; e.g.
        // createKey's empty buffer and four-byte header give seven bytes: 1, version, 0, header.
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
        // The result of ByteTransform.transform must have at least 16 bytes, or the copy below
        // throws.
        var digest = ByteTransform.transform(key, payload);
        byte[] sha1 = new byte[16];
        // Only the first 16 bytes are kept, the AES-128 key size blockCipher needs; the full
        // result is wiped after the copy.
        System.arraycopy(digest, 0, sha1, 0, sha1.length);
        ByteUtils.wipe(digest);

        return sha1;
    }

    public DERSequence sealPayload(byte[] input, byte[] initialData,
        byte[] output, byte[] unusedBytes, byte[] salt,
        String derivation) {
        try {
            // derivation must be a dotted OID string, or the ASN1ObjectIdentifier constructor
            // throws IllegalArgumentException.
            var digestOid = new ASN1ObjectIdentifier(derivation);
            // The 16-byte result, keyed by output over initialData and input, is the AES key for
            // the encryption below.
            byte[] cryptographicInput = this.buildPayload(initialData, input, (byte) 1,
                    output);
            ASN1Encodable key = new DEROctetString(salt);
            byte[] keyData;
            try {
                // The DER octet string wrapping salt is encoded under the encoding name that
                // decodeChars produces; an IOException becomes a CryptoException.
                keyData = key.toASN1Primitive().getEncoded(decodeChars(47, (char) 0xb4a0, 3).intern());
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
                    // The SecureRandom comes from a static method found by reflection;
                    // decodeString builds the class and method names from tableBytes entries, and
                    // decodeChars supplies the algorithm name.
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
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // its cause is rethrown to let a NoSuchAlgorithmException reach the catch
                    // below.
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
            // Pads the encoded octet string with random bytes up to a multiple of 16, as
            // AES/CBC/NoPadding requires.
            keyData = this.appendRandom(random,
                    keyData,
                    BLOCK_SIZE
            );
            // cryptographicInput is the key and keyData the plaintext, matching blockCipher's
            // parameter order.
            byte[] envelopeData = blockCipher(Cipher.ENCRYPT_MODE,
                    cryptographicInput,
                    keyData
            );
            var cryptography = new AlgorithmIdentifier(signatureOid);
            // Result: the derivation OID followed by an EncryptedContentInfo labelled dataOid with
            // aes128-CBC.
            var seq = this.newSequence(digestOid, new EncryptedContentInfo(dataOid,
                    cryptography, new DEROctetString(envelopeData)));
            return seq;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public byte[] appendRandom(SecureRandom random, byte[] beginning,
        int blockSize) {
        try {
            byte[] result;
            // e.g. 18 bytes with block 16 give extra 14 and 32 bytes in all; 16 bytes give 0 and a
            // plain clone; an empty array gives 16 random bytes.
            int extra = this.roundUpToMultiple(beginning.length, blockSize, false);
            if ((extra == 0 ? 0 : 1) == 1) {
                result = new byte[beginning.length + extra];

                byte[] extraBytes = new byte[extra];
                try {
                    Object[] args = {extraBytes};
                    byte[] table = tableBytes;
                    byte seed = (byte) -table[11];
                    // Same reflective class as in sealPayload; the method found here takes a
                    // byte[] and is invoked on random to fill extraBytes.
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
                // A clone, so the result never aliases the caller's array.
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
        // Zero input yields a full block rather than zero.
        if ((num == 0 ? 0 : 1) != 1) {
            return multiple;
        }
        // e.g. num 20, multiple 16: ceil(1.25) is 2, and 32 - 20 = 12.
        int padding = (int) Math.ceil((double) num / multiple) * multiple - num;
        if (isZeroMultiple && padding == 0) {
            return multiple;
        }
        return padding;
    }

    /**
     * Field initializers and static blocks run in textual order, so this null is set before
     * initTables assigns the table; moving it below those blocks would reset it.
     */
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
        // Output has offsetBase + 9 bytes; the first is 110 - keyOffset, and each next byte is the
        // previous one minus the next tableBytes entry minus 3, reading from index 37 - length
        // onward.
        int size = offsetBase + 9;
        int tableIndexStart = 36 - length;
        int base = 110 - keyOffset;
        byte[] table = tableBytes;
        byte[] bytes = new byte[size];
        int i = 0;

        int max = size - 1;
        if (table == null) {
            // When tableBytes is null, the first byte is lowered by a further (36 - length) + 3.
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
        // Reads length chars from tableChars at tableOffset; that range must lie inside the table.
        System.arraycopy(tableChars, tableOffset, chars, 0, length);

        while (true) {
            if (i < length) {
                // i * tableKey is a long, and the XOR result is cast to char, keeping only its low
                // 16 bits, so each position gets its own mask.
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
        // Erasure turns the cast into a no-op, so any Throwable, checked or not, propagates as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e), and the
        // method never returns.
        throw (T) thrown;
    }

    private static final ASN1ObjectIdentifier encryptionOid;

    private static final ASN1ObjectIdentifier signatureOid;

    private static final ASN1ObjectIdentifier rootOid;

    private static final ASN1ObjectIdentifier keyOid;

    private static final ASN1ObjectIdentifier dataOid;

    private static final ASN1ObjectIdentifier paddingOid;

    private static final AlgorithmIdentifier algorithmId;

    private static final byte[] iv;

    static {
            // These blocks must keep this order: the OID blocks below call decodeChars, which
            // needs tableChars and tableKey from initConstants.
            initTables();
    }

    static {
            initConstants();
    }

    static {
            encryptionOid = PKCSObjectIdentifiers.id_RSAES_OAEP;
    }

    static {
            signatureOid = NISTObjectIdentifiers.id_aes128_CBC;
    }

    static {
            rootOid = new ASN1ObjectIdentifier(decodeChars(99, (char) 0x4D49, 17).intern());
    }

    static {
            // keyOid and dataOid are branches of rootOid, so rootOid must be assigned first.
            keyOid = rootOid.branch(decodeChars(116, (char) 0xA385, 7).intern());
    }

    static {
            dataOid = rootOid.branch(decodeChars(123, (char) 0x4D55, 7).intern());
    }

    static {
            paddingOid = new ASN1ObjectIdentifier(decodeChars(130, (char) 0, 20).intern());
    }

    static {
            algorithmId = new AlgorithmIdentifier(paddingOid);
    }

    static {
            // Sixteen zero bytes, one AES block, shared by every blockCipher call.
            iv = new byte[16];
    }

    // AES-128-CBC under the zero IV over whole blocks.
    private static byte[] blockCipher(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(BLOCK_CIPHER);
        // The key must be 16, 24 or 32 bytes; both callers in this class pass a 16-byte
        // buildPayload result.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // With NoPadding, data whose length is not a multiple of 16 makes doFinal throw
        // IllegalBlockSizeException.
        return cipher.doFinal(data);
    }

    /**
     * Unwraps the token key of a v1/v2 server answer: the key-encryption key is derived from the
     * session key over the answer's header (label: the protocol version), then decrypts the
     * wrapped block.
     */
    public static KeyBlock createKey(int version, byte[] answer, byte[] sessionKey) {
        try {
            // Rejects null, answers shorter than 20 bytes and a first byte other than version;
            // bytes after the wrapped block are ignored.
            if (answer == null || answer.length < HEADER_LENGTH + WRAPPED_KEY_LENGTH || answer[0] != version) {
                throw new CryptoException();
            }
            byte[] header = Codec.copyRange(answer, 0, HEADER_LENGTH);
            byte[] wrapped = Codec.copyRange(answer, HEADER_LENGTH, HEADER_LENGTH + WRAPPED_KEY_LENGTH);
            // The derivation input is 1, version, 0 and the four header bytes, keyed by the
            // session key.
            byte[] kek = new KeyWrapper().buildPayload(header, new byte[0], (byte) version, sessionKey);
            try {
                // e.g. a parameter byte 0x5A yields offset 10; kek and wrapped are wiped in the
                // finally even when decryption throws.
                return new KeyBlock(encodeNibble(answer[3]), blockCipher(Cipher.DECRYPT_MODE, kek, wrapped));
            } finally {
                ByteUtils.wipe(kek);
                ByteUtils.wipe(wrapped);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** The parameter nibble (low four bits) of an answer's parameter byte. */
    public static byte encodeNibble(byte value) {
        // e.g. 0xF3 gives 3.
        return (byte) (value & 0x0F);
    }

    /**
     * Opens a v1/v2 exchange: the registration code and the session key, wrapped for the server's
     * RSA key (X.509 encoded); v2 binds the channel too. The bundle keeps the session key to
     * unwrap the answer.
     */
    public static KeyBundle2 open(int version, byte[] code, byte[] channelBinding, byte[] serverKey,
            SecureRandomSource random, SecureBytes sessionKey) {
        try {
            // Only versions 1 and 2 are accepted, and v2 must have a channel binding.
            if ((version != 1 && version != 2) || code == null || serverKey == null
                    || (version == 2 && channelBinding == null)) {
                throw new IllegalArgumentException();
            }
            // serverKey is parsed as the X.509 SubjectPublicKeyInfo of an RSA key; other encodings
            // throw InvalidKeySpecException.
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(serverKey));
            byte[] keyBytes = sessionKey.toByteArray();
            // v1 clones code, so wiping secret below leaves the caller's array intact.
            byte[] secret = version == 2 ? Codec.concatBytes(code, channelBinding) : code.clone();
            try {
                byte[] message = new KeyWrapper().wrapKey(publicKey, secret, keyBytes).getEncoded(ASN1Encoding.DER);
                // The bundle gets the SecureBytes object itself, which createKey later needs;
                // keyBytes and secret are wiped in the finally whether or not wrapping succeeds.
                return new KeyBundle2(version, sessionKey, message);
            } finally {
                ByteUtils.wipe(keyBytes);
                ByteUtils.wipe(secret);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
}
