package units

import units.d_2

/**
 * Converts values between time units.
 */
object UnitConverter {
    /**
     * Converts a value from one unit to another.
     *
     * @param value The value to convert
     * @param sourceUnit The source unit
     * @param targetUnit The target unit
     * @return The converted value
     */
    @JvmStatic
    fun convert(value: Long, sourceUnit: d_2, targetUnit: d_2): Long {
        // Converts through the "a" member of each unit, so the target unit's "a" decides the
        // rounding and overflow behaviour.
        return targetUnit.a.convert(value, sourceUnit.a)
    }
}
