/*
 * Acts as a one-argument callback whose behaviour is picked by a numeric kind: owner and argument
 * are captured at construction, value is supplied per call, and each branch casts them to the
 * types it expects. Branches cover the scan preview's selection UI and Room DAO work on a
 * SQLiteConnection. Others copy animated zoom and pan values into a builder, or launch coroutines
 * for PDF import and password checks. The rest handle reader navigation and display settings, and
 * a fallback to full-bitmap corners when none are detected. Kinds 1 and 2 return the entity
 * adapter's result; every other branch yields Unit.
 */
package app.scanpreview

import android.animation.ValueAnimator
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getTotalChangedRows
import app.analytics.AnalyticsLogger
import app.extensions.show
import app.fragment.ImportScannerFragment
import app.action.MainHostFragment
import app.filemanager.ui.GoToPageSheet
import app.filemanager.ui.DisplaySettingsSheet
import app.filemanager.ui.ViewModeSheet
import app.pdfview.actions.AuthenticatePasswordTask
import app.camera.CameraViewModel
import app.collection.RelationMap
import app.result.Outcome
import app.scan.database.ScanDaoImpl
import app.scanimage.database.ScanImageDaoImpl
import app.screen2.BaseBottomSheetDialogFragment
import app.storage.FileEntityDaoImpl
import app.storage.FileEntry
import app.ui.DispatchHandler
import app.filemanager.ui.ClearIconToggle
import app.vision.DoublePoint
import app.vision.DoubleSize
import app.zoom.ZoomUpdate
import app.zoom.ZoomUpdateBuilder
import androidx.sqlite.SQLiteConnection
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import com.artifex.sonui.editor.OfficeReaderActivity
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import com.elnetra.featuremain.model.OptionModeItem
import com.elnetra.featuremain.ui.main.BaseMainActivity
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import corners.Corners
import functional.OneArgFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valdetra.ImportScannedPdfCoroutine
import app.geometry.AbsolutePoint
import app.geometry.PlaybackTrack
import java.io.File

class PreviewResultHandler(
    private  val kind:Int,
    private val owner: Any?,
    private val argument: Any?,
) : OneArgFunction {

    /**
     * Builds the corner handler (kind 13, the else branch), with the callback as owner and the
     * bitmap as argument; the fragment itself is not kept.
     */
    constructor(fragment:ImportScannerFragment, callback:OneArgFunction?, bitmap:Bitmap) : this(kind=13, owner=callback, argument=bitmap)
    override fun invoke2(value: Any): Any{
        return when (kind) {
            0 -> {
                val selectedFiles = value as List<ScanImage>
                val fragment = owner as ScanPreviewFragment
                with(fragment) {
                    // Actions stay enabled only while at least one image is selected. Select-all
                    // shows as selected only when the selection count equals the adapter's current
                    // list size, e.g. 4 of 4 but not 3 of 4.
                    setActionsEnabled(selectedFiles.isNotEmpty())
                    with(binding) {
                        selectAllButton.isSelected =
                            selectedFiles.size == (argument as ScanPreviewAdapter).differ.currentList.size
                    }
                }

            }
            1 ->{
                val dao = owner as FileEntityDaoImpl
                val connection = value as SQLiteConnection
                val entity = argument as FileEntry
                // The connection and entity go to the DAO's entity adapter, and its result is
                // returned unchanged.
                dao.entityAdapter.handle(connection, entity)
            }
            2 -> {
                val dao = owner as ScanDaoImpl
                val connection = value as SQLiteConnection
                val folder = argument as ScanFolder
                dao.entityAdapter.handle(connection, folder)
            }
            3 ->{
                val dao = owner as ScanDaoImpl
                val folders = value as RelationMap<ScanFolder>
                val connection = argument as SQLiteConnection
                // The relation map and connection are handed to the DAO's fetchRelations on the
                // caller's connection.
                dao.fetchRelations(connection, folders)
                Unit
            }
            4 ->{
                val images = argument as ArrayList<ScanImage?>?
                val dao = owner as ScanImageDaoImpl
                val connection = value as SQLiteConnection
                // A null list deletes nothing, and null entries inside the list are skipped.
                if (images != null) {

                    val _sql: String = "DELETE FROM `scan_image` WHERE `imageId` = ?"
                    // One prepared statement is reused for every image: it binds the id, steps,
                    // then resets to run again with the next id. The use block closes the
                    // statement even if a step throws.
                    connection.prepare(_sql).use { _stmt ->
                        for (t in images) {
                            if (t != null) {
                                _stmt.bindLong(1, t.imageId)
                                _stmt.step()
                                _stmt.reset()
                                getTotalChangedRows(connection)
                            }
                        }
                    }

                }
                Unit
            }
            5 ->{
                val state = value as ZoomUpdateBuilder
                val current = owner as ZoomUpdate
                // When the current update's zoom is NaN, the builder's zoom and overZoom are left
                // as they are; otherwise the animator's "zoom" value is taken.
                if (!current.zoom.isNaN()) {
                    state.zoom = (argument as ValueAnimator).getAnimatedValue("zoom") as Float
                    state.overZoom = current.overZoom
                }

                // Absolute pan is checked before scaled pan. Whichever one is used, the other is
                // nulled in the builder and relativePan is set false. If neither is set, the
                // builder's pan fields are untouched.
                if (current.pan != null) {
                    val panX = (argument as ValueAnimator).getAnimatedValue("panX") as Float
                    val panY = (argument as ValueAnimator).getAnimatedValue("panY") as Float

                    state.scaledPan = null
                    state.pan = AbsolutePoint(panX, panY)
                    state.relativePan = false
                    state.overPan = current.overPan
                } else if (current.scaledPan != null) {
                    val panX = (argument as ValueAnimator).getAnimatedValue("panX") as Float
                    val panY = (argument as ValueAnimator).getAnimatedValue("panY") as Float

                    state.pan = null
                    state.scaledPan = PlaybackTrack(panX, panY)
                    state.relativePan = false
                    state.overPan = current.overPan
                }

                // These three flags are copied in every case, whether or not zoom or pan changed.
                state.notify = current.notify
                state.zoomRelative = current.zoomRelative
                state.panCentered = current.panCentered
                Unit
            }
            6 ->{
                with(owner as BaseMainActivity){
                    val activity = this
                    // The import runs in the activity's lifecycle scope, with value as the PDF
                    // file and argument as the folder.
                    activity.lifecycleScope.launch(
                        block = ImportScannedPdfCoroutine(
                            pdfFile = value as File,
                            activity = activity,
                            folder = (argument as File)
                        )
                    )
                }
                Unit
            }
            7 -> {
                val fragment = owner as MainHostFragment
                // The PDF captured at construction is kept, and the call's value is ignored.
                fragment.mainViewModel.keepPdfFile(argument as PdfFile, null)
                Unit
            }
            8 -> {
                val page = value as Int
                val sheet = owner as GoToPageSheet
                AnalyticsLogger.logEvent(sheet.trackingName, "go_to_page")
                val activity = argument as BaseOfficeReaderActivity
                val view = activity.T()
                if (view != null) {
                    // The chosen page becomes a zero-based index, e.g. page 5 becomes 4. It is
                    // also passed to O when b0() returns true.
                    val pageIndex = page - 1
                    view.N.U(pageIndex, false)
                    if (view.b0()) {
                        view.O.U(pageIndex, false)
                    }
                }
                activity.f0?.cancel(null)
                activity.X()
                activity.T()?.V(true)
                activity.U().show()
                // The sheet is dismissed only after the activity calls above have run.
                sheet.dismiss()
                Unit
            }
            9 -> {
                // m0 is toggled first, and its new value is then passed to preferences, both views
                // and the analytics label, so all of them receive the same value.
                BaseOfficeReaderActivity.m0 = !BaseOfficeReaderActivity.m0
                val sheet: BaseBottomSheetDialogFragment = owner as DisplaySettingsSheet
                sheet.appPreferences.setDarkMode(BaseOfficeReaderActivity.m0)
                val activity: BaseOfficeReaderActivity = argument as OfficeReaderActivity
                activity.T()?.setDarkMode(BaseOfficeReaderActivity.m0)
                activity.U().setDarkMode(BaseOfficeReaderActivity.m0)
                AnalyticsLogger.logEvent(
                    sheet.trackingName,
                    if (BaseOfficeReaderActivity.m0) "dark_mode" else "light_mode"
                )
                Unit
            }
            10 ->{
                val item = value as OptionModeItem
                val sheet: BaseBottomSheetDialogFragment = argument as ViewModeSheet
                val activity = owner as BasePdfViewerActivity
                // Each id is acted on only if it differs from the current view mode, so picking
                // the active mode again neither logs nor reapplies. Ids other than 0, 1 and 2 do
                // nothing. applyViewMode gets (false, false), (true, false) and (true, true) for
                // ids 0, 1 and 2.
                when (item.id) {
                    0 -> if (activity.viewerState.viewMode != 0) {
                        activity.viewerState.viewMode = 0
                        AnalyticsLogger.logEvent(sheet.trackingName, "view_mode_vertical")
                        activity.applyViewMode(false, false)
                    }
                    1 -> if (activity.viewerState.viewMode != 1) {
                        activity.viewerState.viewMode = 1
                        AnalyticsLogger.logEvent(sheet.trackingName, "view_mode_horizontal")
                        activity.applyViewMode(true, false)
                    }
                    2 -> if (activity.viewerState.viewMode != 2) {
                        activity.viewerState.viewMode = 2
                        AnalyticsLogger.logEvent(sheet.trackingName, "view_mode_page_by_page")
                        activity.applyViewMode(true, true)
                    }
                }
                Unit
            }
            11 ->{
                val password = value as String
                val dialog = owner as ClearIconToggle
                // The password check runs in the dialog's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                dialog.lifecycleScope.launch(
                    block = AuthenticatePasswordTask(argument as BasePdfViewerActivity, password, dialog)
                )
                Unit
            }
            // The view model's handleFailure and a DispatchHandler built from the captured scope
            // and the view model itself are the two handlers passed to fold.
            12 -> {
                (owner as CameraViewModel).apply {
                    (value as Outcome).fold(
                        ::handleFailure,
                        DispatchHandler(argument as CoroutineScope, this)
                    )
                }
                Unit
            }
            else -> {
                // Only the second element of the pair is used, either as the detected Corners or
                // as null.
                val pair = value as Pair<*, *>
                val corners = pair.second as Corners?
                val callback = owner as OneArgFunction?
                if (corners != null) {
                    // A null callback makes either path do nothing.
                    callback?.invoke2(corners)
                } else {
                    // No corners detected: fall back to the full bitmap bounds
                    val bitmap = argument as Bitmap
                    // Points run clockwise from top-left; an 800x600 bitmap gives (0,0), (800,0),
                    // (800,600), (0,600), with size 800x600.
                    val points = listOf(
                        DoublePoint(0.0, 0.0),
                        DoublePoint(bitmap.width.toDouble(), 0.0),
                        DoublePoint(bitmap.width.toDouble(), bitmap.height.toDouble()),
                        DoublePoint(0.0, bitmap.height.toDouble())
                    )
                    val size = DoubleSize(bitmap.width.toDouble(), bitmap.height.toDouble())
                    callback?.invoke2(Corners(points, size))
                }
                Unit
            }
        }


    }
}
