/*
 * Runs a group's samples in a fixed order, each taking the last one's output: the filter, then the
 * glitch, then every adjust in the map's iteration order. Each known type maps to one
 * BitmapFilterMath call, and any other type passes the bitmap through unchanged.
 */
package filters

import android.graphics.Bitmap
import com.dorvetor.nortarex.model.FilterGroup
import com.dorvetor.nortarex.model.FilterSample
import com.dorvetor.nortarex.model.FilterType
import gpuimage.BitmapFilterMath
import javax.inject.Inject

/**
 * Applies a [FilterGroup] to a bitmap: its filter, then its glitch, then each adjust. It stands where
 * the scan editor's callers name FilterPipeline (out of the build, see sources-out) and covers the
 * kinds the editor offers (FilterProvider) and its brightness and contrast; their math is GPUImage's
 * (stubs: gpuimage.BitmapFilterMath).
 */
class FilterHelper @Inject constructor() {

    /** The bitmap itself when the group has nothing to apply, else a new filtered bitmap. */
    fun applyFilterGroup(filterGroup: FilterGroup, bitmap: Bitmap): Bitmap {
        // With no samples, the same bitmap object comes back rather than a copy.
        if (!filterGroup.hasSamples()) return bitmap
        var result = bitmap
        (listOfNotNull(filterGroup.filter, filterGroup.glitch) + filterGroup.adjusts.values).forEach {
            result = applySample(it, result)
        }
        return result
    }

    // Adjusts sit at 50 when untouched: brightness moves by up to half the range either way, and
    // contrast scales from 0 to 2 (1 at 50).
    private fun applySample(sample: FilterSample, bitmap: Bitmap): Bitmap = when (sample.filterType) {
        FilterType.GRAY_SCALE -> BitmapFilterMath.grayscale(bitmap)
        FilterType.INVERT -> BitmapFilterMath.invert(bitmap)
        // The threshold is fixed, so this sample's progress has no effect.
        FilterType.LUMINANCE_THRESH_SOLD -> BitmapFilterMath.luminanceThreshold(bitmap, 0.5f)
        // For example, progress 75 gives +0.25 and progress 20 gives -0.3.
        FilterType.BRIGHTNESS -> BitmapFilterMath.brightness(bitmap, (sample.progress - 50) / 100f)
        // For example, progress 75 gives 1.5 and progress 25 gives 0.5.
        FilterType.CONTRAST -> BitmapFilterMath.contrast(bitmap, sample.progress / 50f)
        else -> bitmap
    }
}
