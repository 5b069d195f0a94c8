/*
 * isPro accepts only BRIGHTNESS and CONTRAST; every other filter type gives false.
 */
package app.nortarex.map

import com.dorvetor.nortarex.model.FilterType

/**
 * The filter kinds whose strength the user sets: the filter list marks the selected one as
 * adjustable, and a second tap on it opens its strength.
 */
object ProFilterTypes {
    fun isPro(type: FilterType): Boolean = type == FilterType.BRIGHTNESS || type == FilterType.CONTRAST
}
