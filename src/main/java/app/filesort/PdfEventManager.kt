/*
 * Holds shared flows of PDF events. Each notify method logs the file and emits it from a
 * main-dispatcher coroutine, so callers need not suspend.
 */
package app.filesort

import com.artifex.mupdfdemo.utils.AppLogger
import com.elnetra.featuremain.filemanager.domain.PdfFile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class PdfEventManager @Inject constructor() {
    /**
     * The supervisor job keeps one failed emission from cancelling the other launches.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main,
    )
    /**
     * These flows have no replay or buffer, so a value emitted while nothing is collecting is
     * lost.
     */
    val openErrors = MutableSharedFlow<PdfFile?>()
    val updates = MutableSharedFlow<PdfFile?>()
    val deletions = MutableSharedFlow<PdfFile?>()
    val pageCounts = MutableSharedFlow<Pair<PdfFile, Int?>>()
    fun notifyFileOpenError(file: PdfFile?) {
        AppLogger.d("PdfEventManager notifyFileOpenError: $file")
        scope.launch { openErrors.emit(file) }
    }
    fun notifyFileUpdated(file: PdfFile) {
        AppLogger.d("PdfEventManager notifyFileUpdated: $file")
        scope.launch { updates.emit(file) }
    }
    fun notifyFileDeleted(file: PdfFile) {
        AppLogger.d("PdfEventManager notifyFileDeleted: $file")
        scope.launch { deletions.emit(file) }
    }
}
