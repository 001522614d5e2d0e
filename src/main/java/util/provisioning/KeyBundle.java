/*
 * Holds the key material for one provisioning protocol version and hands itself to each channel it
 * creates. The four-argument constructor takes the V3 protocol version and three keys. The
 * three-argument constructor takes version 1 or 2 and two 24-byte keys, and leaves the second slot
 * empty. Each constructor rejects bad input with IllegalArgumentException before it stores
 * anything. wipe() clears the keys and resets the version, so the getters return null afterwards.
 */
package util.provisioning;

import java.io.UnsupportedEncodingException;

import unnamed.ArrayCopier;
import unnamed.ProvisioningProtocol;
import util.codec.SecureBytes;

public class KeyBundle extends ChannelProvider {

    private int version;

    private SecureBytes keyOne;

    /**
     * Stays null for bundles built with the three-argument constructor, so callers of getKeyTwo
     * must allow for null.
     */
    private SecureBytes keyTwo;

    private SecureBytes keyThree;

    /**
     * Checks run in a fixed order: null, then version, then the length of each key. So a null key
     * is reported before a bad version. super(i) has already run when any of them throws.
     */
    public KeyBundle(int i, SecureBytes bytes, SecureBytes bytes1) throws UnsupportedEncodingException {
        super(i);
        if (bytes == null || bytes1 == null)
            throw new IllegalArgumentException(decodeText(true, "", new int[]{}).intern());

        if (i != 1 && i != 2)
            throw new IllegalArgumentException(decodeText(false, "", new int[]{}).intern());

        if (24 != bytes.length())
            throw new IllegalArgumentException(decodeText(false, "", new int[]{}).intern());

        if (24 != bytes1.length())
            throw new IllegalArgumentException(decodeText(true, "", new int[]{}).intern());

        // this form has no second key; the second argument goes to the third slot
        this.version = i;
        this.keyOne = bytes;
        this.keyTwo = null;
        this.keyThree = bytes1;
    }

    @Override
    public void wipe() {
        // Each key is wiped and then its reference dropped, so the getters return null afterwards.
        // The null checks let wipe run twice, or on a bundle whose second slot was never set.
        if (keyOne != null) {
            keyOne.wipe();
            keyOne = null;
        }
        if (keyTwo != null) {
            keyTwo.wipe();
            keyTwo = null;
        }
        if (keyThree != null) {
            keyThree.wipe();
            keyThree = null;
        }
        // The version falls back to the V1 protocol number, not to zero.
        version = ProvisioningProtocol.PROVISIONING_PROTOCOL_V1.getVersion();
    }

    @Override
    public Channel createChannel(String str) {
        return new ProvisioningTask(this);
    }

    @Override
    public int getVersion() {
        return version;
    }

    // Rebuilds a string from the character table using offset, length, rotation and shift values
    private static String decodeText(boolean z, String str, int[] iminus) throws UnsupportedEncodingException {
        byte[] utils2 = (str == null) ? null : str.getBytes("");
        int i = iminus[0];
        int seconds = iminus[1];
        int duration = iminus[2];
        int halfDay = iminus[3];
        char[] utils = new char[seconds];
        System.arraycopy(chars, i, utils, 0, seconds);
        if (utils2 != null) {
            char b = 0;
            char[] utils1 = new char[seconds];
            for (int i1 = 0; i1 < seconds; i1++) {
                if (utils2[i1] == 1) {
                    utils1[i1] = (char) ((utils[i1] << 1) + 1 - b);
                } else {
                    utils1[i1] = (char) ((utils[i1] << 1) - b);
                }
                b = utils1[i1];
            }
            utils = utils1;
        }

        if (halfDay > 0) {
            char[] utils1 = new char[seconds];
            ArrayCopier.rotate(utils, 0, utils1, 0, seconds, seconds, halfDay, utils1, 0, utils, halfDay, utils1, halfDay, utils, 0);
        }

        if (z) {
            char[] utils1 = new char[seconds];
            for (int j = 0; j < seconds; j++) {
                utils1[j] = utils[seconds - j - 1];
            }
            utils = utils1;
        }

        if (duration > 0) {
            for (int j = 0; j < seconds; j++) {
                utils[j] -= iminus[2];
            }
        }

        return new String(utils);
    }

    public KeyBundle(int i, SecureBytes bytes, SecureBytes bytes1, SecureBytes bytes2) throws UnsupportedEncodingException {
        super(i);
        if (bytes == null || bytes1 == null || bytes2 == null)
            throw new IllegalArgumentException(decodeText(true, "", new int[]{}).intern());

        // Only the V3 protocol number is accepted here, unlike the three-argument form, which
        // takes 1 or 2.
        if (ProvisioningProtocol.PROVISIONING_PROTOCOL_V3.getVersion() != i)
            throw new IllegalArgumentException(decodeText(false, "", new int[]{}).intern());

        if (16 != bytes.length())
            throw new IllegalArgumentException(decodeText(false, "", new int[]{}).intern());

        if (16 != bytes1.length())
            throw new IllegalArgumentException(decodeText(false, "", new int[]{}).intern());

        // The third key has no fixed size; KeyLengths decides which lengths pass.
        if (!KeyLengths.isValid(bytes2.length()))
            throw new IllegalArgumentException(decodeText(false, "", new int[]{}).intern());


        version = i;
        keyOne = bytes;
        keyTwo = bytes1;
        keyThree = bytes2;
    }

    private static byte[] bytes;
    private static int seed;
    private static int state;
    private static int counter;
    private static char[] chars;
    static {
        initTables();
        state = 0;
        counter = 1;
        chars = new char[]{};

    }
    private static void initTables() {
        byte[] basses = new byte[]{};
        int pow = 165;
        bytes = basses;
        seed = pow;
    }
    private static String decodeBytes(short s, byte b, byte b1) {
        // The output size shrinks by four per unit of s, so s=1 gives 4 bytes. Each next byte adds
        // the following table byte plus 3 to the running value.
        int len = 8 - s * 4;
        int idx = 4 - b1 * 2;
        int sd = 104 + b * 3;
        byte[] localBytes = bytes;
        byte[] data = new byte[len];
        int startIdx = 0;
        int max = data.length;
        if (null == localBytes) {
            idx += 1;
            sd = sd + 3 + (max - 1);
        }
        while (true) {
            data[startIdx] = (byte)sd;
            if ((startIdx++) == max-1) {
                break;
            }
            sd += localBytes[idx++] + 3;
        }
        return new String(data, 0);
    }


    /**
     * The stored references are returned, not copies, so a later wipe affects what callers hold.
     */
    public SecureBytes getKeyOne() {
        return keyOne;
    }

    public SecureBytes getKeyTwo() {
        return keyTwo;
    }

    public SecureBytes getKeyThree() {
        return keyThree;
    }
}
