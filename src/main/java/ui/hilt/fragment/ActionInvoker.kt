/*
 * Wraps a receiver object and an opId into a ZeroArgFunction whose invoke performs the action
 * chosen by opId. Each action returns a parent fragment, a shimmer binding, an opened database,
 * Unit, the result of dismiss, or a new OkLayoutInflater. The receiver's type is checked only when
 * invoke runs.
 */
package ui.hilt.fragment

import functional.ZeroArgFunction

import com.elnetra.base.customviews.shimmer.ShimmerBannerAnchored
import com.elnetra.base.customviews.shimmer.ShimmerFull
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMedium
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaMiddle
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaBottom
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaLeft
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmall
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconLeft
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconRight
import app.filemanager.ui.ConfirmExitFeedbackBottomSheet
import app.ui2.FragmentInflater
import app.ui2.OkLayoutInflater

import callback.CallbackHolder
import ui.child.first.FirstChildFragment
import ui.child.fourth.FourthChildFragment
import ui.child.second.SecondChildFragment
import ui.child.third.ThirdChildFragment

import java.io.File

// Runs one of several small actions on the receiver, selected by opId
class ActionInvoker(
    val receiver: Any,
    val opId: Int,
) : ZeroArgFunction<Any?> {
    /**
     * Each branch casts receiver to the type its opId expects, so a mismatched pair throws
     * ClassCastException only when invoke runs. Any opId without its own branch falls to the else
     * branch.
     */
    override fun invoke(): Any? = when (opId) {
        // Ids 0, 22, 23, 24 and 26 return the parent fragment. requireParentFragment throws
        // IllegalStateException when the fragment has no parent fragment.
        0 -> (receiver as PdfViewerFragment).requireParentFragment()
        // Ids 1 to 19 each pass the shimmer view to its own class's inflateBinding and return that
        // result.
        1 -> ShimmerBannerAnchored.inflateBinding(receiver as ShimmerBannerAnchored)
        2 -> ShimmerFull.inflateBinding(receiver as ShimmerFull)
        3 -> ShimmerFullCtaRight.inflateBinding(receiver as ShimmerFullCtaRight)
        4 -> ShimmerFullCtaRightTop.inflateBinding(receiver as ShimmerFullCtaRightTop)
        5 -> ShimmerFullCtaTop.inflateBinding(receiver as ShimmerFullCtaTop)
        6 -> ShimmerMedium.inflateBinding(receiver as ShimmerMedium)
        7 -> ShimmerMediumCtaMiddle.inflateBinding(receiver as ShimmerMediumCtaMiddle)
        8 -> ShimmerMediumCtaRight.inflateBinding(receiver as ShimmerMediumCtaRight)
        9 -> ShimmerMediumCtaRightTop.inflateBinding(receiver as ShimmerMediumCtaRightTop)
        10 -> ShimmerMediumCtaTop.inflateBinding(receiver as ShimmerMediumCtaTop)
        11 -> ShimmerMediumMediaBottom.inflateBinding(receiver as ShimmerMediumMediaBottom)
        12 -> ShimmerMediumMediaLeft.inflateBinding(receiver as ShimmerMediumMediaLeft)
        13 -> ShimmerMediumMediaRight.inflateBinding(receiver as ShimmerMediumMediaRight)
        14 -> ShimmerMediumMediaTop.inflateBinding(receiver as ShimmerMediumMediaTop)
        15 -> ShimmerSmall.inflateBinding(receiver as ShimmerSmall)
        16 -> ShimmerSmallCtaRight.inflateBinding(receiver as ShimmerSmallCtaRight)
        17 -> ShimmerSmallCtaTop.inflateBinding(receiver as ShimmerSmallCtaTop)
        18 -> ShimmerSmallIconLeft.inflateBinding(receiver as ShimmerSmallIconLeft)
        19 -> ShimmerSmallIconRight.inflateBinding(receiver as ShimmerSmallIconRight)
        20 -> { 
            // The value returned by f.a.open(f.b) must be an h2.a_2, or the cast throws. It is
            // then passed to Y1.d_2, whose result is returned.
            val f = receiver as Y1.a_2
            val db = f.a.open(f.b) as h2.a_2
            Y1.d_2(db)
        }
        21 -> (receiver as Se.d_2).open(":memory:")
        22 -> (receiver as FirstChildFragment).requireParentFragment()
        23 -> (receiver as SecondChildFragment).requireParentFragment()
        24 -> (receiver as ThirdChildFragment).requireParentFragment()
        25 -> { 
            val f = receiver as CallbackHolder
            // When onAction is null, nothing runs; the branch returns Unit either way and drops
            // any callback result.
            f.onAction?.invoke()
            Unit
        }
        26 -> (receiver as FourthChildFragment).requireParentFragment()
        27 -> { 
            val file = receiver as File
            // The boolean from delete is dropped, so the caller is never told whether the file was
            // removed.
            file.delete()
            Unit
        }
        28 -> { 
            val f = receiver as ConfirmExitFeedbackBottomSheet
            // The handler runs before dismiss, and dismiss still runs when feedbackHandler is
            // null. The branch returns whatever dismiss returns.
            f.feedbackHandler?.invoke()
            f.dismiss()
        }
        else -> OkLayoutInflater((receiver as FragmentInflater).context)
    }
}
