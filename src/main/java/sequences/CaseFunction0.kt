/*
 * Packs many small zero-argument actions into one ZeroArgFunction type. Each instance holds one
 * captured object and a caseIndex, and invoke casts captured to the type that case expects before
 * running it. Some cases return a value: the object itself, a parent fragment, a config payload or
 * a FragmentInflater. Others act and return Unit. If the caseIndex does not match the captured
 * type, the cast throws ClassCastException. Any index outside 0 to 13 falls to the
 * ImageCropFragment branch.
 */
package sequences

import app.admob.AdmobManager
import app.camera.ScannerFragment
import app.fragment.ImportScannerFragment
import app.merge4.MergeFragment
import app.remoteconfig.AdConfigProvider
import app.scanner.crop.ImageCropFragment
import app.screen.BaseEventViewModel
import app.screen2.BaseSizedDialogFragment
import app.ui2.FragmentInflater
import closeable.CloseableHandle
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featurefirst.intro.IntroPageOneFragment
import com.elnetra.featurefirst.intro.IntroPageThreeFragment
import com.elnetra.featurefirst.intro.IntroPageTwoFragment
import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featurefirst.introv3.IntroV3Page1Fragment
import com.elnetra.featurefirst.introv3.IntroV3Page2Fragment
import com.elnetra.featurefirst.introv3.IntroV3Page3Fragment
import com.elnetra.featuremain.ui.pdfview.PdfViewerActivity
import filters.ShareIntentHelper
import functional.ZeroArgFunction
import home.HomeFragment
import app.analytics.AnalyticsLogger

// Runs one of several captured actions, selected by caseIndex.
class CaseFunction0(val captured: Any?, val caseIndex: Int) : ZeroArgFunction {
    override fun invoke(): Any? {
        when (caseIndex) {
            // sequenceOfNullable uses this case to hand its non-null seed to a GeneratorSequence.
            0 -> return captured
            1 -> {
                val property = HomeFragment.bindingProperties
                val self = captured as HomeFragment
                // Returns the grandparent fragment. requireParentFragment throws
                // IllegalStateException if either level has no parent.
                return self.requireParentFragment().requireParentFragment()
            }
            2 -> {
                val model = captured as BaseEventViewModel
                // The view model's repository must be an AdConfigProvider, or the cast throws.
                return (model.repository as AdConfigProvider).appRawConfig.data
            }
            3 -> {
                val fragment = captured as BaseSizedDialogFragment
                val repository = fragment.remoteConfigRepository
                return (repository as AdConfigProvider).appRawConfig.data
            }
            4 -> {
                val companion = MergeFragment.Companion
                val self = captured as MergeFragment
                return self.requireParentFragment()
            }
            5 -> {
                val defaultMode = PdfViewerActivity.DEFAULT_MODE
                val activity = captured as PdfViewerActivity
                // share_in_view is logged before the share intent is built for the viewer's
                // current file path.
                AnalyticsLogger.logEvent(activity.analytics, "share_in_view")
                val path = value(activity.viewModel.file.path)
                ShareIntentHelper.shareFile(activity, path)
                return Unit
            }
            6 -> {
                val fragment = captured as IntroPageOneFragment
                return FragmentInflater(fragment)
            }
            7 -> {
                val fragment = captured as IntroPageTwoFragment
                return FragmentInflater(fragment)
            }
            8 -> {
                val fragment = captured as IntroPageThreeFragment
                return FragmentInflater(fragment)
            }
            9 -> {
                val companion = ScannerFragment.Companion
                // In this case the captured object is the handle, not the ScannerFragment, and the
                // case only closes it.
                val previewView = captured as CloseableHandle
                previewView.close()
                return Unit
            }
            10 -> {
                val companion = ImportScannerFragment.companion
                val self = captured as ImportScannerFragment
                return self.requireParentFragment()
            }
            11 -> {
                val property = IntroV3Page1Fragment.bindingProperties
                val self = captured as IntroV3Page1Fragment
                val activity = self.requireActivity() as IntroV3Activity
                // Moves the activity's pager forward one page with smooth scrolling; case 12 does
                // the same step from page two.
                activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem + 1, true)
                return Unit
            }
            12 -> {
                val property = IntroV3Page2Fragment.bindingProperties
                val self = captured as IntroV3Page2Fragment
                val activity = self.requireActivity() as IntroV3Activity
                activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem + 1, true)
                return Unit
            }
            13 -> {
                val property = IntroV3Page3Fragment.bindingProperties
                IntroV3Activity.companion
                val flag = IntroV3Activity.wasDestroyed
                val self = captured as IntroV3Page3Fragment
                // Both first-open events are sent at most once per fragment instance, guarded by
                // secondOpenTracked. They are skipped once IntroV3Activity.wasDestroyed is set.
                // The pass_intro ad is requested in every case.
                if (!flag && !self.secondOpenTracked) {
                    self.secondOpenTracked = true
                    AnalyticsLogger.logFirstOpenEvent(self.analytics, "first_open_3_intro_get_start")
                    AnalyticsLogger.logFirstOpenEvent(self.analytics, "first_open_3_intro_get_start_manual")
                }
                val config = self.adManager
                val activity = self.requireActivity()
                (config as AdmobManager).showAd(activity, "pass_intro")
                return Unit
            }
            else -> {
                val companion = ImageCropFragment.companion
                val self = captured as ImageCropFragment
                return self.requireParentFragment().requireParentFragment()
            }
        }
    }
}
