/*
 * Describes one editing choice: name, optional path, type, progress and default, function kind and
 * list index. Fields marked @Transient are left out of Moshi's generated adapter. Private setters
 * mean state changes go through the update and reset methods.
 */
package com.dorvetor.nortarex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilterSample(
    val name: String = "",
    val path: String? = null,
    @Transient
    val filterType: FilterType = FilterType.NONE,
    progress: Int = 100,
    defaultProgress: Int = 100,
    functionType: Int = 0,
    indexInList: Int = -1,
) {

    /**
     * Uses an empty path and 50 for both progress and default.
     */
    constructor(name: String, filterType: FilterType) : this(name, "", filterType, 50, 50)

    constructor(name: String, filterType: FilterType, ignored: Int) : this(name, "", filterType, 50, 50)

    @Transient
    var progress = progress
        private set
    @Transient
    var defaultProgress = defaultProgress
        private set
    @Transient
    var functionType = functionType
        private set
    @Transient
    private var indexInList = indexInList
    @Transient
    private var selectorDrawable: Int? = null

    /**
     * Starts at defaultProgress. copy() does not pass it, so a copy's tempProgress restarts there.
     */
    var tempProgress = defaultProgress
        private set


    fun copy(): FilterSample =
        FilterSample(name, path, filterType, progress, defaultProgress, functionType, indexInList)

    /**
     * After this, FilterGroup drops the sample as an adjust whenever its progress is 50.
     */
    fun resetDefaultProgress() {
        defaultProgress = 50
    }

    fun resetFunctionType() {
        functionType = 2
    }

    fun updateProgress(progress: Int) {
        this.progress = progress
    }

    fun updateTempProgress(tempProgress: Int) {
        this.tempProgress = tempProgress
    }

}
