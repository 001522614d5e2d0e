/*
 * Converts a sorted map of integer keys to raw strings into a tree of model TreeNode objects,
 * guided by descriptor nodes that DescriptorRegistry lists for the MpmComponents source. build
 * starts the recursion with no parent. buildChildren walks the keys in ascending order and looks
 * up each key's descriptor. For constructed descriptors it parses the raw string into nested
 * entries with a PageParser and recurses into them. A key with no descriptor stops the whole build
 * with a LengthError, and the static cursor and tempState fields are counters rewritten along the
 * way.
 */
package util.emv.model;

import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import unnamed.IntMath;

import util.codec3.PageParser;
import util.emv.merchant.MpmComponents;
import util.emv.parse.DescriptorRegistry;
import util.messages.LengthError;

public class TreeBuilder {

    /**
     * Static counters shared by every builder and every thread; each method stores new values into
     * them.
     */
    private static int cursor = 1;
    private static int tempState;
    /**
     * Supplies both the parser buffers and, through DescriptorRegistry, the descriptor list; fixed
     * at construction.
     */
    private final MpmComponents source;

    public TreeBuilder(MpmComponents source) {
        this.source = source;
    }

    /**
     * Returns a new TreeMap with the same keys as raw. nodes is indexed by the key's int value, so
     * key 5 reads nodes.get(5). A key beyond the list end makes List.get throw
     * IndexOutOfBoundsException, which passes out unchanged.
     */
    private SortedMap<Integer, TreeNode> buildChildren(SortedMap<Integer, String> raw, TreeNode parent, List<util.emv.parse.TreeNode> nodes) {
        try {
            TreeMap<Integer, TreeNode> treeMap = new TreeMap<>();
            // One buffer is reused for every key at this level and reset with clear() before each
            // one.
            PageParser buffer = this.source.createBuffer();
            Iterator<Integer> iterator = raw.keySet().iterator();
            int start = tempState + 91 - 1;
            int startMix = (start & ~0) + (start | 0xffffffff);
            cursor = startMix % 128;
            int startParity = startMix % 2;
            while (true) {
                boolean hasNext = iterator.hasNext();
                int flag = 0;
                if (hasNext) {
                    Integer num = iterator.next();
                    buffer.clear();
                    // The tag is the key narrowed to a byte, so keys above 127 wrap to negative
                    // tags; for example, 200 becomes -56.
                    TreeNode treeNode = new TreeNode(num.byteValue(), parent, raw.get(num));
                    util.emv.parse.TreeNode treeNode2 = nodes.get(num.intValue());
                    if ((treeNode2 == null ? 1 : 0) != 1) {
                        // Only constructed descriptors have their raw string parsed into nested
                        // entries. Other nodes stay leaves whose name is the raw string.
                        if ((treeNode2.isConstructed() ? 15 : 8) != 8) {
                            int base = tempState;
                            int low = base & 0xb;
                            int mix = low - ~-(-(base ^ 0xb | low)) - 1;
                            cursor = mix % 128;
                            if (mix % 2 == 0) {
                                flag = 1;
                            }
                            if (flag == 1) {
                                buffer.parseEntries(raw.get(num)).booleanValue();
                                try {
                                    throw null;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                            // Nested entries become children only when parseEntries reports
                            // success; otherwise the node stays a leaf.
                            if (buffer.parseEntries(raw.get(num))) {
                                int nestBase = cursor;
                                int nestMix = (nestBase & ~5 | ~nestBase & 5) - ~((nestBase & 5) << 1) - 1;
                                tempState = nestMix % 128;
                                int nestParity = nestMix % 2;
                                // The recursion passes the new node as parent and the descriptor's
                                // own children, so nested keys index into that sub-list rather
                                // than into the top-level list.
                                treeNode.setChildren(buildChildren(buffer.getEntries(), treeNode, treeNode2.getChildren()));
                                int nestDone = tempState + 41;
                                cursor = nestDone % 128;
                                int nestDoneParity = nestDone % 2;
                            }
                        }
                        // Each key that has a descriptor is stored here, whether or not it got
                        // children.
                        treeMap.put(num, treeNode);
                        int putBase = tempState;
                        int putLow = putBase & 0x11;
                        int putHigh = (putBase | 0x11) & ~putLow;
                        int putCarry = -(-(putLow << 1));
                        int putMix = (putHigh ^ putCarry) + ((putHigh & putCarry) << 1);
                        cursor = putMix % 128;
                        int putParity = putMix % 2;
                        continue;
                    }
                    // Reached when the descriptor lookup returned null. The error carries the key,
                    // and below the top level also the parent's tag.
                    int missing = cursor + 53;
                    tempState = missing % 128;
                    int missingParity = missing % 2;
                    if (parent == null) {
                        throw new LengthError(num.intValue());
                    }
                    throw new LengthError(num.intValue(), parent.getTag());
                }
                int endBase = cursor;
                int endSum = IntMath.add(endBase & 0x60, endBase | 0x60, 0, 1);
                tempState = endSum % 128;
                int endParity = endSum % 2;
                return treeMap;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from the body leave this method without being declared or
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Top-level entry point: there is no parent, and the descriptor list comes from
     * DescriptorRegistry.listEntries for the same source.
     */
    public SortedMap<Integer, TreeNode> build(SortedMap<Integer, String> raw) {
        int start = cursor + 124 - 1;
        tempState = start % 128;
        int startParity = start % 2;
        SortedMap<Integer, TreeNode> buildChildren = buildChildren(raw, null, DescriptorRegistry.listEntries(this.source));
        int base = tempState;
        int mix = ((base ^ 0x1b | base & 0x1b) << 1) - ~-(~base & 0x1b | base & ~0x1b) - 1;
        cursor = mix % 128;
        int parity = mix % 2;
        return buildChildren;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
