/*
 * Sets the tip or convenience indicator on the QR builder from a node's name: three accepted names
 * map to PROMPT_CONSUMER, FIXED and PERCENTAGE, and any other name raises ByteError. The first
 * switch picks a candidate by the name's String hash code and confirms it with equals against a
 * constant decoded by ClusterCharacterCustomField, recording the result in mode; the second switch
 * turns mode into the builder call. Both switches also step two static counters, some steps going
 * through Arith.combine and IntMath.combine.
 */
package util.config.handlers;

import util.math.Arith;
import unnamed.IntMath;
import unnamed.TipIndicator;
import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.messages.ByteError;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class RoundingModeHandler implements Visitor {
    private static int IndexOfSecondChainIDEntry = 1;
    private static int YouAreTipOrCounterEditBox;

    @Override
    public void visit(TreeNode node, Provider MPMBuilder) throws ByteError {
        int counter = YouAreTipOrCounterEditBox;
        // The xor term plus the shifted and term is counter plus 0x64, and the line after
        // subtracts one, so from the initial 0 next is 99.
        int sum = (counter ^ 0x64) + ((counter & 0x64) << 1);
        // Mode stays -1 unless a hash case and its equals check both match, and -1 reaches the
        // default branch of the second switch, which throws ByteError.
        int mode = -1;
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        IndexOfSecondChainIDEntry = next % 128;
        String name = node.getName();
        int hashCode = name.hashCode();
        if (next % 2 == 0) {
            int trap = 99 / 0;
        }

        // A name whose hash matches a case but whose text differs breaks out with mode still -1,
        // so hash collisions are rejected.
        switch (hashCode) {
            case 1537:
                if (name.equals(ClusterCharacterCustomField("").intern())) {
                    int current = IndexOfSecondChainIDEntry;
                    // Adds 0x1d to the counter, and the line after adds 7 more.
                    int first = (current & 0x1d) + (current | 0x1d);
                    int firstLow = first % 128;
                    YouAreTipOrCounterEditBox = firstLow;
                    int firstParity = first % 2;
                    int second = (firstLow & 7) + (firstLow | 7);
                    IndexOfSecondChainIDEntry = second % 128;
                    int secondParity = second % 2;
                    mode = 0;
                }
                break;
            case 1538:
                if (name.equals(ClusterCharacterCustomField("").intern())) {
                    int current = YouAreTipOrCounterEditBox;
                    int first = ((current | 0xd) << 1) - (current ^ 0xd);
                    int firstLow = first % 128;
                    IndexOfSecondChainIDEntry = firstLow;
                    int firstParity = first % 2;
                    int second = (firstLow ^ 6) + ((firstLow & 6) << 1) - 1;
                    YouAreTipOrCounterEditBox = second % 128;
                    int secondParity = second % 2;
                    mode = 1;
                }
                break;
            case 1539:
                if (name.equals(ClusterCharacterCustomField("").intern())) {
                    int current = YouAreTipOrCounterEditBox;
                    int flipped = current ^ 0x59;
                    int doubled = (current & 0x59 | flipped) << 1;
                    int negated = -flipped;
                    int first = ((doubled | negated) << 1) - (doubled ^ negated);
                    // The assignment inside the argument list runs before Arith.combine is called,
                    // so IndexOfSecondChainIDEntry is updated while combine's result goes to the
                    // other counter.
                    int combined = Arith.combine(first, 2, IndexOfSecondChainIDEntry = first % 128, 78, 1);
                    YouAreTipOrCounterEditBox = combined % 128;
                    int combinedParity = combined % 2;
                    mode = 2;
                }
                break;
        }

        switch (mode) {
            case 0: {
                ((MerchantPresentedQr.Builder) MPMBuilder).setTipOrConvenienceIndicator(TipIndicator.PROMPT_CONSUMER);
                int current = IndexOfSecondChainIDEntry;
                int updated = ((current | 0x4d) << 1) - (current ^ 0x4d);
                YouAreTipOrCounterEditBox = updated % 128;
                int updatedParity = updated % 2;
                break;
            }
            case 1: {
                ((MerchantPresentedQr.Builder) MPMBuilder).setTipOrConvenienceIndicator(TipIndicator.FIXED);
                int updated = IntMath.combine(IndexOfSecondChainIDEntry, 72, 0, 1);
                YouAreTipOrCounterEditBox = updated % 128;
                int updatedParity = updated % 2;
                break;
            }
            case 2: {
                ((MerchantPresentedQr.Builder) MPMBuilder).setTipOrConvenienceIndicator(TipIndicator.PERCENTAGE);
                int updated = IndexOfSecondChainIDEntry + 85;
                YouAreTipOrCounterEditBox = updated % 128;
                int updatedParity = updated % 2;
                break;
            }
            default:
                throw new ByteError(node, ClusterCharacterCustomField("").intern());
        }

        int current = YouAreTipOrCounterEditBox;
        int last = (current & ~0x59 | ~current & 0x59) + ((current & 0x59) << 1);
        IndexOfSecondChainIDEntry = last % 128;
        if (last % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Only the low 16 bits of this key survive the cast to char in the decoder.
     */
    private static long decodeKey = -9170861564610408375L;

    // Decodes an obfuscated string constant.
    private static String ClusterCharacterCustomField(String encoded) {
        Object source = encoded;
        if (encoded != null) {
            source = encoded.toCharArray();
            int next = IndexOfSecondChainIDEntry + 53;
            YouAreTipOrCounterEditBox = next % 128;
            int parity = next % 2;
        }

        char[] chars = (char[]) source;
        // The first char is a seed and not part of the output, so decoded is one char shorter than
        // the input.
        char first = chars[0];
        char[] decoded = new char[chars.length - 1];
        int index = 1;

        while (index < chars.length) {
            int next = IndexOfSecondChainIDEntry + 113;
            YouAreTipOrCounterEditBox = next % 128;
            if (next % 2 != 0) {
                decoded[index << 1] = (char) (int) (chars[index] ^ index * first ^ decodeKey);
                index += 33;
                continue;
            }
            // On this path char i is XORed with i times the seed and with decodeKey and written to
            // slot i - 1.
            decoded[index - 1] = (char) (int) (chars[index] ^ index * first ^ decodeKey);
            index++;
        }

        return new String(decoded);
    }

}
