package util.crypto8;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hex and digit helpers of the issuer check and the secure pin pad.
 */
public class HexCodec {

    /** Two hex digits a byte; an odd length or a non-hex digit is an IllegalArgumentException. */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException();
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }

    /** True when every byte is an ASCII digit '0'..'9' (the PIN block packs them as nibbles). */
    public static boolean isDigitBytes(byte[] bytes) {
        for (byte b : bytes) {
            if (b < '0' || b > '9') {
                return false;
            }
        }
        return true;
    }

    /** A pin pad's character set: ten keys, no key twice. */
    public static boolean isValid(String characters) {
        if (characters == null || characters.length() != 10) {
            return false;
        }
        Set<Character> seen = new HashSet<>();
        for (int i = 0; i < characters.length(); i++) {
            if (!seen.add(characters.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The entered key codes, one byte each, in entry order. */
    public static byte[] toBytes(List<Integer> keyCodes) {
        byte[] out = new byte[keyCodes.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) keyCodes.get(i).intValue();
        }
        return out;
    }

    /** The characters of the string, in order, as the pin pad view takes them. */
    public static List<Character> toCharacters(String characters) {
        List<Character> out = new ArrayList<>(characters.length());
        for (int i = 0; i < characters.length(); i++) {
            out.add(characters.charAt(i));
        }
        return out;
    }
}
