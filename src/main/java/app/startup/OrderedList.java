/*
 * Wraps a raw ArrayList of items. Its static block builds a comparator that casts both arguments
 * to ordering.Task and ranks every pair as equal.
 */
package app.startup;

import java.util.ArrayList;
import java.util.Comparator;

public class OrderedList {
    public final ArrayList items = new ArrayList();
    static {
        new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                ordering.Task task = (ordering.Task) obj;
                ((ordering.Task) obj2).getClass();
                task.getClass();
                return 0;
            }
        };
    }
}
