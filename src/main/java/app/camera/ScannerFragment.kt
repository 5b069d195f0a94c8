/*
 * Runs the camera scanning screen. setupViews adds the mode tabs, attaches ScannerAction and
 * ScanOptionClickListener instances keyed by integer codes, and requests the
 * ProcessCameraProvider, whose result FutureResultHandler handles on the main executor.
 * observeViewModel routes four flows to ScannerStateHandler instances, each with its own code. The
 * public fields cameraProvider, imageCapture, job, soundEnabled and state are shared with those
 * helper classes, which read and change them. releaseCaptureResources undoes camera use and runs
 * both from onDestroyView and before moving to the crop step.
 */
package app.camera

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.admob.AdmobManager
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import callbacks.FutureResultHandler
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import databinding.FragmentScannerBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import lifecycle.FragmentBindingDelegate
import n0.u
import app.lifecycle.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import solverex.BaseBindingFragment
import scanner.host.ScannerHostViewModel
import u0.H_2
import u0.V_2
import views.ViewUtils

@AndroidEntryPoint(BaseBindingFragment::class)
class ScannerFragment : Hilt_ScannerFragment<FragmentScannerBinding>(R.layout.fragment_scanner, 13) {

    var cameraProvider: ProcessCameraProvider? = null
    var imageCapture: V_2? = null
    var imageAnalysis: H_2? = null
    /**
     * Read by takePhoto and by the options popup, and set from the popup's sound switch.
     */
    var soundEnabled = false
    /**
     * Cancelled and cleared by the shutter tap and by releaseCaptureResources.
     */
    var job: Job? = null
    var captureInProgress = false
        
    override val binding: FragmentScannerBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentScannerBinding.bind(fragment.requireView())
    }
    private val screen = AdSource.Scanner
    override val screenType get() = screen
    override val viewModel: BaseEventViewModel get() = cropViewModel
    val analytics get() = analyticsManager

    /**
     * Normal lets back press show the exit ad, while Retake hides the page-mode tabs and the
     * pick-image button in refreshViews.
     */
    var state: CaptureMode = CaptureMode.Normal.INSTANCE

    val captureViewModel: CameraViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this screen and its host share one instance; it also
     * serves as this fragment's viewModel.
     */
    val cropViewModel: ScannerHostViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val scanViewModel: ScannerViewModel by activityViewModels()

    fun showExitAd() {
        adConfig.showAd(requireActivity(), "back_in_scanner")
    }

    // Save the current page value
    var savedPage: Int = 0

    override fun onPause() {
        // Save the current page value
        savedPage = binding.pageMode.selectedPage
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Check if the app has camera permission
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Restore the previous page value
            binding.pageMode.setTabSelected(savedPage)
        } else {
            // Without camera permission, the whole hosting activity is closed instead of restoring
            // the page.
            requireActivity().finish()
        }
    }

    override fun onStop() {
        binding.btnShutter.reset()
        super.onStop()
    }

    fun refreshViews() {
        binding.btnShutter.setAutoCapture(false)
        ViewUtils.setVisible(binding.pageMode, state !is Retake)
        ViewUtils.setVisible(binding.tvPickImage, state !is Retake)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The cast requires adConfig to be an AdmobManager; otherwise it throws
        // ClassCastException.
        val adManager = adConfig as AdmobManager
        // Each flow is collected while the lifecycle is at least CREATED, and the integer picks
        // how ScannerStateHandler reacts to it.
        collectWithLifecycle(adManager.adEventState, Lifecycle.State.CREATED, ScannerStateHandler(this, 4))
        collectWithLifecycle(captureViewModel.uiStateReader, Lifecycle.State.CREATED, ScannerStateHandler(this, 0))
        collectWithLifecycle(captureViewModel.stateReader, Lifecycle.State.CREATED, ScannerStateHandler(this, 1))
        collectWithLifecycle(scanViewModel.images, Lifecycle.State.CREATED, ScannerStateHandler(this, 2))
    }

    override fun onBackPressed() {
        // Outside Normal mode, back returns through the shared crop view model instead of showing
        // the ad.
        if (state is CaptureMode.Normal) {
            (adConfig as AdmobManager).showAd(requireActivity(), "back_in_scanner")
        } else {
            cropViewModel.navigateBack()
        }
    }

    override fun setupViews() {
        binding.tabMode.addTab(binding.tabMode.newTab().setText(getString(R.string.scanner_ocr_label)))
        binding.tabMode.addTab(binding.tabMode.newTab().setText(getString(R.string.scanner_documents_label)))
        binding.tabMode.addTab(binding.tabMode.newTab().setText(getString(R.string.scanner_id_cards_label)))
        // Index 1 selects the documents tab as the starting mode.
        binding.tabMode.getTabAt(1)?.select()

        ViewUtils.setOnClick(binding.tvPickImage, ScannerAction(this, 0))
        ViewUtils.setOnClick(binding.imgClose, ScannerAction(this, 4))
        binding.btnShutter.setOnClickListener(ScanOptionClickListener(this, 0))
        binding.imgGridCamera.setOnClickListener(ScanOptionClickListener(this, 1))
        binding.imgFlash.setOnClickListener(ScanOptionClickListener(this, 2))
        binding.imgAutoCapture.setOnClickListener(ScanOptionClickListener(this, 3))

        // A Group takes no clicks itself, so every view it references gets the listener
        val multiCaptureGroup = binding.groupMultiCaptureCounter
        val nextClickListener = ScanOptionClickListener(this, 4)
        for (id in multiCaptureGroup.referencedIds) {
            multiCaptureGroup.rootView.findViewById<View>(id)?.setOnClickListener(nextClickListener)
        }
        ViewUtils.setOnClick(binding.imgResetMultiCapture, ScannerAction(this, 5))
        // Code 5 reaches the else branch of ScanOptionClickListener, which opens the options
        // popup.
        binding.imgMore.setOnClickListener(ScanOptionClickListener(this, 5))

        binding.pageMode.onTabSelectedListener =
            PageModeListener(
                this
            )
        

        val cameraExecutor = ContextCompat.getMainExecutor(requireContext())
        val cameraProviderFeature = ProcessCameraProvider.getInstance(requireContext())
        // The provider arrives asynchronously, and FutureResultHandler with code 2 receives it on
        // the main thread executor.
        cameraProviderFeature.addListener(
            FutureResultHandler(
                this,
                cameraProviderFeature,
                cameraExecutor,
                2
            ), cameraExecutor
        )
        refreshViews()
    }


    override fun onDestroyView() {
        releaseCaptureResources()
        super.onDestroyView()
    }

    fun releaseCaptureResources() {
        // cameraProvider and job are set to null below, so a repeat call, such as onDestroyView
        // after the crop step, skips unbindAll and cancel; imageCapture is kept.
        imageCapture?.F()
        cameraProvider?.unbindAll()
        job?.cancel()
        job = null
        cameraProvider = null
    }

    fun takePhoto() {
        if (soundEnabled) {
            captureViewModel.shutterSound.value.play(MediaActionSound.SHUTTER_CLICK)
        }
        // Photos go under the app's external files directory in ImageScanCache, which is created
        // on first use.
        val scanCacheDir = File(requireContext().getExternalFilesDir(null), "ImageScanCache")
        if (!scanCacheDir.exists()) {
            scanCacheDir.mkdirs()
        }
        // Millisecond precision keeps two shots within one second apart, and Locale.US keeps the
        // digits ASCII on any device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
        val imgFile = File(scanCacheDir, "${sdf.format(System.currentTimeMillis())}.jpg")
        imageCapture?.G(
            u(imgFile),
            ContextCompat.getMainExecutor(requireContext()),
            ProviderHolder(this)
        )
    }


    companion object {}

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }
}
