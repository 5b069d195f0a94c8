/*
 * Turns a target object and an integer id into one computed value when invoked, for use as a lazy
 * initializer. The id picks a branch, and that branch casts the target to the one type it expects.
 * A target that does not match its id throws ClassCastException at the cast. Any id not listed
 * falls through to the PdfLockFragment branch. The results vary by branch: a parent fragment, a
 * feature event read from an intent, a rate config snapshot, a pixel size, an array iterator, or
 * an ad view binding. Branches that only act, such as dismissing or clicking, return Unit.
 */
package solverex

import android.os.Build
import com.elnetra.base.customviews.LoadingView
import com.elnetra.base.customviews.ads.NativeFullCtaRightTopView
import com.elnetra.base.customviews.ads.NativeFullCtaRightView
import com.elnetra.base.customviews.ads.NativeFullCtaTopView
import com.elnetra.base.customviews.ads.NativeFullView
import com.elnetra.base.customviews.ads.NativeMediumCtaMiddleView
import com.elnetra.base.customviews.ads.NativeMediumCtaRightTopView
import com.elnetra.base.customviews.ads.NativeMediumCtaRightView
import com.elnetra.base.customviews.ads.NativeMediumCtaTopView
import com.elnetra.base.customviews.ads.NativeMediumMediaBottomView
import com.elnetra.base.customviews.ads.NativeMediumMediaLeftView
import com.elnetra.base.customviews.ads.NativeMediumMediaRightView
import com.elnetra.base.customviews.ads.NativeMediumMediaTopView
import com.elnetra.base.customviews.ads.NativeMediumView
import com.elnetra.base.customviews.ads.NativeSmallCtaRightView
import com.elnetra.base.customviews.ads.NativeSmallCtaTopView
import com.elnetra.base.customviews.ads.NativeSmallIconLeftView
import com.elnetra.base.customviews.ads.NativeSmallIconRightView
import com.elnetra.base.customviews.ads.NativeSmallView
import com.elnetra.featuremain.customviews.ItemToolView
import com.elnetra.featuremain.customviews.RunningScanView
import com.elnetra.featuremain.ui.tools.ToolsActivity
import com.elnetra.featuremain.ui.tools.ToolsFeatureEvent
import compat.IntentExtras
import app.filemanager.dialog.OptionsDialog
import lanrevik.ui.ExportBottomSheet
import app.hilt.fragments.PdfLockFragment
import app.pdf2.PdfSelectFragment
import app.scanpreview.ScanPreviewAdapter
import rating.RatingDialogFragment
import res.R

/**
 * Holds the target and the id that selects what invoke() derives from it. The same instance yields
 * a fresh result on every call because nothing is cached here.
 */
class BindingInitializer(
    private val target: Any,
    private val id: Int,
) : () -> Any? {
    /**
     * Each call runs its branch again, so side-effecting branches such as dismiss or onClick
     * repeat on every call.
     */
    override fun invoke(): Any? {
        // Copies the property into a local, which each branch then shadows with a cast to its own
        // type.
        val target = target
        return when (id) {
            9 -> {
                val target = target as ToolsActivity
                // API 33 added the typed getParcelableExtra overload, which the IntentExtras
                // helper is used for. Older releases only have the untyped form called below.
                val event = if (Build.VERSION.SDK_INT >= 33) {
                    target.intent?.let { IntentExtras.getToolsFeatureEvent(it) }
                } else {
                    target.intent
                        ?.getParcelableExtra<ToolsFeatureEvent>("KEY_TOOLS_FEATURE_EVENT")
                }
                // Defaults to OpenMergeFlow(null) when there is no intent or it carries no
                // KEY_TOOLS_FEATURE_EVENT extra. The result is therefore never null.
                event ?: ToolsFeatureEvent.OpenMergeFlow(null)
            }

            2 -> {
                val target = target as ExportBottomSheet
                // requireParentFragment throws IllegalStateException when the sheet is not hosted
                // inside a parent fragment. The same holds for the other requireParentFragment
                // branches.
                target.requireParentFragment()
            }

            0 -> {
                val target = target as ScanImageFragment
                target.requireParentFragment()
            }

            28 -> {
                val target = target as RatingDialogFragment
                // Reads the config flow's current value once, so later updates to the config are
                // not seen through this result.
                target.remoteConfigRepository.getRateConfig().value
            }

            3 -> {
                val target = target as ItemToolView
                ItemToolView.inputType(target)
            }

            6 -> {
                val target = target as OptionsDialog
                target.dismiss()
                // Returns Unit so the lambda still yields a value after the dismiss side effect.
                Unit
            }

            1 -> {
                val target = target as ScanPreviewAdapter
                // When no click listener is set, the safe call skips it and the branch just
                // returns Unit.
                target.onClick?.invoke()
                Unit
            }

            8 -> {
                val target = target as LoadingView
                LoadingView.inputLoadingState(target)
            }

            4 -> {
                val target = target as RunningScanView
                // Resolves the dimension resource to whole pixels for the view's current display
                // density.
                target.resources.getDimensionPixelSize(R.dimen._200dp)
            }

            5 -> {
                val target = target as Array<Any?>
                // Each call returns a new iterator starting at the array's first element.
                target.iterator()
            }

            7 -> {
                val target = target as PdfSelectFragment
                target.requireParentFragment()
            }

            22 -> {
                val target = target as NativeMediumView
                NativeMediumView.inputNativeDescription(target)
            }

            // Each of the Native* branches below passes the view to its own class's createBinding
            // and returns that binding.
            13 -> {
                val target = target as NativeFullView
                NativeFullView.createBinding(target)
            }

            12 -> {
                val target = target as NativeFullCtaTopView
                NativeFullCtaTopView.createBinding(target)
            }

            11 -> {
                val target = target as NativeFullCtaRightView
                NativeFullCtaRightView.createBinding(target)
            }

            10 -> {
                val target = target as NativeFullCtaRightTopView
                NativeFullCtaRightTopView.createBinding(target)
            }

            27 -> {
                val target = target as NativeSmallView
                NativeSmallView.createBinding(target)
            }

            24 -> {
                val target = target as NativeSmallCtaTopView
                NativeSmallCtaTopView.createBinding(target)
            }

            23 -> {
                val target = target as NativeSmallCtaRightView
                NativeSmallCtaRightView.createBinding(target)
            }

            26 -> {
                val target = target as NativeSmallIconRightView
                NativeSmallIconRightView.createBinding(target)
            }

            25 -> {
                val target = target as NativeSmallIconLeftView
                NativeSmallIconLeftView.createBinding(target)
            }

            20 -> {
                val target = target as NativeMediumMediaRightView
                NativeMediumMediaRightView.createBinding(target)
            }

            21 -> {
                val target = target as NativeMediumMediaTopView
                NativeMediumMediaTopView.createBinding(target)
            }

            18 -> {
                val target = target as NativeMediumMediaBottomView
                NativeMediumMediaBottomView.createBinding(target)
            }

            19 -> {
                val target = target as NativeMediumMediaLeftView
                NativeMediumMediaLeftView.createBinding(target)
            }

            14 -> {
                val target = target as NativeMediumCtaMiddleView
                NativeMediumCtaMiddleView.createBinding(target)
            }

            17 -> {
                val target = target as NativeMediumCtaTopView
                NativeMediumCtaTopView.createBinding(target)
            }

            16 -> {
                val target = target as NativeMediumCtaRightView
                NativeMediumCtaRightView.createBinding(target)
            }

            15 -> {
                val target = target as NativeMediumCtaRightTopView
                NativeMediumCtaRightTopView.createBinding(target)
            }

            else -> {
                // This default branch is what any id outside 0–28 reaches, so an unknown id with a
                // non-PdfLockFragment target fails at this cast.
                val target = target as PdfLockFragment
                target.requireParentFragment()
            }
        }
    }

}
