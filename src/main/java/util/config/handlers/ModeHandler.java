/*
 * Sets the point of initiation method on the QR builder from a node's name: one accepted name
 * selects STATIC, another selects DYNAMIC, and any other name raises ByteError. Each accepted name
 * is matched first by its String hash code and then confirmed with equals against a constant
 * decoded by IntegratedMonochromeDelta, which runs pairs of chars through CharCipher2 with the
 * four static key chars.
 */
package util.config.handlers;

import unnamed.InitiationMethod;
import util.crypto.xtea.CharCipher2;
import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.messages.ByteError;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class ModeHandler implements Visitor {
    private static int TirmPlacesOfBGMUO = 1;
    /**
     * The four key chars are passed to CharCipher2.transform in the order cipherKey1, cipherKey2,
     * cipherKey3, cipherKey4 for every pair.
     */
    private static char cipherKey4 = '\u326f';
    private static char cipherKey3 = '\u801f';
    private static char cipherKey2 = '\u92f7';
    private static char cipherKey1 = '\u84ee';
    private static int ClientFragmentGoSubMerchantName;

    // Decodes an obfuscated string constant; the first decoded char holds the length.
    private static String IntegratedMonochromeDelta(String encoded) {
        Object source = encoded;
        if (encoded != null) {
            int next = ClientFragmentGoSubMerchantName + 9;
            TirmPlacesOfBGMUO = next % 128;
            if (next % 2 == 0) {
                encoded.toCharArray();
                throw null;
            }
            source = encoded.toCharArray();
        }

        char[] chars = (char[]) source;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];

        // Chars are taken two at a time and each pair is transformed in the reused buffer, so the
        // input length must be even; with an odd length chars[i + 1] runs past the end.
        for (int i = 0; i < chars.length; i += 2) {
            int next = ClientFragmentGoSubMerchantName + 69;
            TirmPlacesOfBGMUO = next % 128;
            int parity = next % 2;
            pair[0] = chars[i];
            int second = i + 1;
            pair[1] = chars[second];
            CharCipher2.transform(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            decoded[i] = pair[0];
            decoded[second] = pair[1];
        }

        // The first decoded char is read as a count, and the result holds that many chars starting
        // at index 1, so the count must not exceed the decoded length minus one.
        char length = decoded[0];
        String result = new String(decoded, 1, length);
        int next = ClientFragmentGoSubMerchantName + 73;
        TirmPlacesOfBGMUO = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public void visit(TreeNode node, Provider MPMBuilder) throws ByteError {
        int counter = TirmPlacesOfBGMUO;
        // Equals counter plus 0x15; from the initial 1 the sum is 22.
        int sum = (counter & 0x15) + (counter | 0x15);
        ClientFragmentGoSubMerchantName = sum % 128;
        int parity = sum % 2;
        String name = node.getName();
        int hashCode = name.hashCode();
        // Mode 0 selects STATIC, 1 selects DYNAMIC and -1 throws ByteError; it starts at 0 because
        // the branch for hash 1568 only steps the counters and leaves it there.
        int mode = 0;

        // The hash code is only a quick filter; equals against the decoded constant decides, so a
        // different name with the same hash still ends in mode -1.
        if (hashCode != 1568) {
            if (hashCode == 1569) {
                if (name.equals(IntegratedMonochromeDelta("").intern())) {
                    int current = TirmPlacesOfBGMUO;
                    int common = current & 0x43;
                    int exclusive = (current | 0x43) & ~common;
                    int carry = common << 1;
                    int total = (exclusive ^ carry) + ((exclusive & carry) << 1);
                    ClientFragmentGoSubMerchantName = total % 128;
                    int totalParity = total % 2;
                    mode = 1;
                } else {
                    mode = -1;
                }
            } else {
                mode = -1;
            }
        } else if (name.equals(IntegratedMonochromeDelta("").intern())) {
            int current = TirmPlacesOfBGMUO;
            int first = ((current | 0x7a) << 1) - (current ^ 0x7a) - 1;
            int firstLow = first % 128;
            ClientFragmentGoSubMerchantName = firstLow;
            int firstParity = first % 2;
            int flipped = firstLow & ~0xb | ~firstLow & 0xb;
            int carry = -(-((firstLow & 0xb) << 1));
            int second = ((flipped | carry) << 1) - (carry ^ flipped);
            TirmPlacesOfBGMUO = second % 128;
            int secondParity = second % 2;
        } else {
            mode = -1;
        }

        if (mode != 0) {
            if (mode != 1) {
                throw new ByteError(node, IntegratedMonochromeDelta("").intern());
            }
            ((MerchantPresentedQr.Builder) MPMBuilder).setPointOfInitiationMethod(InitiationMethod.DYNAMIC);
            int current = ClientFragmentGoSubMerchantName;
            int common = current & 0x67;
            int updated = ((current | 0x67) & ~common) - ~-(-(common << 1)) - 1;
            TirmPlacesOfBGMUO = updated % 128;
            int updatedParity = updated % 2;
        } else {
            ((MerchantPresentedQr.Builder) MPMBuilder).setPointOfInitiationMethod(InitiationMethod.STATIC);
            int current = ClientFragmentGoSubMerchantName;
            int updated = (current & ~0x3b | ~current & 0x3b) + ((current & 0x3b) << 1);
            TirmPlacesOfBGMUO = updated % 128;
            int updatedParity = updated % 2;
        }

        int current = TirmPlacesOfBGMUO;
        // Together with the next line this leaves counter plus 0x39: first adds 0x3a and last
        // subtracts one.
        int first = ((current | 0x3a) << 1) - (current ^ 0x3a);
        int last = ((first | 0xffffffff) << 1) - ~first;
        ClientFragmentGoSubMerchantName = last % 128;
        int lastParity = last % 2;
    }
}
