package util.msp.frame;

import com.gemalto.idp.mobile.msp.exception.MspException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import unnamed.BigValue;
import unnamed.FrameType;
import unnamed.ProtocolFrame;

import util.codec.Codec;
import util.codec.SecureBytes;
import util.secure.core.cipher.BufferedCipher;
import util.secure.core.cipher.CipherException;
import util.secure.core.cipher.CipherStateException;
import util.secure.core.digest.AltEngine;
import util.secure.core.engine.CipherCore;
import util.secure.core.mode.BlockEngine;
import util.secure.core.params.CipherKey;
import util.secure.core.params.DomainParams;
import util.secure.core.params.KeyParamsPair;
import util.secure.core.params.KeyWithIv;
import util.secure.core.protocol.FrameHeader;
import util.secure.core.protocol.MspMessage;
import util.secure.core.protocol.VerificationKey;
import util.auth.error.SecurityHub;
import util.auth.error.SessionException;
import util.secure.core.signer.SignatureVerifier;
import util.decrypt.CountingInputStream;
import util.decrypt.PeekableInputStream;
import util.secure.core.tools.AsnReader;
import util.secure.core.tools.CipherUtil;

class MspFrame implements ProtocolFrame, unnamed.ParsedFrame {

    private FrameHeader header;
    private byte[] rawData;
    private byte[] keyData;
    private BigValue sessionKey;
    private BigValue publicKey;
    private FrameType frameType;

    public MspFrame(byte[] data) {
        try {
            /* Initializing the frame requires parsing, signature checking and decryption */
            Codec.requireAllNonNull(new Object[]{data});

            if(data.length < 11) throw new MspException(-1, decryptString(null, null, "", 127).intern());

            /* The first 10 bytes form the frame header */
            byte[] headerBytes = Arrays.copyOfRange(data, 0, 10);
            this.header = new FrameHeader(headerBytes);
            this.rawData = data;

            /* Only protocol version 3 is accepted */
            if(header.getProtocolVersion() != 3) throw new MspException(-3, decryptString(null, null, "", 127).intern());

            /* Next we check the rest of the message to verify the application identifier */
            if(!Arrays.equals(emptyArray, header.getApplicationId())) throw new MspException(-1, decryptString(null, null, "", 127).intern());

            /* For internal versioning, we make sure this byte is the same */
            if(header.getInternalVersion() != 1) throw new MspException(-3, decryptString(null, null, "", 127).intern());

            /* Byte 10 must match the payload type */
            /* Encrypted frames carry 0xD0 here */
            /* Plain frames carry either 0xD1 or 0xF2 */
            int rawByte = rawData[10] & 0xFF;
            if(this.hasPayload()) {
                if(rawByte != 208) throw new MspException(-1, decryptString(null, null, "", 127).intern());
            } else {
                if(rawByte != 209 && rawByte != 242) {
                     throw new MspException(-1, decryptString(null, null, "", 127).intern());
                }
            }

            /* The message configuration supplies the keys for verification and decryption */
            MspMessage msg = (MspMessage) SecurityHub.getInstance().getConfiguration(decryptString(null, null, "", 127).intern());
            /* Signed frames must pass verification with the key selected by the header */
            if(this.hasFlag() && this.verifySignature(msg.getVerificationKey(this.getHeader().getSignatureKeyIndex())) != 1) throw new MspException(-5, decryptString(null, null, "", 127).intern());

            /* Encrypted frames are decrypted with the key selected by the header */
            if(this.hasPayload()) this.decryptPayload(msg.getDecryptionKey(this.getHeader().getEncryptionKeyIndex()));
            /* Otherwise keyData is the payload itself, without the trailing 70-byte signature when signed */
            else this.keyData = Arrays.copyOfRange(this.rawData, 10, this.hasFlag() ? this.rawData.length - 70 : this.rawData.length);

            /* After doing this, we check again that keyData has been set properly */
            if(this.keyData == null) throw new MspException(-4, decryptString(null, null, "", 127).intern());

            /* Finally, we set the frame type and complete the initialization */
            this.frameType = frameTypeFor(this.keyData[0] & 0xFF);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /* This method, given a byte, can determine the proper frame type */
    public static FrameType frameTypeFor(int i) {
        try {
            /* 0xD1 marks a data frame */
            if(i == 209) return FrameType.MSP_DATA;
            /* 0xF2 marks a registration frame */
            else if (i == 242) return FrameType.MSP_REG;
            /* In case of anything else, throw an MspException */
            else throw new MspException(-4, decryptString(null, null, "", 127).intern());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public boolean hasPayload() {
        /* A non-zero encryption key index marks an encrypted payload */
        return (this.header.getEncryptionKeyIndex() > 0);
    }

    public boolean hasFlag() {
        /* A non-zero signature key index marks a signed frame */
        return (this.header.getSignatureKeyIndex() > 0);
    }

    public void decryptPayload(BigValue decryptionKey) {
        try {
            try {
                ByteArrayInputStream bais = new ByteArrayInputStream(rawData);
                CountingInputStream cin = new CountingInputStream(bais);
                PeekableInputStream pin = new PeekableInputStream(cin);
                /* Skip the first 11 bytes in this array stream */
                pin.readBytes(11);
                /* Read the payload length and count how many bytes encoded it */
                long cinoff = cin.getPosition();
                int payloadLength = AsnReader.readLength(pin, 2147483647);
                int lengthSize = (int) (cin.getPosition() - cinoff);
                /* Signed frames leave room for the 70-byte signature */
                int signatureSize = this.hasFlag() ? 70 : 0;

                /* Here we make sure we have enough room in the array to actually do the copy */
                if(rawData.length < 11 + lengthSize + payloadLength + signatureSize) {
                    throw new MspException(-1, decryptString(null, null, "", 127).intern(), new Object[0]);
                }

                /* The encrypted payload follows the length field */
                byte[] ivMeta = Arrays.copyOfRange(rawData, 11 + lengthSize, 11 + lengthSize + payloadLength);
                /* The block to encrypt is the header nonce, its complement, and both reversed */
                byte[] msgHeader = new byte[] {
                        this.getHeader().getNonce()[0], this.getHeader().getNonce()[1], this.getHeader().getNonce()[2], this.getHeader().getNonce()[3],
                        (byte) ~this.getHeader().getNonce()[0], (byte) ~this.getHeader().getNonce()[1], (byte) ~this.getHeader().getNonce()[2], (byte) ~this.getHeader().getNonce()[3],
                        this.getHeader().getNonce()[3], this.getHeader().getNonce()[2], this.getHeader().getNonce()[1], this.getHeader().getNonce()[0],
                        (byte) ~this.getHeader().getNonce()[3], (byte) ~this.getHeader().getNonce()[2], (byte) ~this.getHeader().getNonce()[1], (byte) ~this.getHeader().getNonce()[0]
                };
                byte[] key = new byte[16];

                /* The raw bytes of the decryption key */
                byte[] bkey = decryptionKey.toByteArray();
                /* Creates the cipher core wrapped in its block mode and a buffered cipher */
                CipherCore core = new CipherCore();
                BlockEngine engine = new BlockEngine(core);
                BufferedCipher buffCipher = new BufferedCipher(engine);
                /* Create the key parameters from the key created above */
                CipherKey params = new CipherKey(bkey);

                /* An all-zero IV */
                byte[] pedu = new byte[] {
                        0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0 };

                /* Add the parameters to an iv container and initialize the cipher for encryption */
                KeyWithIv kiv = new KeyWithIv(params, pedu);
                buffCipher.init(true, kiv);

                /* Process the message header and store the length processed into offset */
                int offset = buffCipher.processBytes(msgHeader, 0, 16, key, 0);
                try {
                    /* Finish the derived key */
                    buffCipher.doFinal(key, offset);
                } catch (Exception bcex) {
                    /* If the process fails, we need to clear the key */
                    Codec.applyKeyMask(key);
                    throw new SessionException(decryptString(null, null, "", 127).intern(), bcex);
                }

                /* The message IV is the header nonce repeated four times */
                byte[] messageIV = new byte[16];
                Codec.arraycopyChecked(this.getHeader().getNonce(), 0, messageIV, 0, this.getHeader().getNonce().length);
                Codec.arraycopyChecked(this.getHeader().getNonce(), 0, messageIV, 4, this.getHeader().getNonce().length);
                Codec.arraycopyChecked(this.getHeader().getNonce(), 0, messageIV, 8, this.getHeader().getNonce().length);
                Codec.arraycopyChecked(this.getHeader().getNonce(), 0, messageIV, 12, this.getHeader().getNonce().length);

                /* We can now finally set keyData to be the decrypted bytes */
                this.keyData = CipherUtil.decryptWithKeyAndIv(ivMeta, messageIV, key);
            }
            catch(Exception ex) {
                /* Crypto failures are rethrown with the message from their getMessage() call */
                if(ex instanceof GeneralSecurityException || ex instanceof CipherException || ex instanceof CipherStateException) {
                    String exMessage;
                    try {
                        Method getMessageMethod = Exception.class.getMethod(decodeLiteral((byte) 0, (byte) 0, (byte) 0), new Class<?>[0]);
                        exMessage = (String) getMessageMethod.invoke(ex, new Object[0]);
                    } catch(Throwable t) {
                        Throwable cause = t.getCause();
                        if(cause != null) throw cause;
                        throw t;
                    }
                    throw new MspException(-6, exMessage, new Object[0]);
                }
                /* A read failure means the frame is malformed */
                if(ex instanceof IOException) {
                    throw new MspException(-1, decryptString(null, null, "", 127).intern(), new Object[0]);
                }
                throw sneakyThrow(ex);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public int verifySignature(VerificationKey keyCheck) {
        try {
            int authorized = 0;
            /* The last 70 bytes hold the signature, in the format [r,s] */
            this.parseKeys(Arrays.copyOfRange(this.rawData, this.rawData.length - 70, this.rawData.length));
            /* Everything before the signature is the signed data */
            byte[] signedData = Arrays.copyOfRange(this.rawData, 0, this.rawData.length - 70);

            SignatureVerifier verifier = new SignatureVerifier();
            BigInteger p = CipherUtil.toBigInteger(keyCheck.getP());
            BigInteger q = CipherUtil.toBigInteger(keyCheck.getQ());
            BigInteger g = CipherUtil.toBigInteger(keyCheck.getG());
            BigInteger y = CipherUtil.toBigInteger(keyCheck.getY());

            /* Set the internal state of the verifier to be for verifying signatures */
            verifier.init(false, new KeyParamsPair(y, new DomainParams(p, q, g)));
            AltEngine appEngine = new AltEngine();
            /* Hash the signed data */
            appEngine.update(signedData, 0, signedData.length);
            byte[] outArray = new byte[appEngine.getDigestSize()];
            appEngine.doFinal(outArray, 0);

            /* Finally we check the hash against the parsed r and s values */
            boolean verificationSuccess = verifier.verify(outArray, CipherUtil.toBigInteger(this.sessionKey), CipherUtil.toBigInteger(this.publicKey));
            authorized = (verificationSuccess) ? 1 : 0;
            return authorized;
        } catch(Exception ex) {
            if(!(ex instanceof NoSuchAlgorithmException)) throw sneakyThrow(ex);
            return 0;
        } finally {
            /* Clear the parsed signature values */
            if(this.sessionKey != null) this.sessionKey.wipe();
            if(this.publicKey != null) this.publicKey.wipe();
        }
    }

    public FrameHeader getHeader() {
        return this.header;
    }

    public void parseKeys(byte[] signature) {
        try {
            /* The signature is a 0xF1 tag, a length, then two integer fields r and s */
            String dnfe = decryptString(null, null, "", 127).intern();
            try {
                CountingInputStream cin = new CountingInputStream(new ByteArrayInputStream(signature));
                PeekableInputStream pin = new PeekableInputStream(cin);

                /* First check, the leading tag must be 0xF1 */
                if (pin.read() != 241) {
                    throw new MspException(-1, dnfe);
                }

                /* Read the content length and count how many bytes encoded it */
                long start = cin.getPosition();
                int contentLength = AsnReader.readLength(pin, 2147483647);
                int lengthSize = (int) (cin.getPosition() - start);

                /* The tag, the length field and the content must fill the signature exactly */
                if (signature.length != 1 + lengthSize + contentLength) {
                    throw new MspException(-1, dnfe);
                }

                /* Integer fields start with 0x02 followed by the length of the field in a single byte, so first up is r */
                if (pin.read() != 2) {
                    throw new MspException(-1, dnfe);
                }

                SecureBytes rBytes = new SecureBytes(pin.readBytes(pin.read()), true);

                /* Next comes s, again as an integer field */
                if (pin.read() != 2) {
                    throw new MspException(-1, dnfe);
                }

                SecureBytes sBytes = new SecureBytes(pin.readBytes(pin.read()), true);

                /* We then set the sessionKey and publicKey values to be the rBytes and sBytes */
                this.sessionKey = rBytes;
                this.publicKey = sBytes;
            } catch (IOException dex) {
                /* A read failure means the signature bytes are malformed */
                throw new MspException(-1, dnfe);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public byte[] getKeyData() {
        return this.keyData;
    }

    public FrameType getFrameType() {
        return this.frameType;
    }

    private static String decodeLiteral(byte length, byte lengthIndex, byte mainIndex) {
        int value = 103 - length * 2;
        int size = lengthIndex * 4 + 10;
        int index = 3 - mainIndex * 2;
        byte[] table = emptyBytes;
        byte[] data = new byte[size];
        int i = 0;
        if(table == null) {
            value = value + -index - 7;
        }
        /* Each byte is derived from the previous one and the next table entry */
        while(true) {
            index++;
            data[i] = (byte) value;
            if(++i == size) {
                return new String(data, 0);
            }
            value = value + -table[index] - 7;
        }
    }

    private static
    /* These are static because they are used during initialization */
    String decryptString(String $chars, int[] $codes, String $encrypted, int $key) {
        try {
            byte[] cryptoString = ($encrypted == null) ? null : $encrypted.getBytes("");
            char[] $untagged = ($chars == null) ? null : $chars.toCharArray();

            char[] mappings = charTable;
            int storedKey = tableScale;
            char[] resultString;
            int i = 0;
            int l;

            /* Every source is walked backwards and mapped through the character table */
            if(useDefaultTable) {
                l = cryptoString.length;
                resultString = new char[l];
                while (i < l) {
                    resultString[i] = (char) (mappings[cryptoString[l - 1 - i] + $key] - storedKey);
                    i++;
                }
                return new String(resultString);
            }
            if(!useTable) {
                l = $codes.length;
                resultString = new char[l];
                while (i < l) {
                    resultString[i] = (char) (mappings[$codes[l - 1 - i] - $key] - storedKey);
                    i++;
                }
                return new String(resultString);
            }
            l = $untagged.length;
            resultString = new char[l];
            while (i < l) {
                resultString[i] = (char) (mappings[$untagged[l - 1 - i] - $key] - storedKey);
                i++;
            }
            return new String(resultString);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /* Sets up the byte table used by decodeLiteral */
    private static void initBuffers() {
        emptyBytes = new byte[]{};
        seed = 170;
    }

    private static int seed;
    private static byte[] emptyBytes;

    /* Sets up the character table and switches used by decryptString */
    public static void initTables() {
        tableScale = 112;
        charTable = new char[]{};
        useDefaultTable = true;
        useTable = true;
    }

    private static boolean useTable;
    private static int tableScale;

    static {
        initBuffers();
        initTables();
    }

    private static char[] charTable;
    private static boolean useDefaultTable;

    private static final byte[] emptyArray = new byte[0];

    /* Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
