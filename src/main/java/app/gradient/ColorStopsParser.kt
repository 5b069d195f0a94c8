/*
 * Reads a flat list of numbers into gradient positions and opaque colors, four numbers per stop
 * (position, then red, green and blue in 0..1). When more numbers follow, it reads them as
 * position/alpha pairs and rebuilds one combined stop list in which each position gets both an RGB
 * color and an alpha. a() does this in one pass over the reader, and mergeFloatArrays builds the
 * combined sorted positions. stopCount is shared state: a() may overwrite it, and getValue uses it
 * as an index into a StopsHolder's stops.
 */
package app.gradient

import android.graphics.Color
import b3.J_2
import c3.b_2
import holders.StopsHolder
import Y2.c_2
import kotlin.reflect.KProperty

/**
 * Parses gradient color stops, optionally followed by opacity stops, into a [c_2].
 * Also reads entry [stopCount] of a [StopsHolder] as a property value.
 */
class ColorStopsParser : AdPlaceRepository, J_2<c_2> {
    val mode: Int
    /**
     * Number of four-number stops to read; -1 makes a() infer it from the data, and a() may
     * replace it, so the value carries over to later calls.
     */
    var stopCount: Int = 0

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(stopCount: Int, mode: Int) : this(mode) {
        this.stopCount = stopCount
    }

    override fun a(reader: b_2, scale: Float): c_2 {
        val allNums = ArrayList<Float>()
        var restoreArray = false

        // When w() returns 1, d() is called before the numbers are read and k() after them, so the
        // two calls always come as a pair.
        if (reader.w() == 1) {
            reader.d()
            restoreArray = true
        }

        // Collects every number as a Float until n() returns false.
        while (reader.n()) {
            allNums.add(reader.s().toFloat())
        }

        // Single-stop special encoding: [1, r, g, b] -> expand to 2 stops
        if (allNums.size == 4 && allNums[0] == 1f) {
            // Example: [1, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6], the same
            // color at positions 0 and 1.
            allNums[0] = 0f
            allNums.add(1f)
            allNums.add(allNums[1])
            allNums.add(allNums[2])
            allNums.add(allNums[3])
            stopCount = 2
        }

        if (restoreArray) reader.k()

        // Infer stopCount from flat data if not provided
        if (stopCount == -1) stopCount = allNums.size / 4

        // Requires at least stopCount * 4 numbers; with fewer, the loop below throws
        // IndexOutOfBoundsException.
        val positions = FloatArray(stopCount)
        val colors = IntArray(stopCount)
        // r and g carry over between iterations, because a stop's color is written only at its
        // fourth number.
        var r = 0; var g = 0
        for (i in 0 until stopCount * 4) {
            val slot = i / 4
            val v = allNums[i].toDouble()
            when (i % 4) {
                0 -> {
                    // A position that doesn't rise past the previous one gets 0.01 added to its
                    // read value: stops at 0.5 and 0.5 become 0.5 and 0.51.
                    if (slot > 0 && positions[slot - 1] >= v.toFloat())
                        positions[slot] = v.toFloat() + 0.01f
                    else
                        positions[slot] = v.toFloat()
                }
                // Channels are scaled by 255 and truncated, so 0.5 gives 127.
                1 -> r = (v * 255.0).toInt()
                2 -> g = (v * 255.0).toInt()
                3 -> colors[slot] = Color.argb(255, r, g, (v * 255.0).toInt())
            }
        }
        val gradientColors = c_2(positions, colors)

        // Extra pairs: [position, alpha, …] starting at stopCount*4
        if (allNums.size <= stopCount * 4) return gradientColors

        // Example: stopCount 2 and 12 numbers give (12 - 8) / 2 = 2 pairs.
        val pairCount = (allNums.size - stopCount * 4) / 2
        val extraPositions = FloatArray(pairCount)
        val extraValues = FloatArray(pairCount)
        var ei = 0
        // stopCount * 4 is even, so even absolute indexes hold positions and odd ones hold values;
        // ei advances after each value.
        for (i in stopCount * 4 until allNums.size) {
            if (i % 2 == 0) extraPositions[ei] = allNums[i]
            else { extraValues[ei] = allNums[i]; ei++ }
        }

        // Merge old positions with extras into new sorted position array
        val newPositions: FloatArray = run {
            val old = gradientColors.a
            when {
                // With no color stops, the pair positions are used alone.
                old.size == 0 -> extraPositions
                pairCount == 0 -> old
                else -> mergeFloatArrays(old, extraPositions)
            }
        }

        val newColors = IntArray(newPositions.size)
        val oldColors = gradientColors.b

        for (iPos in newPositions.indices) {
            val pos = newPositions[iPos]
            // binarySearch returns the index when found and -(insertion point) - 1 otherwise, so
            // both arrays need to be ascending.
            val foundInOld = positions.binarySearch(pos)
            val foundInExtra = extraPositions.binarySearch(pos)

            // foundInExtra <= 0 covers a position absent from the pairs as well as one that
            // matches the first pair.
            if (foundInOld >= 0 && foundInExtra <= 0) {
                // Position is a color stop; opacity is interpolated from the extras
                val c0 = oldColors[foundInOld]
                // Fewer than two pairs, or a position at or before the first pair, take the first
                // pair's alpha.
                newColors[iPos] = if (pairCount < 2 || pos <= extraPositions[0]) {
                    Color.argb((extraValues[0] * 255f).toInt(), Color.red(c0), Color.green(c0), Color.blue(c0))
                } else {
                    var t: Float? = null
                    // Finds the first pair at or after pos, or the last pair. At or past it, that
                    // pair's value is used; otherwise d3.i_2.f gets the two neighboring values and
                    // the fraction between them. Example: pairs at 0.2 and 0.6 with pos 0.5 give
                    // (0.5 - 0.2) / (0.6 - 0.2) = 0.75.
                    for (k in 1 until pairCount) {
                        if (extraPositions[k] < pos && k != pairCount - 1) continue
                        t = if (extraPositions[k] <= pos) extraValues[k]
                        else d3.i_2.f(extraValues[k - 1], extraValues[k],
                            (pos - extraPositions[k - 1]) / (extraPositions[k] - extraPositions[k - 1]))
                        break
                    }
                    if (t == null) throw IllegalArgumentException("Unreachable code.")
                    Color.argb((t * 255f).toInt(), Color.red(c0), Color.green(c0), Color.blue(c0))
                }
            } else {
                // Opacity comes from the extras; color is interpolated from the color stops
                var alpha = 0f
                // A negative result picks the pair at the insertion index, which is the first pair
                // above pos: pairs at 0.2 and 0.6 with pos 0.4 give -2, so index 1.
                if (foundInExtra < 0) { alpha = extraValues[-foundInExtra - 1] }
                else                  { alpha = extraValues[foundInExtra] }

                // Fewer than two colors, or a position equal to the first stop, take the first old
                // color unchanged.
                newColors[iPos] = if (oldColors.size < 2 || pos == positions[0]) {
                    oldColors[0]
                } else {
                    var rgb: Int? = null
                    // Same scan over the color stops. At or past the last stop, its color is used;
                    // otherwise d3.c_2.c gets the fraction between stops k-1 and k and their two
                    // colors. Example: stops at 0 and 1 with pos 0.25 give 0.25.
                    for (k in 1 until stopCount) {
                        if (positions[k] < pos && k != stopCount - 1) continue
                        rgb = if (k == stopCount - 1 && pos >= positions[k]) {
                            oldColors[k]
                        } else {
                            d3.c_2.c(
                                (pos - positions[k - 1]) / (positions[k] - positions[k - 1]),
                                oldColors[k - 1], oldColors[k])
                        }
                        break
                    }
                    if (rgb == null) throw IllegalArgumentException("Unreachable code.")
                    // RGB comes from the color stops and alpha from the pairs, scaled by 255 and
                    // truncated.
                    Color.argb((alpha * 255f).toInt(), Color.red(rgb), Color.green(rgb), Color.blue(rgb))
                }
            }
        }

        // One entry per merged position; this replaces the first-pass gradient.
        return c_2(newPositions, newColors)
    }

    // Merges two sorted arrays, keeping a single copy of values present in both
    private fun mergeFloatArrays(first: FloatArray, second: FloatArray): FloatArray {
        // Precondition: both inputs ascending. The output is sized as if nothing overlaps and is
        // trimmed by the duplicate count at the end.
        val total = first.size + second.size
        val merged = FloatArray(total)
        var duplicates = 0
        var firstIdx = 0
        var secondIdx = 0
        for (k in 0 until total) {
            // An exhausted array yields NaN, and since any comparison with NaN is false, the isNaN
            // checks send the pick to the other array.
            val fromFirst = if (firstIdx < first.size) first[firstIdx] else Float.NaN
            val fromSecond = if (secondIdx < second.size) second[secondIdx] else Float.NaN
            if (fromSecond.isNaN() || fromFirst < fromSecond) {
                merged[k] = fromFirst
                firstIdx++
            } else if (fromFirst.isNaN() || fromSecond < fromFirst) {
                merged[k] = fromSecond
                secondIdx++
            } else {
                // Equal values advance both indexes and are written once. Example: [0, 1] and [0,
                // 0.5, 1] fill 5 slots, count 2 duplicates and return [0, 0.5, 1].
                merged[k] = fromFirst
                firstIdx++
                secondIdx++
                duplicates++
            }
        }
        // Slots written after both inputs run out hold NaN, and copyOf cuts them off.
        return if (duplicates == 0) merged else merged.copyOf(total - duplicates)
    }

    /**
     * Uses whatever stopCount holds at call time, including a value that a() stored earlier.
     */
    override fun getValue(thisRef: StopsHolder, property: KProperty<*>): Any? {
        return thisRef.stops()[stopCount]
    }

}
