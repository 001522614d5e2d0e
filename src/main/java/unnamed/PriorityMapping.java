/*
 * Maps PriorityLevel values to integers and back with two static tables. The static block builds
 * the reverse table from the forward one, so the two always agree. toValue throws for a level that
 * has no entry, and fromValue throws for any integer other than 0, 1 or 2; for example,
 * fromValue(3) throws.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {

    public static final SparseArray<PriorityLevel> valueToPriority;

    public static final HashMap<PriorityLevel, Integer> priorityToValue;

    static {
        valueToPriority = new SparseArray<>();

        priorityToValue = new HashMap<>();
        priorityToValue.put(PriorityLevel.DEFAULT, 0);
        priorityToValue.put(PriorityLevel.VERY_LOW, 1);
        priorityToValue.put(PriorityLevel.HIGHEST, 2);

        // SparseArray.append expects keys in ascending order, but HashMap iteration order is not
        // fixed; append falls back to a regular put when a key arrives out of order, so the result
        // is the same.
        for (PriorityLevel priority : priorityToValue.keySet()) {
            int value = priorityToValue.get(priority);
            valueToPriority.append(value, priority);
        }
    }

    public static int toValue(PriorityLevel priority) {
        Integer output = priorityToValue.get(priority);
        if (output == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }

        return output;
    }

    public static PriorityLevel fromValue(int value) {
        PriorityLevel output = valueToPriority.get(value);
        if (output == null) {
            throw new IllegalArgumentException(StringHelper.append("Unknown Priority for value ", value));
        }
        return output;
    }

}
