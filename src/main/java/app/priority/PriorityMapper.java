/*
 * Maps each Priority to a fixed integer code and back, using a HashMap for the forward direction
 * and a SparseArray for the reverse. The static block fills the forward map first and then derives
 * the reverse map from it, so the two always agree. toValue and fromValue are plain lookups that
 * throw instead of returning null on a miss.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import text.StringFormatter;

import transport.Priority;

// One-to-one mapping between Priority values and their integer codes, in both directions.
public final class PriorityMapper {

    public static final SparseArray<Priority> valueToPriority;
    public static final HashMap<Priority, Integer> priorityToValue;

    static {
        valueToPriority = new SparseArray<>();
        priorityToValue = new HashMap<>();

        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        for (Priority priority : priorityToValue.keySet()) {
            Integer value = priorityToValue.get(priority);

            // SparseArray.append is fastest for ascending keys but still places out-of-order keys
            // correctly, which matters because HashMap iteration order is not fixed.
            valueToPriority.append(value, priority);
        }
    }

    public static int toValue(final Priority priority) {
        Integer result = priorityToValue.get(priority);

        if (result == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return result;
    }

    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);

        // Only codes 0, 1 and 2 have entries, so fromValue(3) or fromValue(-1) reaches this throw
        // with IllegalArgumentException.
        if (priority == null) {
            throw new IllegalArgumentException(StringFormatter.concat(value, "Unknown Priority for value "));
        }

        return priority;
    }
}
