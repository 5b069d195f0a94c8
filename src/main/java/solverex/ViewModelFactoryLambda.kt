/*
 * A single no-argument function whose invoke picks its work from kind. For most kinds it resolves
 * a ViewModel factory: it forces a lazily supplied ViewModelStoreOwner and returns that owner's
 * default factory, falling back to the target fragment's own default factory. Kind 22 instead
 * styles a Window's decor view, and any kind outside 0 to 28 passes a TaskState to an
 * AdRequestHandler reached through target. Because target and owner are untyped, the caller must
 * pass objects matching the kind, or a cast throws ClassCastException.
 */
package solverex

import android.view.Window
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import adrequest.AdRequestHandler
import app.action.MainHostFragment
import compress.CompressFragment
import crop.CropFragment
import decor.DecorViewStyler
import app.hilt.fragments.PdfLockFragment
import app.home.MainPagerFragment
import lock.LockFlowFragment
import app.merge2.MergeHostFragment
import app.merge3.MergeFragment
import merge.MergePreviewFragment
import ocr.OcrFragment
import app.solrimex.ui.SplitSuccessFragment
import result.ResultFragment
import rotate.RotateFragment
import valdetra.ValdeTraFragment
import app.prilano.PrilaNoBottomSheet
import app.settings2.SettingFragment
import app.split.SplitHostFragment
import tasks.TaskState
import unlock.UnlockFlowFragment
import com.google.android.gms.internal.ads.L6_2
import home.HomeFragment
import imagetopdf.ImageToPdfHostFragment
import imagetopdf2.ImageToPdfFragment
import imagetopdf.ImageToPdfPreviewFragment
import kotlin.jvm.internal.Lambda
import lanrevik.ui.ConvertingProgressFragment
import split.page.SplitPageFragment
import evtenor.SplitFragment
import evtenor.SplitProgressFragment
import ui.hilt.fragment.PdfViewerFragment

// Several merged lambda bodies; kind selects which one runs.
class ViewModelFactoryLambda(
    val kind: Int,
    val target: Any,
    val owner: Any
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Nothing is cached in this object, so each call re-runs its branch and a factory kind returns
     * whatever factory the owner or target reports at that moment. The when covers every Int: 0 to
     * 28 by number, everything else by else.
     */
    override fun invoke(): Any = when (kind) {
        // Kind 0 serves ScanImageFragment; owner arrives as a Lazy so the store owner is only
        // resolved when invoke runs, not when this object is built.
        0 -> {
            // Reading value forces the Lazy on the first call and reuses the same owner
            // afterwards; an exception thrown while initializing it propagates out of invoke.
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            // The owner's factory wins whenever it implements HasDefaultViewModelProviderFactory;
            // only a bare ViewModelStoreOwner yields null and switches to the target. Example: a
            // ComponentActivity owner implements the interface, so its factory is returned and
            // target is never cast; an owner implementing only ViewModelStoreOwner gives the
            // ScanImageFragment factory.
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as ScanImageFragment).defaultViewModelProviderFactory
        }

        1 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            // The elvis operator evaluates its right side only on null, so a target of the wrong
            // class goes unnoticed here until an owner without a default factory is supplied.
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as ConvertingProgressFragment).defaultViewModelProviderFactory
        }

        2 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as PrilaNoBottomSheet).defaultViewModelProviderFactory
        }

        3 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as SplitHostFragment).defaultViewModelProviderFactory
        }

        4 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as SplitFragment).defaultViewModelProviderFactory
        }

        5 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as SplitProgressFragment).defaultViewModelProviderFactory
        }

        6 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as SplitPageFragment).defaultViewModelProviderFactory
        }

        7 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as ResultFragment).defaultViewModelProviderFactory
        }

        8 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as SplitSuccessFragment).defaultViewModelProviderFactory
        }

        // Each factory kind casts target to exactly one fragment class, so reusing a kind number
        // for a different fragment fails with ClassCastException once the fallback path runs.
        9 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as LockFlowFragment).defaultViewModelProviderFactory
        }

        10 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as PdfLockFragment).defaultViewModelProviderFactory
        }

        11 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as PdfViewerFragment).defaultViewModelProviderFactory
        }

        // Same rule with ValdeTraFragment; any kind from 0 to 28 other than 22 follows this shape,
        // so a new fragment only needs a new kind and cast.
        12 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as ValdeTraFragment).defaultViewModelProviderFactory
        }

        13 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as UnlockFlowFragment).defaultViewModelProviderFactory
        }

        14 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as CompressFragment).defaultViewModelProviderFactory
        }

        15 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as RotateFragment).defaultViewModelProviderFactory
        }

        16 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as ImageToPdfHostFragment).defaultViewModelProviderFactory
        }

        17 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as ImageToPdfPreviewFragment).defaultViewModelProviderFactory
        }

        18 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as ImageToPdfFragment).defaultViewModelProviderFactory
        }

        19 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as OcrFragment).defaultViewModelProviderFactory
        }

        20 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as MainHostFragment).defaultViewModelProviderFactory
        }

        21 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as HomeFragment).defaultViewModelProviderFactory
        }

        // Kind 22 is the only numbered kind that returns no factory, and here owner is a Window
        // rather than a Lazy.
        22 -> {
            // Reading decorView on a Window creates the decor view if it has not been installed
            // yet, so styling can run before content is set.
            val decorView = (owner as Window).decorView
            (target as DecorViewStyler).applyTo(decorView)
            // Returns Unit so the when still yields Any; a caller using kind 22 receives Unit, not
            // a factory.
            Unit
        }

        // Numbering resumes after 22; kinds 23 to 28 keep the same owner-then-target factory rule.
        23 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as MainPagerFragment).defaultViewModelProviderFactory
        }

        24 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as SettingFragment).defaultViewModelProviderFactory
        }

        25 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as MergeHostFragment).defaultViewModelProviderFactory
        }

        26 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as MergeFragment).defaultViewModelProviderFactory
        }

        27 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as MergePreviewFragment).defaultViewModelProviderFactory
        }

        // 28 is the highest numbered kind; 29 and above, and every negative kind, fall through to
        // else.
        28 -> {
            val storeOwner = (owner as Lazy<ViewModelStoreOwner>).value
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null } ?: (target as CropFragment).defaultViewModelProviderFactory
        }

        else -> {
            ((target as L6_2).a as AdRequestHandler).handle(owner as TaskState)
            // In the else branch target must be an L6_2 whose a casts to AdRequestHandler and
            // owner must be a TaskState; whatever handle returns is dropped and Unit is returned
            // instead.
            Unit
        }
    }
}
