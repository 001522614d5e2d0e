/*
 * A comparator whose ordering is picked by kind. Kind 0 orders byte arrays. Kinds 1 and 2 work on
 * Vector2 values and lists of them. Kind 3 orders samples by value, and kind 4 orders named items
 * by name. Every other kind orders City objects by label and then by dep, both ignoring case.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final public class SwitchComparator implements Comparator {

    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                byte[] first = (byte[]) o1;
                byte[] second = (byte[]) o2;
                // Shorter arrays sort first, so {9} comes before {0,0}. Equal lengths are compared
                // by the first differing signed byte: {1,2} against {1,5} gives -3, and a byte of
                // -128 sorts before 1.
                if (first.length == second.length) {
                    for (int i = 0; i < first.length; i++) {
                        byte left = first[i];
                        byte right = second[i];
                        if (left != right) {
                            return left - right;
                        }
                    }
                    return 0;
                }
                return first.length - second.length;
            }
            case 1: {
                List first = (List) o1;
                List second = (List) o2;
                return Chains.Active.fromResult(((Vectors.Vector2) null)
                        .compare((Vectors.Vector2) Collections.max(first, new KindComparator(1)), (Vectors.Vector2) Collections.max(second, new SwitchComparator(2))))
                        .compareInts(first.size(), second.size())
                        .compareWith((Vectors.Vector2) Collections.max(first, new CaseComparator(2)), (Vectors.Vector2) Collections.max(second, new ModeComparator(1)),
                        new VariantComparator(1)).result();
            }
            case 2:
                Vectors.Vector2 aabb = (Vectors.Vector2) null;
                return aabb.compare((Vectors.Vector2) o1, (Vectors.Vector2) o2);
            case 3:
                // Float.compare places NaN after every number and -0.0 before 0.0.
                return Float.compare(((WeightedQuantileWindow.Sample) o1).value, ((WeightedQuantileWindow.Sample) o2).value);
            case 4:
                return ((Catalog.NamedItem) o1).getName().compareTo(((Catalog.NamedItem) o2).getName());
            default:
                City city1 = (City) o1;
                City city2 = (City) o2;
                int compare = city1.label.compareToIgnoreCase(city2.label);
                // dep decides only when the labels match ignoring case, so "Paris"/"A" sorts
                // before "paris"/"B".
                if (compare == 0) {
                    return city1.dep.compareToIgnoreCase(city2.dep);
                }
                return compare;
        }
    }
}
