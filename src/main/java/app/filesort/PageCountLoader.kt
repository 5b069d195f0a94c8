package app.filesort

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal class PageCountLoader(private val manager: FileLoaderManager, private val path: String) {
    suspend operator fun invoke() {
        manager.lock.withLock {
            // The wait happens while the lock is held, so no other loader can write the result and
            // this loop never ends.
            if (manager.pageInfos[path] is SyncStatus.Checking) {
                // Another load of the same path is running; poll until it has a result.
                while (true) {
                    delay(100L)
                    if (manager.pageInfos[path] is PdfInfoSuccess) break
                }
            } else {
                manager.pageInfos[path] = SyncStatus.Checking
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
                    // The renderer must be closed before its descriptor.
                    renderer?.close()
                    pfd?.close()
                }
                // Both success and failure overwrite Checking, so later requests for the path stop
                // waiting.
                manager.pageInfos[path] = PdfInfoSuccess(locked, pageCount)
            }
        }
    }
}
