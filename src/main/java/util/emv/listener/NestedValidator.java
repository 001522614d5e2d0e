/*
 * Checks a selected node tree against the entry list that MpmComponents supplies. The entry at
 * list position i, when it is non-null and enabled, must have a node under key i of the sorted
 * map. When that node has a child map, the check descends into it, paired with the entry's own
 * children. A missing node raises a SourceError carrying the offending entry, and that error
 * leaves validate even though validate declares no exceptions.
 */
package util.emv.listener;

import java.util.List;
import java.util.SortedMap;

import util.messages.SourceError;
import util.emv.merchant.MpmComponents;
import util.emv.model.TreeNode;

public class NestedValidator implements Validator {
    private static int phase;
    private static int cursor = 1;

    private final MpmComponents source;

    public NestedValidator(MpmComponents source) {
        this.source = source;
    }

    // Every enabled entry needs a node at its index; child nodes are checked recursively.
    private void validateNested(SortedMap<Integer, TreeNode> selected,List<util.emv.parse.TreeNode> entries){
        int x = cursor;
        int a = (x & 0x2D) + (x | 0x2D);
        phase = a % 128;
        int b = a % 2;
        int i = 0;
        while(i<entries.size()) {
            int cx = phase;
            int ca = ((cx | 0x5A) << 1) - (cx ^ 0x5A);
            int cc = (ca & ~0) + (ca | 0xFFFFFFFF);
            cursor = cc % 128;
            int cr = cc % 2;
            util.emv.parse.TreeNode e = entries.get(i);
            if(e != null && e.isEnabled()) {
                int dx = cursor;
                int da = (dx & 0x51) + (dx | 0x51);
                phase = da % 128;
                int db = da % 2;
                // The third entry (i = 2), for example, must appear under key 2.
                TreeNode node = selected.get(i);
                if(node==null){
                    throw sneakyThrow(new SourceError(e));
                }
                // A node without a child map ends the descent here, even if the entry has enabled
                // children, so nested requirements are checked only where the node carries
                // children.
                if(node.getChildren()!=null){
                    int nx = phase;
                    int na = (nx ^ 0x2E) + ((nx & 0x2E) << 1) - 1;
                    cursor = na % 128;
                    int nb = na % 2;
                    // Recursion depth follows the node nesting, and e.getChildren() must be
                    // non-null here because the recursive loop calls size() on it.
                    validateNested(node.getChildren(), e.getChildren());
                    nx = cursor;
                    na = (nx ^ 0x75) + ((nx & 0x75) << 1);
                    phase = na % 128;
                    nb = na % 2;
                }
            }
            i++;
            int fx = cursor;
            int fy = fx & 0x11;
            int fz = (fx | 0x11) & ~fy;
            int fb = -(-(fy << 1));
            a = (fz & fb) + (fz | fb);
            phase = a % 128;
            b = a % 2;
        }
        int ex = phase;
        int ea = ((ex ^ 0x25 | ex & 0x25) << 1) - ~-(~ex & 0x25 | ex & ~0x25) - 1;
        cursor = ea % 128;
        int eb = ea % 2;
    }

    @Override
    public void validate(SortedMap<Integer, TreeNode> selected) {
        int x = phase;
        int y = x ^ 5;
        int b = (x & 5 | y) << 1;
        int c = -y;
        int e = ((b | c) << 1) - (b ^ c);
        cursor = e % 128;
        if (e % 2 != 0) {
            // Entries are requested from source on each call and matched against the top-level
            // map.
            validateNested(selected, source.createEntries());
        } else {
            validateNested(selected, source.createEntries());
            // throws ArithmeticException when the counter is even
            int z = 98 / 0;
        }
        int f = cursor;
        int g = f ^ 0x7B;
        int h = ((f & 0x7B | g) << 1) - g;
        phase = h % 128;
        int r = h % 2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked at runtime, so the original Throwable propagates as is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
