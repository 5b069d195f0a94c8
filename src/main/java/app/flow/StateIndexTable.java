/*
 * Builds a static lookup array at class load, indexed by StateTypes ordinal.
 */
package app.flow;

import support.StateTypes;

public abstract class StateIndexTable {

    // Maps state ordinals to their switch indices.
    public static final int[] STATE_MAP;

    static {
        // The length follows StateTypes.values(8); any index past 7 keeps Java's default of 0.
        int[] object = new int[StateTypes.values(8).length];
        object[0] = 1;
        object[1] = 2;
        // Ordinal 6 takes value 3 ahead of ordinals 2 to 5, which therefore map to 4 through 7;
        // ordinal 7 maps to 8.
        object[6] = 3;
        object[2] = 4;
        object[3] = 5;
        object[4] = 6;
        object[5] = 7;
        object[7] = 8;
        STATE_MAP = object;
    }
}
