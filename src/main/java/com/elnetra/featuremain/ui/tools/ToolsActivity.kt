/*
 * Hosts the tools feature screen. On initialization it logs a "tools" analytics entry and
 * dispatches a start event built from the launch intent. handleEvent either finishes the activity
 * or adds the matching flow fragment as a detail screen into the container. While started, the
 * activity also keeps the view model's preferences flow collected. It sets light-background
 * appearance for the status and navigation bars and consumes all window insets itself.
 */
package com.elnetra.featuremain.ui.tools

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ActivityToolsBinding
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.ImageToPdfHostFragment
import kotlinx.coroutines.launch
import lock.LockFlowFragment
import app.merge2.MergeHostFragment
import app.coroutines.ScreenType
import scan.ScanFlowFragment
import app.split.SplitHostFragment
import unlock.UnlockFlowFragment
import utils.binding
import views.findRootView
import utils.log

@AndroidEntryPoint
class ToolsActivity : BaseFeatureActivity<ToolsFeatureEvent, ToolsViewModel, ActivityToolsBinding>(
    R.layout.activity_tools,
) {
    override val binding: ActivityToolsBinding by binding(BindingFactory())

    override val containerId = R.id.tools_feature_container

    override val viewModel: ToolsViewModel by viewModels()

    /**
     * The start event is computed lazily, on first use, from this activity and its intent. If the
     * helper returns no event, the fallback is ActionBack, which makes onInitialize finish the
     * activity straight away.
     */
    private val initialEvent by lazy {
        FileManagerNavHelper.getInitialEvent(this)
            ?.withEntryFromIntent(intent)
            ?: ToolsFeatureEvent.ActionBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags ask for dark system-bar icons so they stay readable on a light background.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = true
    }

    override fun observeState() {
        super.observeState()
        // The empty collector only keeps the preferences flow subscribed. repeatOnLifecycle
        // cancels the collection when the activity drops below STARTED and restarts it each time
        // STARTED is reached again.
        val preferences = viewModel.preferences
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                preferences.collect { }
            }
        }
    }

    /**
     * Returns CONSUMED for any view and insets, so this handler applies no padding and marks the
     * insets as used.
     */
    override fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat = WindowInsetsCompat.CONSUMED

    override fun onInitialize() {
        analytics.log("tools")
        handleEvent(initialEvent)
    }

    override fun handleEvent(event: ToolsFeatureEvent) {
        // The base handling runs before the switch below, for every event including ActionBack.
        super.handleEvent(event)
        when (event) {
            ToolsFeatureEvent.ActionBack -> {
                finish()
            }

            is ToolsFeatureEvent.OpenMergeFlow -> {
                // The PDF file carried by the event is passed on to the new host fragment; the
                // split branch does the same.
                val fragment =
                    MergeHostFragment.newInstance(pdfFile = event.pdfFile)
                addFragment(fragment, ScreenType.DETAIL)
            }

            is ToolsFeatureEvent.OpenSplitFlow -> {
                val fragment =
                    SplitHostFragment.newInstance(pdfFile = event.pdfFile)
                addFragment(fragment, ScreenType.DETAIL)
            }

            ToolsFeatureEvent.OpenLockFlow -> {
                val fragment = LockFlowFragment.newInstance()
                addFragment(fragment, ScreenType.DETAIL)
            }

            ToolsFeatureEvent.OpenUnlockFlow -> {
                val fragment = UnlockFlowFragment.newInstance()
                addFragment(fragment, ScreenType.DETAIL)
            }

            ToolsFeatureEvent.OpenImageToPdfFlow -> {
                val fragment = ImageToPdfHostFragment.newInstance()
                addFragment(fragment, ScreenType.DETAIL)
            }

            ToolsFeatureEvent.OpenPdfToImageFlow -> {
                val fragment = ImageToPdfHostFragment.newInstance()
                addFragment(fragment, ScreenType.DETAIL)
            }

            ToolsFeatureEvent.OpenDocxToPdfFlow -> {
                val fragment = ImageToPdfHostFragment.newInstance()
                addFragment(fragment, ScreenType.DETAIL)
            }

            ToolsFeatureEvent.OpenValdeTra -> {
                val fragment = ScanFlowFragment.newInstance()
                addFragment(fragment, ScreenType.DETAIL)
            }
        }
    }

    /**
     * Builds the binding from the view that findRootView returns for the activity, rather than
     * inflating the layout again.
     */
    private class BindingFactory : (Activity) -> ActivityToolsBinding {
        override fun invoke(activity: Activity): ActivityToolsBinding =
            ActivityToolsBinding.bind(findRootView(activity))
    }

    companion object
}
