package solverex

import android.graphics.Bitmap
import com.dorvetor.nortarex.model.FilterGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Applies the filter group to every source bitmap and publishes the result,
 * then always notifies the caller on the main dispatcher.
 */
class BitmapFilterCoroutine(
    val repository: ScanRepository,
    val filterGroup: FilterGroup,
    val onComplete: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val results = ArrayList<Bitmap>()
            // Every bitmap is filtered in order; one failure drops the whole batch and emits
            // nothing.
            results.addAll(repository.bitmaps.value.map { repository.filter.applyFilter(filterGroup, it) })
            repository.result.emit(results)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, so the caller is always told, with null.
            withContext(repository.dispatchers.main, FilterCompleteCoroutine(null, onComplete))
        }
    }
}
