/*
 * An immutable key whose hash combines only its type character, label and text. items and weight
 * take no part in it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HashKey {
    public final List<ShapeData> items;
    public final double weight;
    public final char type;
    public final String text;
    public final String label;

    public HashKey(ArrayList items, char type, double weight, String text, String label) {
        this.items = items;
        this.type = type;
        this.weight = weight;
        this.text = text;
        this.label = label;
    }

    @Override
    public final int hashCode() {
        char type = this.type;
        String text = this.text;
        return HashKey.combineHash(type, this.label, text);
    }

    /**
     * Seeds HashUtil.mix with the type's char code times 31, mixes first into it, and adds
     * second's hash. second must be non-null, since its hashCode is called directly. Example: type
     * 'a' (97) gives a seed of 3007.
     */
    public static int combineHash(char type, String first, String second) {
        return second.hashCode() + HashUtil.mix(first, (type + 0) * 31, 31);
    }
}
