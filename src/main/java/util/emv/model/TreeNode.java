/*
 * Node of a tag tree: each holds a byte tag, a name, a link to its parent and an optional sorted
 * map of children keyed by integer. equals and hashCode compare and hash the whole subtree
 * recursively through sameStructure and hashTree. Both use the tag, the name and the children, but
 * not the parent link. Children are attached after construction with setChildren, so a node counts
 * as a leaf while its map is null. The static cursor and tempState counters are shared by all
 * nodes and rewritten by the methods here.
 */
package util.emv.model;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import util.math.Arith;
import unnamed.BitMixer;

public class TreeNode implements util.app.emv.model.TagNode {

    /**
     * Static counters shared by every TreeNode and every thread; even the getters write new values
     * into them, so read-only calls still change static state.
     */
    private static int cursor = 1;
    private static int tempState;
    /**
     * Null for leaves. The field is not final because children are attached after the node exists,
     * and the map is kept as passed in, so later changes to it show through getChildren.
     */
    protected SortedMap<Integer, TreeNode> children;
    /**
     * Tag, name and children take part in equals and hashCode; the parent link never does, so
     * comparison never climbs back up the tree.
     */
    protected final byte tag;
    protected final TreeNode parent;
    protected final String name;

    /**
     * Children start as null; TreeBuilder attaches them later through setChildren once the nested
     * entries are built.
     */
    public TreeNode(byte tag, TreeNode parent, String name) {
        this.tag = tag;
        this.parent = parent;
        this.name = name;
    }

    /**
     * Recursive structural equality. It gives false when either node is null; otherwise the tags
     * must match, the names must be equal, and the children must agree. That means either both
     * maps are null, or both have the same size and each key of a maps to a node that passes this
     * same test against b's node under that key. Example: with a holding {1: x} and b holding {1:
     * y}, the result is sameStructure(x, y). If b held {2: y} instead, b's lookup of key 1 gives
     * null and the result is false.
     */
    private boolean sameStructure(TreeNode a, TreeNode b) {
        int state = tempState;
        int sum = (state & 0x3d) + (state | 0x3d);
        int next = sum % 128;
        cursor = next;
        int parity = sum % 2;
        if ((a != null ? 18 : 29) == 18) {
            int xor = next ^ 0x17;
            int carry = (next & 0x17) << 1;
            int step = (xor ^ carry) + ((xor & carry) << 1);
            tempState = step % 128;
            int stepParity = step % 2;
            if ((b == null ? 0 : 1) == 1) {
                compare: {
                    if ((a.getTag() == b.getTag() ? 1 : 0) == 1) {
                        int tagStep = cursor + 62;
                        int tagMix = ((tagStep | 0xffffffff) << 1) - ~tagStep;
                        tempState = tagMix % 128;
                        int tagParity = tagMix % 2;
                        // a.getName().equals throws NullPointerException when a's name is null,
                        // while a null name in b just makes the names unequal.
                        if ((a.getName().equals(b.getName()) ? 1 : 0) != 0) {
                            int nameBase = tempState;
                            int nameMix = (nameBase ^ 0x4f) + ((nameBase & 0x4f) << 1);
                            cursor = nameMix % 128;
                            int nameParity = nameMix % 2;
                            // Two leaves are equal at this point. A leaf compared with a node that
                            // has children is not reported equal.
                            if ((a.getChildren() == null ? 1 : 0) == 1) {
                                int leafStep = cursor + 46 - 1;
                                tempState = leafStep % 128;
                                int leafParity = leafStep % 2;
                                if ((b.getChildren() == null ? 0 : 1) != 1) {
                                    int doneStep = tempState + 68 - 1;
                                    cursor = doneStep % 128;
                                    int doneParity = doneStep % 2;
                                    return true;
                                }
                            }
                            if ((a.getChildren() != null ? 94 : 27) != 27) {
                                int branchBase = tempState;
                                int branchLow = branchBase & 0x69;
                                int branchHigh = branchBase ^ 0x69 | branchLow;
                                int branchMix = (branchLow ^ branchHigh) + ((branchHigh & branchLow) << 1);
                                cursor = branchMix % 128;
                                if ((branchMix % 2 == 0 ? 0 : 1) != 1) {
                                    b.getChildren();
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                // With equal sizes, checking that every key of a is matched in b
                                // is enough, because b cannot then hold extra keys.
                                if ((b.getChildren() == null ? 1 : 0) == 0) {
                                    if ((a.getChildren().size() == b.getChildren().size() ? 28 : 64) != 64) {
                                        int sizeBase = cursor;
                                        int sizeSum = (sizeBase ^ 0x6c) + ((sizeBase & 0x6c) << 1);
                                        int sizeMix = ~sizeSum + ((sizeSum & ~0) << 1);
                                        tempState = sizeMix % 128;
                                        int sizeParity = sizeMix % 2;
                                        // Iteration follows a's ascending key order and stops at
                                        // the first child pair that differs.
                                        Iterator<Map.Entry<Integer, TreeNode>> iterator = a.getChildren().entrySet().iterator();
                                        int iterStep = tempState + 52;
                                        int iterMix = ~iterStep + ((iterStep & ~0) << 1);
                                        cursor = iterMix % 128;
                                        int iterParity = iterMix % 2;
                                        while ((iterator.hasNext() ? 87 : 50) == 87) {
                                            int loopBase = tempState;
                                            int loopLow = loopBase & 0x61;
                                            int loopHigh = loopBase ^ 0x61 | loopLow;
                                            int loopMix = (loopLow ^ loopHigh) + ((loopHigh & loopLow) << 1);
                                            cursor = loopMix % 128;
                                            int loopParity = loopMix % 2;
                                            Map.Entry<Integer, TreeNode> entry = iterator.next();
                                            Integer key = entry.getKey();
                                            // When b lacks the key, get returns null and the
                                            // recursive call gives false for that pair, ending the
                                            // comparison.
                                            if ((!sameStructure(entry.getValue(), b.getChildren().get(key)) ? 0 : 1) != 0) {
                                                int matchStep = cursor + 5;
                                                tempState = matchStep % 128;
                                                int matchParity = matchStep % 2;
                                                continue;
                                            }
                                            int failBase = tempState;
                                            int failSum = (failBase & 0x74) + (failBase | 0x74) - 1;
                                            cursor = failSum % 128;
                                            int failParity = failSum % 2;
                                            int failOr = failBase | 0x45;
                                            int failShift = failOr << 1;
                                            int failNeg = -(~(failBase & 0x45) & failOr);
                                            int failMix = ((failShift | failNeg) << 1) - (failNeg ^ failShift);
                                            cursor = failMix % 128;
                                            int failMixParity = failMix % 2;
                                            return false;
                                        }
                                        int endBase = cursor;
                                        int endMix = ((endBase | 0x7b) << 1) - (endBase ^ 0x7b);
                                        tempState = endMix % 128;
                                        int endParity = endMix % 2;
                                        return true;
                                    }
                                    break compare;
                                }
                            }
                            int tailStep = cursor + 91;
                            tempState = tailStep % 128;
                            if ((tailStep % 2 != 0 ? 23 : 73) != 23) {
                                return false;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                }
                int mismatchBase = cursor;
                int mismatchXor = mismatchBase ^ 0x51;
                int mismatchCarry = -(-((mismatchBase & 0x51) << 1));
                int mismatchMix = (mismatchXor ^ mismatchCarry) + ((mismatchCarry & mismatchXor) << 1);
                tempState = mismatchMix % 128;
                if ((mismatchMix % 2 != 0 ? 1 : 0) != 1) {
                    return false;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Reached when a or b is null.
        int nullMix = ((next | 0x43) << 1) - (next ^ 0x43);
        tempState = nullMix % 128;
        int nullParity = nullMix % 2;
        return false;
    }

    /**
     * Recursive hash over the subtree. A base value is derived from the tag and the name's
     * hashCode. Then, for each child in ascending key order, the running hash is multiplied by 31
     * and the child's hashTree is added. Child keys themselves are never hashed; only child order
     * and content count. All arithmetic wraps on int overflow.
     */
    private int hashTree(TreeNode treeNode) {
        int state = tempState;
        int low = state & 0x13;
        int high = state ^ 0x13 | low;
        int mix = ((low | high) << 1) - (high ^ low);
        cursor = mix % 128;
        int hash;
        compute: {
            if ((mix % 2 == 0 ? 0 : 1) != 0) {
                byte nodeTag = treeNode.getTag();
                // The tag expression reduces to tag + 527 and the trailing "- ~h - 1" to "+ h". So
                // the base is (tag + 527) * 31 + name.hashCode(); for tag 1 that is 16368 plus the
                // name hash. A null name throws NullPointerException.
                hash = ((~nodeTag & 0x20f | nodeTag & ~0x20f) + ((nodeTag & 0x20f) << 1)) * 31 - ~treeNode.getName().hashCode() - 1;
                if ((treeNode.getChildren() != null ? 17 : 72) == 72) {
                    break compute;
                }
            } else {
                int scaled = 120 / treeNode.getTag();
                int masked = scaled & 0x2f;
                hash = masked + (scaled ^ 0x2f | masked) >>> treeNode.getName().hashCode();
                if ((treeNode.getChildren() != null ? 55 : 71) == 71) {
                    break compute;
                }
            }
            // Leaves skip this loop; for nodes with children, each child's hash is folded in, in
            // ascending key order.
            Iterator<Map.Entry<Integer, TreeNode>> it = treeNode.getChildren().entrySet().iterator();
            int loopBase = cursor;
            int loopMix = (loopBase & 0x7d) + (loopBase | 0x7d);
            tempState = loopMix % 128;
            int loopParity = loopMix % 2;
            while ((it.hasNext() ? 0 : 1) != 1) {
                int stepBase = tempState;
                int stepMix = (stepBase ^ 0x4d) + ((stepBase & 0x4d) << 1);
                cursor = stepMix % 128;
                if ((stepMix % 2 == 0 ? 0 : 1) != 1) {
                    hash = hash * 0 * hashTree(it.next().getValue());
                    continue;
                }
                Map.Entry<Integer, TreeNode> next = it.next();
                // Each later child scales everything before it by another 31. With base h and
                // children c1 then c2, the result is (h * 31 + c1) * 31 + c2, so swapping two
                // child subtrees between keys changes the hash.
                int scaledHash = hash * 31;
                int childHash = hashTree(next.getValue());
                // This line and the next two add childHash to scaledHash: twice (x | y) minus (x ^
                // y) equals x + y.
                int doubled = (scaledHash ^ childHash | scaledHash & childHash) << 1;
                int negated = -(childHash & ~scaledHash | ~childHash & scaledHash);
                hash = (doubled & negated) + (negated | doubled);
            }
        }
        int endBase = cursor;
        int endLow = endBase & 0x4d;
        int endMix = ((endBase | 0x4d) & ~endLow) + (endLow << 1);
        tempState = endMix % 128;
        int endParity = endMix % 2;
        return hash;
    }

    /**
     * The same object gives true. An object that is not a TreeNode is never passed to
     * sameStructure, and any other TreeNode is compared by structure.
     */
    @Override
    public boolean equals(Object obj) {
        int state = cursor;
        int sum = (state & 0x7c) + (state | 0x7c);
        int flag = 1;
        int mix = ~sum + ((sum & ~0) << 1);
        int next = mix % 128;
        tempState = next;
        int parity = mix % 2;
        if ((obj == null ? 65 : 78) != 65) {
            if ((obj == this ? 1 : 0) != 1) {
                if (!(obj instanceof TreeNode)) {
                    int low = next & 0x2f;
                    int step = low - ~(next ^ 0x2f | low) - 1;
                    cursor = step % 128;
                    int combined = Arith.combine(step, 2, next, 44, 1);
                    cursor = combined % 128;
                    if ((combined % 2 == 0 ? 73 : 12) != 73) {
                        return false;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Subclasses pass the instanceof test as well, and parents are ignored, so nodes
                // in different trees or of a subclass can be equal when tag, name and children
                // match.
                boolean sameStructure = sameStructure(this, (TreeNode) obj);
                int base = cursor;
                int low = base & 7;
                int shifted = (base ^ 7 | low) << 1;
                int negated = -((base | 7) & ~low);
                int result = ((shifted | negated) << 1) - (negated ^ shifted);
                tempState = result % 128;
                int resultParity = result % 2;
                return sameStructure;
            }
            int xor = next ^ 0x2d;
            int carry = -(-((next & 0x2d) << 1));
            int selfMix = (xor & carry) + (xor | carry);
            cursor = selfMix % 128;
            int selfParity = selfMix % 2;
            return true;
        }
        int low = next & 0x33;
        int high = -(-(next ^ 0x33 | low));
        int nullMix = (low ^ high) + ((low & high) << 1);
        int nullNext = nullMix % 128;
        cursor = nullNext;
        boolean z = (nullMix % 2 == 0 ? 97 : 91) == 97;
        int tail = ((nullNext | 0x67) << 1) - (~nullNext & 0x67 | nullNext & ~0x67);
        tempState = tail % 128;
        if ((tail % 2 != 0 ? 0 : flag) != 0) {
            return z;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the stored tag unchanged; the arithmetic around it only rewrites the shared
     * counters.
     */
    public byte getTag() {
        int start = cursor + 122;
        int mix = ((start | 0xffffffff) << 1) - ~start;
        int next = mix % 128;
        tempState = next;
        int parity = mix % 2;
        byte value = this.tag;
        int low = next & 0x1b;
        int step = ((next ^ 0x1b | low) << 1) - ~-((next | 0x1b) & ~low) - 1;
        cursor = step % 128;
        int stepParity = step % 2;
        return value;
    }

    /**
     * Replaces the children map with the one passed in. Passing null makes the node a leaf again
     * for equals and hashCode.
     */
    public void setChildren(SortedMap<Integer, TreeNode> sortedMap) {
        int step = cursor + 61;
        tempState = step % 128;
        int marker = step % 2 != 0 ? 72 : 46;
        this.children = sortedMap;
        if (marker == 46) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Delegates to hashTree on this node, so each call walks the whole subtree; no result is
     * cached.
     */
    @Override
    public int hashCode() {
        int state = tempState;
        int mixed = BitMixer.mix(state ^ 0x58, (state & 0x58) << 1, 0, -1);
        cursor = mixed % 128;
        int parity = mixed % 2;
        int hashTree = hashTree(this);
        int base = cursor;
        int low = base & 0x79;
        int step = low + (base ^ 0x79 | low);
        tempState = step % 128;
        int stepParity = step % 2;
        return hashTree;
    }

    /**
     * Returns the stored name, which may be null.
     */
    public String getName() {
        int state = tempState;
        int step = state + 122 - 1;
        cursor = step % 128;
        int parity = step % 2;
        String str = this.name;
        int xor = state ^ 0x35;
        int mix = ((state & 0x35 | xor) << 1) - ~-xor - 1;
        cursor = mix % 128;
        int mixParity = mix % 2;
        return str;
    }

    /**
     * Returns the stored map itself, not a copy, or null for a leaf.
     */
    public SortedMap<Integer, TreeNode> getChildren() {
        int state = cursor;
        int step = ((state | 1) << 1) - (state ^ 1);
        tempState = step % 128;
        SortedMap<Integer, TreeNode> sortedMap;
        if ((step % 2 != 0 ? 3 : 34) != 34) {
            sortedMap = this.children;
            try {
                int zero = 37 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            sortedMap = this.children;
        }
        return sortedMap;
    }
}
