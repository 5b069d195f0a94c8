package app.filesort

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal class PageCountLoader(private val manager: FileLoaderManager, private val path: String) {
    suspend operator fun invoke() {
        // Only the check-and-mark takes the lock; the wait and the load run outside it, so the
        // loader that marked the path can store its result.
        val busy = manager.mutex.withLock {
            val checking = manager.passwordCache[path] is SyncStatus.Checking
            if (!checking) manager.passwordCache[path] = SyncStatus.Checking.INSTANCE
            checking
        }
        if (busy) {
            // Another load of the same path is running; poll until it has a result.
            while (manager.passwordCache[path] !is PdfInfoSuccess) delay(100L)
            return
        }
        var pfd: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null
        var pageCount: Int? = null
        var locked = true
        try {
            // This mode flag is MODE_READ_ONLY.
            pfd = ParcelFileDescriptor.open(File(path), 268435456)
            renderer = PdfRenderer(pfd)
            pageCount = renderer.pageCount
            // Only a successful open clears locked, so any other failure records an
            // unprotected file with a null page count.
            locked = false
        } catch (e: SecurityException) {
            // A SecurityException means the document is password protected.
        } catch (_: Exception) {
            locked = false
        } finally {
            // Both success and failure overwrite Checking, so later requests for the path stop
            // waiting.
            manager.passwordCache[path] = PdfInfoSuccess(locked, pageCount)
            // The renderer must be closed before its descriptor.
            renderer?.close()
            pfd?.close()
        }
    }
}
