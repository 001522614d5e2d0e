/*
 * Implements Decoder by turning a raw QR string into a DecodedQr. The Validator checks the
 * payload, TreeBuilder turns the loaded table into a key-sorted map of nodes, the validator
 * processes that map, and a DispatchHandler visits each node to fill a Provider built by
 * MerchantPresentedQr. Every collaborator comes from the MpmComponents given to the constructor.
 * Failures of type CodedException or StringTableException are rethrown as EmvException, and the
 * message text is built by decodeText from the static data table.
 */
package util.emv.merchant;

import com.gemalto.idp.mobile.qr.emv.exception.EmvException;

import java.util.SortedMap;

import unnamed.DecodedQr;
import unnamed.Decoder;

import util.a.y.args.Arguments;
import util.emv.context.Provider;
import util.emv.error.StringTableException;
import util.emv.model.TreeNode;
import util.codec3.CodedException;
import util.emv.mpm.validation.Validator;
import util.config.handlers.DispatchHandler;

public class MpmDecoder implements Decoder {
    private static short[] dataShorts;
    // Branch-guard state shared by the methods below.
    private static int branchState;
    private static int branchSeed = 1;
    private static byte[] data = {-7, -53, 28, -51, -55, -66, 99, -59, -57, 10, 36, -55, -65, 12, 17, 88, 84, -70, 84, 9,
            18, 92, -61, 7, 17, -57, 91, -62, 9, 17, -58, 88, 1, -66, 17, -57, 91, -62, 9, -124, -57, -105, 18, 81, 83,
            -63, 97, -66, -85};
    private static int charBase = 1077237822;
    private static int lengthBase = 56;
    private static int indexBase = -2071004507;
    final MpmComponents components;

    public MpmDecoder(MpmComponents components) {
        Arguments.checkNoNulls(components);
        this.components = components;
    }

    // Decodes an obfuscated string from the data table.
    private static String decodeText(byte xorKey, int lengthDelta, short shift, int start, int firstChar) {
        StringBuilder builder = new StringBuilder();
        int offset = lengthBase;
        // The length is lengthDelta plus lengthBase; the call in decode gives -57 + 56 = -1, the
        // value that makes the length come from the table instead.
        int length = lengthDelta + offset;
        int step = 0;
        boolean fromTable = length == -1;
        if (fromTable) {
            int next = branchSeed + 105;
            int state = next % 128;
            branchState = state;
            byte[] bytes = data;
            // When the byte table is null, the length and characters come from dataShorts instead,
            // using the same indexing.
            if (bytes != null) {
                state += 51;
                branchSeed = state % 128;
                length = (byte) (state % 2 == 0 ? bytes[start >> indexBase] << offset : bytes[indexBase + start] + offset);
            } else {
                length = (short) (dataShorts[indexBase + start] + offset);
            }
        }
        // A length of zero or less skips the loop, so the result is an empty string.
        if (length > 0) {
            int base = start + length - 2 + indexBase;
            if (fromTable) {
                branchSeed = (branchState + 73) % 128;
                step = 1;
            }
            int index = base + step;
            // The first character is fixed by firstChar plus charBase, and each later character
            // adds one table entry to the previous one.
            char c = (char) (firstChar + charBase);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                byte[] bytes = data;
                int previous;
                if (bytes != null) {
                    // The index counts down, so the table is read backwards from base + step.
                    previous = index - 1;
                    c += (byte) (bytes[index] + shift) ^ xorKey;
                    branchSeed = (branchState + 25) % 128;
                } else {
                    previous = index - 1;
                    c += (short) (dataShorts[index] + shift) ^ xorKey;
                }
                index = previous;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public DecodedQr decode(String rawPayload) throws EmvException {
        branchState = (branchSeed + 9) % 128;
        // A null payload is rejected before any collaborator is created.
        Arguments.checkNoNulls(rawPayload);
        Validator request = components.createRequest();
        Provider responseBuilder = MerchantPresentedQr.newBuilder();
        try {
            request.validate(rawPayload);
            // The tree is built from the table of the same request object that has just validated
            // the payload.
            SortedMap<Integer, TreeNode> segments = components.createSegmentMap().build(request.loadTable());
            request.process(segments);
            DispatchHandler session = components.createSession();
            branchSeed = (branchState + 47) % 128;
            // The values of a SortedMap iterate in ascending key order, so the nodes are
            // dispatched in key order.
            for (TreeNode node : segments.values()) {
                branchState = (branchSeed + 123) % 128;
                session.visit(node, responseBuilder);
                branchState = (branchSeed + 25) % 128;
            }
        } catch (CodedException e) {
            String message = decodeText((byte) 56, -57, (short) 114, 2071004507, -1077237749).intern();
            e.getCode();
            throw new EmvException(message, e);
        } catch (StringTableException e2) {
            // Both catch blocks build the EmvException message with the same decodeText arguments
            // and keep the original exception as its cause.
            throw new EmvException(decodeText((byte) 56, -57, (short) 114, 2071004507, -1077237749).intern(), e2);
        }
        branchState = (branchSeed + 101) % 128;
        branchState = (branchSeed + 13) % 128;
        // The result is built only after every node has been visited.
        DecodedQr result = responseBuilder.provide();
        branchSeed = (branchState + 71) % 128;
        return result;
    }
}
