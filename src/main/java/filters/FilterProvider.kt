/*
 * A fixed list of four samples, built anew on each call and shown in this order. The labels are
 * literal English strings, not resources.
 */
package filters

import android.content.Context
import com.dorvetor.nortarex.model.FilterSample
import com.dorvetor.nortarex.model.FilterType

/** The filters the scan editor lists, in order; the second is the one new pages get. */
object FilterProvider {
    @Suppress("UNUSED_PARAMETER")
    fun getScanFilters(context: Context): List<FilterSample> = listOf(
        FilterSample("Original", FilterType.NONE),
        FilterSample("Gray", FilterType.GRAY_SCALE),
        FilterSample("B&W", FilterType.LUMINANCE_THRESH_SOLD),
        FilterSample("Invert", FilterType.INVERT),
    )
}
