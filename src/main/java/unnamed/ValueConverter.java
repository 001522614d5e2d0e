/*
 * Converts values into the Value hierarchy. fromObject handles plain Java data: null, strings,
 * Double/Long/Integer as double-valued NumberValues, booleans, maps with string keys and lists.
 * Maps and lists are converted recursively, and any other type throws. fromProto converts a b0
 * message by the case number D() minus one. Its children are converted recursively into an
 * ObjectValue named by w().
 */
package unnamed;

import com.google.android.gms.internal.measurement.b0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ValueConverter {
    public static Value fromObject(Object obj) {
        if (obj == null) {
            return Value.NULL;
        }
        if (obj instanceof String) {
            return new StringValue((String) obj);
        }
        if (obj instanceof Double) {
            return new NumberValue(((Double) obj).doubleValue());
        }
        if (obj instanceof Long) {
            // Long becomes double, so values above 2^53 lose precision: 2^53 + 1 turns into 2^53.
            return new NumberValue(((Long) obj).doubleValue());
        }
        if (obj instanceof Integer) {
            return new NumberValue(((Integer) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new BooleanValue(((Boolean) obj).booleanValue());
        }
        if (obj instanceof Map) {
            MapValue mapValue = new MapValue();
            Map map = (Map) obj;
            for (Object key : map.keySet()) {
                // The entry's value is converted before the key is checked, so an entry with a
                // null key is still converted and then dropped.
                Value converted = fromObject(map.get(key));
                if (key != null) {
                    if (!(key instanceof String)) {
                        // Non-string keys use toString, so Integer 7 becomes the key "7".
                        key = key.toString();
                    }
                    mapValue.setProperty((String) key, converted);
                }
            }
            return mapValue;
        }
        // Types not tested above, such as Float, Short or arrays, reach this throw.
        if (!(obj instanceof List)) {
            throw new IllegalArgumentException("Invalid value type");
        }
        IndexedList indexedList = new IndexedList();
        for (Object item : (List) obj) {
            Value convertedItem = fromObject(item);
            // Each item is added at the current size, so list order is kept.
            indexedList.add(indexedList.size(), convertedItem);
        }
        return indexedList;
    }
    public static Value fromProto(b0 proto) {
        if (proto == null) {
            // A missing proto maps to Value.NONE, which differs from the Value.NULL that
            // fromObject returns for null.
            return Value.NONE;
        }
        // Because of the minus one, D() of 2 to 5 selects the four cases, and any other result
        // throws.
        switch (proto.D() - 1) {
            case 1:
                if (proto.C()) {
                    return new StringValue(proto.x());
                }
                // When C() is false, the string case yields UNDEFINED rather than an empty string.
                return Value.UNDEFINED;
            case 2:
                if (proto.B()) {
                    return new NumberValue(proto.u());
                }
                // When B() is false, the number is built with null instead of a numeric value.
                return new NumberValue(null);
            case 3:
                if (proto.A()) {
                    return new BooleanValue(proto.z());
                }
                return new BooleanValue(null);
            case 4:
                List<b0> children = proto.y();
                ArrayList arrayList = new ArrayList();
                Iterator it = children.iterator();
                while (it.hasNext()) {
                    // Children are converted in list order; a null child becomes Value.NONE.
                    arrayList.add(fromProto((b0) it.next()));
                }
                return new ObjectValue(proto.w(), arrayList);
            default:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
        }
    }
}
