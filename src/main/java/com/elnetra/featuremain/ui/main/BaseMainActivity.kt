/*
 * Hosts the main screen and turns each MainAction into navigation, a system viewer launch, a
 * document scan or a snackbar. State changes go to the base class, while every event from
 * viewModel.events is collected here and passed to handleEvent, which calls the base first and
 * then branches on the action type. Screens are added through addFragment, and back steps pop
 * either the activity's stack or the main host's own child stack. The scanner and
 * camera-permission launchers are registered while the activity is being constructed, before it
 * starts, so their results come back to this instance. Subclasses can change the delete message
 * and both toast styles.
 */
package com.elnetra.featuremain.ui.main

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ActivityMainBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import extensions.logEvent
import extensions.viewBinding
import app.action.MainHostFragment
import app.launchers.KEY_TYPE_ACTION_INTENT
import imagetopdf.ImageToPdfHostFragment
import lock.LockFlowFragment
import app.merge2.MergeHostFragment
import app.merge.MergeSuccessFragment
import app.filesort.FileLoaderManager
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseFeatureActivity
import snackbar.SnackbarBuilder
import app.split.SplitHostFragment
import app.coroutines.ScreenType
import unlock.UnlockFlowFragment
import viewer.startPdfView
import viewer.startPdfViewCloud
import viewer.startPdfViewUri
import java.util.Date
import valdetra.ActivityResultHandler
import valdetra.repeatOnCreated
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class BaseMainActivity : BaseFeatureActivity<MainAction, MainViewModel, ActivityMainBinding>(
    R.layout.activity_main
) {

    @Inject
    lateinit var eventRouter: FileLoaderManager

    /**
     * Binds the view already inflated from R.layout.activity_main, which is passed to the base
     * constructor, instead of inflating a second copy.
     */
    override val binding: ActivityMainBinding by viewBinding { activity: Activity ->
        ActivityMainBinding.bind(ActivityViews.getContentView(activity))
    }

    override val containerId: Int = R.id.main_feature_container

    override val viewModel: MainViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    /**
     * Lazy, because the activity's intent is not yet set while its fields are built; it is first
     * read when OpenMainFlow runs, and it is an empty string when the extra is absent.
     */
    private val documentName: String by lazy {
        intent.getStringExtra(KEY_TYPE_ACTION_INTENT).orEmpty()
    }

    /**
     * Open so subclasses can swap the success text shown by DeleteResultAction; the failure text
     * stays fixed.
     */
    open val deleteSuccessRes: Int = R.string.delete_success

    /**
     * Created as a field so registration happens before the activity starts. A cancelled scan, or
     * a result with no PDF, does nothing.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        // Open the PDF produced by the document scanner
        if (result.resultCode == Activity.RESULT_OK) {
            GmsDocumentScanningResult.fromActivityResultIntent(result.data)?.pdf?.uri?.let {
                handleEvent(OpenPdfViewerAction(it))
            }
        }
    }

    /**
     * Assigned in init because the registration call needs the ActivityResultHandler cast, which
     * does not fit a field initializer.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String>

    init {
        // Both launchers are registered here for the same reason: the camera permission's answer
        // (kept to be launched when the system scanner is missing) and an activity result after
        // which the permission is checked again; each opens the app's scanner when granted.
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(this, 1) as ActivityResultCallback<Boolean>)
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2) as ActivityResultCallback<ActivityResult>)
    }

    // The collector below hands over every event, stopped or not; the base's would hand each twice.
    override fun consumeEvents() = Unit

    /**
     * With CREATED, the collecting block starts once and is cancelled only on destroy, so events
     * are handled while the activity is stopped as well as while it is visible.
     */
    override fun observeState() {
        super.observeState()
        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                events.collect { handleEvent(it) }
            }
        }
    }

    /**
     * Returning CONSUMED leaves no insets for child views, so this method adds no system-bar
     * padding to the layout.
     */
    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED

    /**
     * The first screen is the main host, reached through the same handleEvent path as every other
     * action.
     */
    override fun onInitialize() {
        handleEvent(MainAction.OpenMainFlow)
    }

    /**
     * The base sees each event before this method branches on it. Every other action just runs its
     * branch.
     */
    override fun handleEvent(event: MainAction) {
        super.handleEvent(event)
        when (event) {
            // Pops only the top entry; over the home alone, the home's top screen (a success screen
            // it opened), not the home.
            MainAction.ActionBack -> if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack()
                else supportFragmentManager.findFragmentByTag(MainHostFragment::class.java.name)?.childFragmentManager?.popBackStack()

            // The host receives documentName, which is empty when the launching intent carried no
            // action extra.
            MainAction.OpenMainFlow -> addFragment(
                MainHostFragment.newInstance(documentName)
            )

            MainAction.BackToMainFlow -> {
                // Flag 0 keeps the entry named after MainHostFragment and pops only the entries
                // above it, returning to the main host whatever the depth.
                supportFragmentManager.popBackStack(MainHostFragment::class.java.name, 0)
            }

            is OpenPdfViewerAction -> when (val data = event.transferPdfData) {
                is PdfFile -> {
                    // Local files and remote files go to different viewers. Either way the file is
                    // stamped in recents with the current time, while a plain Uri opens without
                    // being recorded.
                    if (data.isLocal()) {
                        startPdfView(data)
                    } else {
                        startPdfViewCloud(data)
                    }
                    viewModel.updateRecent(data, Date())
                }

                is Uri -> {
                    startPdfViewUri(data)
                }
            }

            is MainAction.OpenMergeFlow -> addFragment(
                MergeHostFragment.newInstance(event.pdfFile),
                ScreenType.DETAIL
            )
            is MainAction.OpenSplitFlow -> addFragment(
                SplitHostFragment.newInstance(event.pdfFile),
                ScreenType.DETAIL
            )
            // Sets BaseApp.ready, then asks for a full-mode scan that allows gallery import and
            // returns only a PDF.
            MainAction.OpenValdeTra -> {
                BaseApp.ready = true
                val options = GmsDocumentScannerOptions.Builder()
                    .setGalleryImportAllowed(true)
                    .setResultFormats(
                        GmsDocumentScannerOptions.RESULT_FORMAT_PDF
                    )
                    .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
                    .build()

                val scanner = GmsDocumentScanning.getClient(options)
                scanner
                    .getStartScanIntent(this)
                    .addOnSuccessListener {
                        // The scanner's IntentSender goes through scanLauncher, so its result
                        // reaches the callback that opens the PDF.
                        scanLauncher.launch(
                            IntentSenderRequest.Builder(it).build()
                        )
                    }
                    .addOnFailureListener { e: Exception ->
                        e.printStackTrace()
                        // If the scan intent cannot be obtained, the camera permission is
                        // requested instead, and its answer is handled by ActivityResultHandler
                        // with code 1.
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
            }
            MainAction.OpenLockFlow -> addFragment(
                LockFlowFragment.newInstance(),
                ScreenType.DETAIL
            )
            MainAction.OpenUnlockFlow -> addFragment(
                UnlockFlowFragment.newInstance(),
                ScreenType.DETAIL
            )
            // OpenPdfToImageFlow and OpenDocxToPdfFlow below open this same host with no
            // arguments.
            MainAction.OpenImageToPdfFlow -> addFragment(
                ImageToPdfHostFragment.newInstance(),
                ScreenType.DETAIL
            )
            MainAction.OpenPdfToImageFlow -> addFragment(
                ImageToPdfHostFragment.newInstance(),
                ScreenType.DETAIL
            )
            MainAction.OpenDocxToPdfFlow -> addFragment(
                ImageToPdfHostFragment.newInstance(),
                ScreenType.DETAIL
            )
            is BookmarkAction -> showBookmarkToast(event.isBookmarked)

            // The snackbar is anchored to the root view and shows a fixed message.
            MainAction.ActionRemoveRecent -> {
                val toast = SnackbarBuilder(this, binding.root)
                toast.messageView.setText(getString(R.string.remove_from_recent_success))
                toast.snackbar.show()
            }

            is RenameSuccessAction -> {
                // Only a successful rename is logged, but the toast shows for both outcomes.
                if (event.isSuccess) {
                    analytics.logEvent("rename")
                }
                showRenameToast(
                    isSuccess = event.isSuccess,
                    pdfFile = event.pdfFile
                )
            }

            is DeleteResultAction -> {
                if (event.isSuccess) {
                    // The event name separates deletes started from the list dialog from those
                    // started in the viewer.
                    analytics.logEvent(if (event.isFromDialog) "delete_in_list" else "delete_in_view")
                }
                val toast = SnackbarBuilder(this, binding.root)
                val message =
                    getString(if (event.isSuccess) deleteSuccessRes else R.string.delete_fail)
                toast.messageView.setText(message)
                toast.snackbar.show()
            }

            is OpenScanSuccessAction -> addFragment(
                MergeSuccessFragment.newInstance(event.pdfFile),
                ScreenType.DETAIL
            )
        }
    }

    /**
     * When saving, the favorite icon and the bookmark background are used. When removing, only the
     * icon changes and the snackbar keeps its default background.
     */
    open fun showBookmarkToast(isSave: Boolean) {
        val toast = SnackbarBuilder(this, binding.root)
        val icon =
            if (isSave) R.drawable.ic_active_favorite_white else R.drawable.ic_remove_favorite_white
        if (isSave) {
            toast.messageView.setText(getString(R.string.add_to_bookmarks))
            toast.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            toast.setBackground(R.drawable.bg_bookmark_toast)
        } else {
            toast.messageView.setText(getString(R.string.remove_bookmarks))
            toast.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
        toast.snackbar.show()
    }

    /**
     * Shows only a success or failure message here. pdfFile is passed so that overrides can act on
     * the renamed file.
     */
    open fun showRenameToast(isSuccess: Boolean, pdfFile: PdfFile?) {
        val toast = SnackbarBuilder(this, binding.root)
        toast.messageView.setText(
            if (isSuccess) {
                "${getString(R.string.rename_success)}"
            } else {
                getString(R.string.rename_fail)
            }
        )
        toast.snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared on every creation, so the main screen starts with the ad-clicked flag off.
        appSettingsProvider.value.isAdClicked = false
        // Light bars give dark status and navigation icons, suited to a light background.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        analytics.logEvent("first_open_4_open_main")
        // Settings' Keep screen on, applied to this window from now on and at each change.
        lifecycleScope.launch { repeatOnCreated(this@BaseMainActivity, appSettingsProvider.value.keepScreenOnFlow, this@BaseMainActivity) }
    }

    companion object
}
