/*
 * Turns a FilterGroup and an input bitmap into an output bitmap by building an ordered chain of
 * filter objects, passing the bitmap and the chain to the renderer, and returning what renderer.D0
 * gives back. The primary and secondary filters are kept in fields, together with the samples that
 * produced them. Consecutive calls on one instance therefore reuse a cached filter and only run a
 * new strength adjuster over it when the cache key matches. A primary sample of type DOCS instead
 * goes through an OpenCV matrix path that makes a new bitmap and leaves the primary out of the
 * chain. Adjust samples are rebuilt on every call and appended after the secondary.
 */
package filters

import Bb.m_2

import Ea.A0_2
import Ea.A_2
import Ea.B0_2
import Ea.F0_2
import Ea.F_2
import Ea.H_2
import Ea.I0_2
import Ea.I_2
import Ea.J0_2
import Ea.J_2
import Ea.L0_2
import Ea.N_2
import Ea.O_2
import Ea.Q_2
import Ea.U_2
import Ea.Z_2
import Ea.c0_2
import Ea.g0_2
import Ea.g_2
import Ea.h_2
import Ea.i0_2
import Ea.j0_2
import Ea.l0_2
import Ea.n0_2
import Ea.p0_2
import Ea.q0_2
import Ea.q_2
import Ea.r
import Ea.t0_2
import Ea.w0_2
import Ea.w_2
import Ea.y0_2
import Ea.y_2

import adjust.Adjuster

import app.nortarex.map.BasicAdjuster
import app.nortarex.map.DefaultStrengthFilter
import app.nortarex.map.ExtendedAdjuster
import app.nortarex.map.ProFilterTypes

import filtertools.FilterAdjuster

import X6.B_2
import X6.G_2
import X6.l_2
import X6.p_2

import android.content.Context
import android.graphics.Bitmap

import com.google.android.gms.internal.play_billing.S_2
import com.dorvetor.nortarex.model.FilterGroup
import com.dorvetor.nortarex.model.FilterSample
import com.dorvetor.nortarex.model.FilterType

import java.util.ArrayList
import java.util.EnumMap

import javax.inject.Inject

import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Applies a [FilterGroup] to a bitmap. The primary and secondary filters are cached between calls
 * and only get their strength updated while the same filter stays selected.
 */
class FilterPipeline @Inject constructor(
    val context: Context
) {
    init {
        // The map is created but not kept.
        EnumMap<FilterType, FilterSample>(FilterType::class.java)
    }

    /**
     * Built once from the injected context and shared by every applyFilterGroup call. Each call
     * overwrites its b and e fields before asking it for the result.
     */
    val renderer = m_2(context)

    /**
     * Cache key for primaryFilter, compared by type and path. It is overwritten on every call that
     * has samples, DOCS calls included, so a non-DOCS call that follows a DOCS call always
     * rebuilds the primary.
     */
    var lastSample:          FilterSample?  = null
    /**
     * Cache key for secondaryFilter; only its filterType is compared, never its path.
     */
    var lastSecondarySample: FilterSample?  = null
    /**
     * Stays untouched during DOCS calls and is not added to the chain in them.
     */
    var primaryFilter:        F_2?  = null
    var secondaryFilter:      F_2?  = null

    /** Returns the strength adjuster that matches the filter's class, or null if there is none. */
    private fun adjusterFor(filter: F_2?): Adjuster? = when (filter) {
        is p_2 -> BasicAdjuster(filter, 22)
        is DefaultStrengthFilter -> BasicAdjuster(filter, 23)
        is q0_2 -> ExtendedAdjuster(filter, 5)
        is p0_2 -> ExtendedAdjuster(filter, 3)
        is q_2 -> BasicAdjuster(filter, 6)
        is H_2 -> BasicAdjuster(filter, 15)
        is g_2 -> BasicAdjuster(filter, 2)
        is t0_2 -> ExtendedAdjuster(filter, 7)
        is B0_2 -> ExtendedAdjuster(filter, 13)
        is Ea.a_2 -> ExtendedAdjuster(filter, 12)
        is y_2 -> BasicAdjuster(filter, 11)
        is Ea.b_2 -> BasicAdjuster(filter, 14)
        is Q_2 -> BasicAdjuster(filter, 20)
        is j0_2 -> BasicAdjuster(filter, 28)
        is i0_2 -> BasicAdjuster(filter, 27)
        is n0_2 -> ExtendedAdjuster(filter, 2)
        is A_2 -> BasicAdjuster(filter, 12)
        is O_2 -> BasicAdjuster(filter, 19)
        is c0_2 -> BasicAdjuster(filter, 25)
        is g0_2 -> BasicAdjuster(filter, 26)
        is l0_2 -> BasicAdjuster(filter, 29)
        is L0_2 -> ExtendedAdjuster(filter, 17)
        is J0_2 -> ExtendedAdjuster(filter, 15)
        is Z_2 -> BasicAdjuster(filter, 24)
        is w_2 -> BasicAdjuster(filter, 9)
        is I_2 -> BasicAdjuster(filter, 16)
        is r -> BasicAdjuster(filter, 7)
        is h_2 -> BasicAdjuster(filter, 3)
        is J_2 -> BasicAdjuster(filter, 17)
        is N_2 -> BasicAdjuster(filter, 18)
        is y0_2 -> ExtendedAdjuster(filter, 9)
        is A0_2 -> ExtendedAdjuster(filter, 11)
        is Ea.k_2 -> BasicAdjuster(filter, 5)
        is U_2 -> BasicAdjuster(filter, 21)
        is Ea.e_2 -> BasicAdjuster(filter, 0)
        is F0_2 -> ExtendedAdjuster(filter, 1)
        is w0_2 -> ExtendedAdjuster(filter, 8)
        is I0_2 -> ExtendedAdjuster(filter, 14)
        is G_2 -> ExtendedAdjuster(filter, 18)
        is X6.F_2 -> ExtendedAdjuster(filter, 16)
        is X6.y_2 -> ExtendedAdjuster(filter, 0)
        is X6.A_2 -> ExtendedAdjuster(filter, 6)
        is X6.e_2 -> BasicAdjuster(filter, 1)
        is X6.h_2 -> BasicAdjuster(filter, 4)
        is X6.k_2 -> BasicAdjuster(filter, 8)
        is l_2 -> BasicAdjuster(filter, 10)
        is X6.m_2 -> BasicAdjuster(filter, 13)
        is B_2 -> ExtendedAdjuster(filter, 10)
        else -> null
    }

    /**
     * Builds a fresh filter and applies the sample's progress once through adjusterFor;
     * applyFilterGroup stores the result in the cache fields.
     */
    fun createFilter(sample: FilterSample?): F_2 {
        // A null sample yields a default F_2 rather than null, so a rebuild never leaves the
        // cached field null.
        if (sample == null) return F_2()
        
        val type = sample.filterType
        val path = sample.path
        
        // When ProFilterTypes builds nothing, the default F_2 is returned without any strength
        // applied.
        val filter = ProFilterTypes.buildFilter(context, type, path) ?: return F_2()
        // A filter whose class has no branch in adjusterFor gets no adjuster, so its sample's
        // progress is dropped.
        val dest = adjusterFor(filter)
        
        // Apply filter strength
        dest?.adjust(sample.progress)
        return filter
    }

    /**
     * Apply the FilterGroup to the given Bitmap and return the filtered result, or the bitmap itself
     * when the group has nothing to apply.
     */
    fun applyFilterGroup(filterInputSource: FilterGroup, bitmap: Bitmap): Bitmap {
        // Returning here also skips the cache update at the end, so lastSample and
        // lastSecondarySample keep the previous group's values.
        if (!filterInputSource.hasSamples()) return bitmap

        val incomingPrimary = filterInputSource.filter
        val incomingSecondary = filterInputSource.glitch
        val adjusts = filterInputSource.adjusts
        // Filters are appended in this order: the primary (outside DOCS), then the secondary, then
        // each adjust entry in the map's iteration order.
        val filterChain = Ea.G_2()
        // Stays null unless the DOCS branch runs; otherwise the renderer gets the input bitmap.
        var resultBitmap: Bitmap? = null

        // A null primary never matches here, so it takes the cached-filter branch.
        if (incomingPrimary?.filterType == FilterType.DOCS) {
            // Document filter, processed on the CPU with OpenCV
            var mat = Mat()
            Utils.a(bitmap, mat)
            
            // Step 1: rework the lightness channel in Lab space (44: BGR -> Lab, 56: Lab -> BGR)
            val sourceMat: Mat
            // Each step is guarded by j() on its input; when j() is true, that input is passed to
            // the next step unchanged.
            if (mat.j()) { sourceMat = mat } else {
                val outMat2 = Mat()
                Imgproc.j(mat, outMat2, 44)
                val channels = ArrayList<Mat>()
                Core.j(channels, outMat2)
                val outChannel = channels[0]
                sourceMat = mat
                val elementMat = Imgproc.p(Ee.h_2(7.0, 7.0))
                val morphologyXMat = Mat()
                Imgproc.l(outChannel, morphologyXMat, elementMat)
                val morphologyXMat2 = Mat()
                Imgproc.q(morphologyXMat, morphologyXMat2)
                val mergeMat = Mat()
                Core.b(outChannel, morphologyXMat2, mergeMat)
                
                // matrix filled with 255
                val scalar255 = Ee.g_2(255.0)
                val newMat255 = Mat(mergeMat.s(), mergeMat.u(), scalar255)
                val aMat = Mat()
                Core.k(newMat255, mergeMat, aMat)
                
                val mergeMat2 = Mat()
                Core.h(aMat, mergeMat2)
                
                mergeMat2.e(mergeMat2, Ee.a_2.a)
                
                // Only channel 0 is replaced; the other channels from the split go back into the
                // merge unchanged.
                channels[0] = mergeMat2
                val mergeMat3 = Mat()
                Core.e(channels, mergeMat3)
                
                mat = Mat()
                Imgproc.j(mergeMat3, mat, 56)
            }
            val matTmp: Mat
            if (mat.j()) { matTmp = mat } else {
                matTmp = Mat()
                mat.d(matTmp)
            }
            
            // Step 2: double the saturation in HSV space (40: BGR -> HSV, 54: HSV -> BGR)
            val matTmp2: Mat
            if (matTmp.j()) { matTmp2 = matTmp } else {
                val temp2 = Mat()
                Imgproc.j(matTmp, temp2, 40)
                val channels2 = ArrayList<Mat>()
                Core.j(channels2, temp2)
                val lChannel = Mat()
                // Channel 1 goes into lChannel through e(…, 5) and comes back through e(…, 0), so
                // the scaled values are in channels2[1] before the merge.
                channels2[1].e(lChannel, 5)
                Core.g(lChannel, Ee.g_2(2.0), lChannel)
                Core.f(lChannel, Ee.g_2(255.0), lChannel)
                lChannel.e(channels2[1], 0)
                Core.e(channels2, temp2)
                matTmp2 = Mat()
                Imgproc.j(temp2, matTmp2, 54)
            }
            
            // Step 3: grayscale + Canny edges, then a gamma LUT copied through the edge mask
            val matTmp3: Mat
            if (matTmp2.j()) { matTmp3 = matTmp2 } else {
                val grayMat = Mat()
                // An a() above 1 selects conversion 6; otherwise grayMat is filled from matTmp2
                // through f().
                if (matTmp2.a() > 1) {
                    Imgproc.j(matTmp2, grayMat, 6) // BGR -> GRAY
                } else {
                    matTmp2.f(grayMat)
                }
                
                val edgesMat = Mat()
                Imgproc.b(grayMat, edgesMat, 50.0, 150.0)
                val kernel = Imgproc.p(Ee.h_2(3.0, 3.0))
                Imgproc.l(edgesMat, edgesMat, kernel)
                
                // Entries follow 255·(i/255)^10, truncated: i = 128 gives 0, i = 230 gives 90 and
                // i = 255 gives 255, so all but the brightest inputs map near zero.
                val lutArray = ByteArray(256)
                for (i in 0 until 256) {
                    val y = (255.0 * Math.pow(i.toDouble() / 255.0, 10.0)).toInt()
                    // toByte keeps the low 8 bits, so values above 127 are stored as negative
                    // bytes (200 becomes -56).
                    lutArray[i] = ab.g_2.c(y, 255).toByte()
                }
                val lutMat = Ee.b_2(0)
                // Both checks always hold because lutArray has 256 entries, so lutMat is always
                // sized through h() and filled through m().
                if (lutArray.isNotEmpty()) {
                    if (lutArray.size > 0) {
                        lutMat.h(lutArray.size, Ee.a_2.b(0, 1))
                    }
                    lutMat.m(lutArray)
                }
                val remappedMat = Mat()
                Core.a(matTmp2, lutMat, remappedMat)
                
                val colorEdgeMat = Mat()
                if (matTmp2.a() > 1) {
                    Imgproc.j(edgesMat, colorEdgeMat, 8) // GRAY -> BGR
                } else {
                    edgesMat.f(colorEdgeMat)
                }
                
                // The step's output is fallbackMat, which is first filled from matTmp2 and then
                // passed to remappedMat.g together with colorEdgeMat.
                val fallbackMat = Mat()
                matTmp2.f(fallbackMat)
                remappedMat.g(fallbackMat, colorEdgeMat)
                matTmp3 = fallbackMat
            }
            
            // The renderer receives this new bitmap below in place of the input.
            val docBitmap = Bitmap.createBitmap(matTmp3.c(), matTmp3.r(), Bitmap.Config.ARGB_8888)
            Utils.b(docBitmap, matTmp3)
            resultBitmap = docBitmap
            
            sourceMat.q()
            mat.q()
            matTmp.q()
            matTmp2.q()
            matTmp3.q()
        } else {
            val lastP = lastSample
            val samePrimaryType = lastP != null && incomingPrimary != null && lastP.filterType == incomingPrimary.filterType
            // Two null paths compare equal with ==, so samples without a path count as having the
            // same path.
            val samePrimaryPath = samePrimaryType && lastP?.path == incomingPrimary?.path

            // A change of type or path, or a null on either side, rebuilds the primary with the
            // incoming progress.
            if (!samePrimaryType || !samePrimaryPath) {
                primaryFilter = createFilter(incomingPrimary)
            } else if (primaryFilter != null) {
                adjusterFor(primaryFilter)?.adjust(incomingPrimary?.progress ?: 0)
            }

            filterChain.n(primaryFilter)
        }

        val lastS = lastSecondarySample
        // Paths are not compared, so switching between two samples of one type with different
        // paths keeps the first filter and only updates its strength.
        val sameSecondaryType = lastS != null && incomingSecondary != null && lastS.filterType == incomingSecondary.filterType
        
        if (!sameSecondaryType) {
            secondaryFilter = createFilter(incomingSecondary)
        } else if (secondaryFilter != null) {
            adjusterFor(secondaryFilter)?.adjust(incomingSecondary?.progress ?: 0)
        }
        
        filterChain.n(secondaryFilter)

        if (adjusts.isNotEmpty()) {
            for (entry in adjusts.entries) {
                val type = entry.value
                if (type != null) {
                    // Adjust filters are never cached: each call builds one per non-null entry and
                    // applies its progress. The second FilterAdjuster argument is true only for
                    // SHADOW.
                    val fit = ProFilterTypes.buildFilter(context, type.filterType, type.path)
                    val adapter = FilterAdjuster(fit, type.filterType == FilterType.SHADOW)
                    (adapter.adjuster as Adjuster?)?.adjust(type.progress)
                    filterChain.n(fit)
                }
            }
        }

        // These are stored only after the chain is built, so the comparisons above saw the
        // previous call's samples.
        lastSample          = incomingPrimary
        lastSecondarySample = incomingSecondary

        // The bitmap is handed over before the filter chain, through two separate glRenderer.d
        // calls.
        renderer.b = resultBitmap ?: bitmap
        // This unchecked cast throws ClassCastException if renderer.d is not a V6.a_2.
        val glRenderer = renderer.d as V6.a_2
        glRenderer.d(S_2(glRenderer, false, resultBitmap ?: bitmap, 11))
        renderer.e = filterChain
        glRenderer.d(Q5.c_2(glRenderer, false, filterChain, 13))
        // Returns whatever renderer.D0 produces from the bitmap just stored in renderer.b.
        return renderer.D0(renderer.b as Bitmap)
    }
}
