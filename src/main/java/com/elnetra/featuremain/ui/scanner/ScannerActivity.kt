/*
 * Hosts the document scanner. On initialisation it places a ScannerHostFragment in the feature
 * container, and on creation it loads the OpenCV native library. On a real exit it deletes the
 * image scan cache folder, and window insets are consumed without padding.
 */
package com.elnetra.featuremain.ui.scanner

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import com.elnetra.base.ui.BaseFeatureActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityScannerBinding
import fb.ActivityViews
import extensions.viewBinding
import res.R
import scanner.host.ScannerHostFragment
import java.io.File

@AndroidEntryPoint(BaseFeatureActivity::class)
class ScannerActivity : Hilt_ScannerActivity<ScannerEvent, ScannerViewModel, ActivityScannerBinding>(R.layout.activity_scanner) {
    override val binding by viewBinding { activity: Activity ->
        ActivityScannerBinding.bind(ActivityViews.getContentView(activity))
    }
    override val containerId = R.id.scan_feature_container
    override val viewModel by viewModels<ScannerViewModel>()

    override fun applyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat = WindowInsetsCompat.CONSUMED

    override fun onInitialize() {
        handleEvent(ScannerEvent.StartScanEvent)
    }

    override fun handleEvent(event: ScannerEvent) {
        super.handleEvent(event)
        when (event) {
            is ScannerEvent.StartScanEvent -> {
                replaceFragment(ScannerHostFragment())
            }

            is ScannerEvent.FinishEvent -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy viewModel property creates the view model at this point.
        viewModel
        // Loads the opencv_java4 native library into the process. Repeat loads of the same name
        // are ignored.
        System.loadLibrary("opencv_java4")
    }

    override fun onDestroy() {
        viewModel
        // clear cache before exit
        File(getExternalFilesDir(null), "ImageScanCache").apply {
            // Skipped during configuration changes such as rotation, so the cached scan images
            // survive the recreated activity.
            if (!isChangingConfigurations && exists() && isDirectory) {
                deleteRecursively()
            }
        }
        super.onDestroy()
    }
}
