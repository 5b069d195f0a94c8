/*
 * Collects the edits for one image: at most one filter sample, one glitch sample and one adjust
 * sample per FilterType. applySample routes a copy of each sample by its functionType, and
 * hasSamples, equals and hashCode read the same three slots.
 */
package com.dorvetor.nortarex.model

import java.util.EnumMap

class FilterGroup {
    var filter: FilterSample? = null
        private set
    var glitch: FilterSample? = null
        private set
    val adjusts = EnumMap<FilterType, FilterSample>(FilterType::class.java)

    fun applySample(filterSample: FilterSample) {
        // Stores a copy, so later updateProgress calls on the caller's sample leave the group
        // unchanged.
        val sample = filterSample.copy()
        // functionType: 0 = filter, 1 = glitch, 2 = adjust
        when (sample.functionType) {
            0 -> {
                filter = sample
            }
            1 -> {
                glitch = sample
            }
            2 -> {
                // An adjust back at its default, e.g. progress 50 with default 50, is removed
                // rather than kept. Any functionType other than 0, 1 or 2 changes nothing.
                if (sample.progress == sample.defaultProgress) {
                    adjusts.remove(sample.filterType)
                } else {
                    adjusts[sample.filterType] = sample
                }
            }
        }
    }

    fun hasSamples(): Boolean {
        return filter != null || glitch != null || adjusts.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterGroup) return false

        if (filter != other.filter) return false
        if (glitch != other.glitch) return false
        if (adjusts != other.adjusts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filter?.hashCode() ?: 0
        result = 31 * result + (glitch?.hashCode() ?: 0)
        result = 31 * result + adjusts.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterGroup(filter=$filter, glitch=$glitch, adjusts=$adjusts)"
    }
}
